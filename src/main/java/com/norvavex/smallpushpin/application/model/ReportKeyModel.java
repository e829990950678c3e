/*
 * Model for the report-key contract that keeps no state and passes parameters, lifecycle provider
 * and observer unchanged to reportKeyDataResult on the shared HttpHelper instance.
 */
package com.norvavex.smallpushpin.application.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.application.contract.ReportKeyContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class ReportKeyModel implements ReportKeyContract.IReportKeyModel{
    @Override
    public void getReportKeyData(String paramsJson, LifecycleProvider lifecycleProvider, MyDataObsever<String> myDataObsever) {
        HttpHelper.getInstance().reportKeyDataResult(paramsJson,lifecycleProvider,myDataObsever);
    }
}
