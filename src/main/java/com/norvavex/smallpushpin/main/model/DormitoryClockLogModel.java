/*
 * The contract's model method is left with an empty body, so no request is issued and the observer
 * is never called.
 */
package com.norvavex.smallpushpin.main.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.DormitoryClockLogContract;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class DormitoryClockLogModel implements DormitoryClockLogContract.IDormitoryClockLogModel {
    @Override
    public void getDormitoryClockLogData(String tag, LifecycleProvider lifecycle, MyDataObsever<String> dataObsever) {
    }
}
