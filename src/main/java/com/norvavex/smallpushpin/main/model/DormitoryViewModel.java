/*
 * The view-data method is implemented as empty, so calling it sends no request and never calls
 * dataObsever.
 */
package com.norvavex.smallpushpin.main.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.DormitoryViewContract;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class DormitoryViewModel implements DormitoryViewContract.IDormitoryViewModel {
    @Override
    public void getDormitoryViewData(String tag, LifecycleProvider lifecycle, MyDataObsever<String> dataObsever) {
    }
}
