/*
 * Passes the token, lifecycle provider and observer unchanged to HttpHelper's
 * createKeyUserSignResult. The method returns nothing, so the String reply reaches the caller
 * through the observer.
 */
package com.norvavex.smallpushpin.mine.map.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.map.contract.CreateKeyUserSignContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class CreateKeyUserSignModel implements CreateKeyUserSignContract.ICreateKeyUserSignModel {


    @Override
    public void getCreateKeyUserSignData(String token, LifecycleProvider provider, MyDataObsever<String> observer) {
        HttpHelper.getInstance().createKeyUserSignResult(token, provider, observer);
    }
}
