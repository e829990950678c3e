/*
 * Sends a leave application creation request by passing the request string, lifecycle provider and
 * observer straight to the shared HttpHelper instance. The result reaches the caller only through
 * the observer.
 */
package com.norvavex.smallpushpin.mine.leave.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.leave.contract.CreateLeaveApplicationContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class CreateLeaveApplicationModel implements CreateLeaveApplicationContract.ICreateLeaveApplicationModel{
    @Override
    public void getCreateLeaveApplicationData(String data, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever) {
        HttpHelper.getInstance().createBuildingLeaveApplicationResult(data,lifecycleProvider,obsever);
    }
}
