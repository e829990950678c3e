/*
 * Model for the ad-click contract that keeps no state and passes its parameters, lifecycle
 * provider and observer unchanged to getAdverClickInfoResult on the shared HttpHelper instance.
 */
package com.norvavex.smallpushpin.application.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.application.contract.AdverClickInfoContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyAdverClickDataObsever;

public class AdverClickInfoModel implements AdverClickInfoContract.IAdverClickInfoModel{
    @Override
    public void getAdverClickInfoData(String paramsJson, LifecycleProvider lifecycleProvider, MyAdverClickDataObsever<String> myDataObsever) {
        HttpHelper.getInstance().getAdverClickInfoResult(paramsJson,lifecycleProvider,myDataObsever);
    }
}
