/*
 * Serves the version-update model by passing the request string, lifecycle provider and observer
 * unchanged to the shared HttpHelper instance's getVersionUpdateResult call.
 */
package com.norvavex.smallpushpin.mine.about.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.about.contract.VersionUpdateContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class VersionUpdateModel implements VersionUpdateContract.IVersionUpdateModel {
    @Override
    public void getVersionUpdateData(String s, LifecycleProvider lifecycleProvider, MyDataObsever<String> myDataObsever) {
        HttpHelper.getInstance().getVersionUpdateResult(s,lifecycleProvider,myDataObsever);
    }
}
