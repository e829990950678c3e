/*
 * Fetches one leave application's details by handing the request string, lifecycle provider and
 * observer unchanged to the shared HttpHelper. The response comes back only through that observer.
 */
package com.norvavex.smallpushpin.mine.leave.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.leave.contract.LeaveDetailContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class LeaveDetailModel implements LeaveDetailContract.ILeaveDetailModel {
    @Override
    public void getLeaveDetailData(String data, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever) {
        HttpHelper.getInstance().getBuildingLeaveApplicationResult(data,lifecycleProvider,obsever);
    }
}
