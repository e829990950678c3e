/*
 * Serves the new-version model by handing the request string, lifecycle provider and observer
 * unchanged to the shared HttpHelper instance's getVersionInfoResult call.
 */
package com.norvavex.smallpushpin.mine.about.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.about.contract.NewVersionContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class NewVersionModel implements NewVersionContract.INewVersionModel {
    @Override
    public void getNewVersionData(String s, LifecycleProvider lifecycleProvider, MyDataObsever<String> myDataObsever) {
        HttpHelper.getInstance().getVersionInfoResult(s, lifecycleProvider, myDataObsever);
    }
}
