/*
 * Requests the leave application types by forwarding the request string, lifecycle provider and
 * observer unchanged to the shared HttpHelper. It adds no state or processing of its own, so
 * results arrive only through the observer.
 */
package com.norvavex.smallpushpin.mine.leave.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.leave.contract.LeaveApplicationTypeContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class LeaveApplicationTypeModel implements LeaveApplicationTypeContract.ILeaveApplicationTypeModel {
    @Override
    public void getLeaveApplicationTypeData(String data, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever) {
        HttpHelper.getInstance().queryBuildingLeaveApplicationTypeViewResult(data,lifecycleProvider,obsever);
    }
}
