/*
 * This implementation of the contract method is empty, so a call performs no request and never
 * notifies the observer.
 */
package com.norvavex.smallpushpin.main.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.CreateClockLogContract;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class CreateClockLogModel implements CreateClockLogContract.ICreateClockLogModel {
    @Override
    public void getCreateClockLogData(String tag, LifecycleProvider lifecycle, MyDataObsever<String> dataObsever) {
    }
}
