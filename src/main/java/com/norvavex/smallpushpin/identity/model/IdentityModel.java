/*
 * Fetches identity data by passing the token, lifecycle provider and observer unchanged to the
 * shared HttpHelper instance.
 */
package com.norvavex.smallpushpin.identity.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.identity.contract.IdentityContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class IdentityModel implements IdentityContract.IIdentityModel {

  @Override
  public void getIdentityData(String token, LifecycleProvider lifecycleProvider,
      MyDataObsever<String> observer) {
    // Results and errors reach the caller only through the observer's callbacks.
    HttpHelper.getInstance()
        .getIdentityResult(token, lifecycleProvider, observer);
  }
}
