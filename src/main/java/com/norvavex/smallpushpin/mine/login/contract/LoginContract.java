/*
 * Declares the three roles of the login screen. The presenter takes an encoded request string and
 * a lifecycle provider, and the model forwards it to the network with an observer. The view
 * receives the raw response strings for the code request and the login request.
 */
package com.norvavex.smallpushpin.mine.login.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface LoginContract {

    interface ILoginView extends IBaseView {
        void showCode(String response);
        void showLogin(String response);
    }

    interface ILoginModel extends IBaseModel {
        void getCodeData(String url, LifecycleProvider lifecycleProvider, MyDataObsever<String> myDataObsever);
        void getLoginData(String url, LifecycleProvider lifecycleProvider, MyDataObsever<String> myDataObsever);
    }


    interface ILoginPresenter extends IBasePresenter {
        public void getCodeFromNet(String encode, LifecycleProvider lifecycleProvider);
        public void getLoginFromNet(String encode, LifecycleProvider lifecycleProvider);
    }

}
