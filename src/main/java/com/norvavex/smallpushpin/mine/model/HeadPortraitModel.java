/*
 * Forwards a head-portrait submission string, with its lifecycle provider and observer, to
 * commitHeadPortraitResult on the HTTP helper from getInstance; the model keeps no state.
 */
package com.norvavex.smallpushpin.mine.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.contract.HeadPortraitContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class HeadPortraitModel implements HeadPortraitContract.IHeadPortraitModel {
    @Override
    public void getServerData(String data, LifecycleProvider provider, MyDataObsever<String> obsever) {
        HttpHelper.getInstance().commitHeadPortraitResult(data, provider, obsever);
    }

}
