/*
 * Implements the user-detail model by passing the URL, lifecycle provider and callback unchanged
 * to the shared HttpHelper instance; the outcome reaches the caller only through the callback.
 */
package com.norvavex.smallpushpin.mine.account.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.account.contract.GetUserDetailContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class GetUserDetailModel implements GetUserDetailContract.IGetUserDetailModel {

    @Override
    public void GetUserDetailData(String url,LifecycleProvider provider,MyDataObsever<String> callback) {
        HttpHelper.getInstance().getUserDetailResult(url,provider,callback);
    }


}
