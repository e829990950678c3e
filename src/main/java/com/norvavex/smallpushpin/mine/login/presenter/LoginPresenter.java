/*
 * Presenter for the login screen that creates its own LoginModel. For each request it gives the
 * model the encoded string together with an observer that routes results back to the view. Success
 * goes to showCode or showLogin, and both an error and an onResult message end in showNetError.
 * The subscribe and complete callbacks do nothing, so no Disposable is kept here.
 */
package com.norvavex.smallpushpin.mine.login.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.login.contract.LoginContract;
import com.norvavex.smallpushpin.mine.login.model.LoginModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class LoginPresenter implements LoginContract.ILoginPresenter {

    LoginContract.ILoginView mView;
    LoginContract.ILoginModel mModel;

    public LoginPresenter(LoginContract.ILoginView mView) {
        this.mView = mView;
        this.mModel = new LoginModel();
    }

    @Override
    public void getCodeFromNet(String encode, LifecycleProvider lifecycleProvider) {
        // The encoded payload goes into the model's url parameter, so the string given to this
        // method is exactly what the network layer receives.
        mModel.getCodeData(encode, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onError(Throwable e) {
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onSuccess(String response) {
                mView.showCode(response);
            }

            // The string from onResult goes through the same error display as a thrown exception.
            @Override
            public void onResult(String error) {
                mView.showNetError(error);
            }

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public void getLoginFromNet(String encode, LifecycleProvider lifecycleProvider) {
        mModel.getLoginData(encode, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onError(Throwable e) {
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onSuccess(String response) {
                mView.showLogin(response);
            }

            @Override
            public void onResult(String error) {
                mView.showNetError(error);
            }

            @Override
            public void onComplete() {}
        });
    }
}
