/*
 * Queries the list of leave applications by passing the request string, lifecycle provider and
 * observer unchanged to the shared HttpHelper. Responses reach the caller only through the
 * observer.
 */
package com.norvavex.smallpushpin.mine.leave.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.leave.contract.LeaveListContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class LeaveListModel implements LeaveListContract.ILeaveListModel{
    @Override
    public void getLeaveListData(String data, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever) {
        HttpHelper.getInstance().queryBuildingLeaveApplicationResult(data,lifecycleProvider,obsever);
    }
}
