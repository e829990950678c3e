/*
 * Model for the ad-show contract that keeps no state and passes its parameters, lifecycle provider
 * and observer unchanged to getAdverShowInfoResult on the shared HttpHelper instance.
 */
package com.norvavex.smallpushpin.application.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.application.contract.AdverShowInfoContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyAdverClickDataObsever;

public class AdverShowInfoModel implements AdverShowInfoContract.IAdverShowInfoModel{
    @Override
    public void getAdverShowInfoData(String paramsJson, LifecycleProvider lifecycleProvider, MyAdverClickDataObsever<String> myDataObsever) {
        HttpHelper.getInstance().getAdverShowInfoResult(paramsJson,lifecycleProvider,myDataObsever);
    }
}
