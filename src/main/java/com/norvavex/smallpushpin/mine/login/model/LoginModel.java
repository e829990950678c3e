/*
 * Model side of the login flow. It holds no state and passes each request straight to the shared
 * HttpHelper instance, one call for the code request and one for login, along with the caller's
 * lifecycle provider and observer.
 */
package com.norvavex.smallpushpin.mine.login.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.login.contract.LoginContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class LoginModel implements LoginContract.ILoginModel {

    @Override
    public void getCodeData(String url, LifecycleProvider lifecycleProvider, MyDataObsever<String> myDataObsever) {
        HttpHelper.getInstance().getCodeResult(url, lifecycleProvider, myDataObsever);
    }

    @Override
    public void getLoginData(String url, LifecycleProvider lifecycleProvider, MyDataObsever<String> myDataObsever) {
        HttpHelper.getInstance().loginResult(url, lifecycleProvider, myDataObsever);
    }
}
