/*
 * Forwards set-default-building requests unchanged to the shared HttpHelper instance via
 * setDefaultBuildingResult. No state is kept and the command is not checked, so the presenter's
 * observer receives whatever that call delivers.
 */
package com.norvavex.smallpushpin.mine.binddevice.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.binddevice.contract.SetDefaultBuildingContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class SetDefaultBuildingModel implements SetDefaultBuildingContract.ISetDefaultBuildingModel {
    @Override
    public void setDefaultBuildingData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever) {
        HttpHelper.getInstance().setDefaultBuildingResult(command, lifecycleProvider, obsever);
    }
}
