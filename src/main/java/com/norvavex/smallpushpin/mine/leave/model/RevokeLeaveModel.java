/*
 * Revokes a leave application by forwarding the request string, lifecycle provider and observer
 * unchanged to the shared HttpHelper, adding no state or checks of its own.
 */
package com.norvavex.smallpushpin.mine.leave.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.leave.contract.RevokeLeaveContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class RevokeLeaveModel implements RevokeLeaveContract.IRevokeLeaveModel{
    @Override
    public void getRevokeLeaveData(String data, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever) {
        HttpHelper.getInstance().revokeBuildingLeaveApplicationResult(data,lifecycleProvider,obsever);
    }
}
