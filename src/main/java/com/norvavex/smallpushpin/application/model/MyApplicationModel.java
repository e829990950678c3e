/*
 * Model for the application contract that keeps no state and passes its parameters, lifecycle
 * provider and observer unchanged to reportAppUseLogResult on the shared HttpHelper instance.
 */
package com.norvavex.smallpushpin.application.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.application.contract.MyApplicationContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class MyApplicationModel implements MyApplicationContract.IMyApplicationModel{
    @Override
    public void getMyApplicationData(String paramsJson, LifecycleProvider lifecycleProvider, MyDataObsever<String> myDataObsever) {
        HttpHelper.getInstance().reportAppUseLogResult(paramsJson,lifecycleProvider,myDataObsever);
    }
}
