/*
 * The single contract method does nothing here. No HTTP request is made, and the passed
 * dataObsever is never called with a result.
 */
package com.norvavex.smallpushpin.main.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.DormitoryClockLogDetailContract;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class DormitoryClockLogDetailModel implements DormitoryClockLogDetailContract.IDormitoryClockLogDetailModel {
    @Override
    public void getDormitoryClockLogDetailData(String tag, LifecycleProvider lifecycle, MyDataObsever<String> dataObsever) {
    }
}
