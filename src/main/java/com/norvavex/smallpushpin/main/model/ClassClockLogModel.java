/*
 * The contract's model method is implemented with an empty body, so calling it sends no request
 * and never calls the observer.
 */
package com.norvavex.smallpushpin.main.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.ClassClockLogContract;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class ClassClockLogModel implements ClassClockLogContract.IClassClockLogModel {
    @Override
    public void getClassClockLogData(String tag, LifecycleProvider lifecycle, MyDataObsever<String> dataObsever) {
    }
}
