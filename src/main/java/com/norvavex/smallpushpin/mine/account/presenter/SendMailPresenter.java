/*
 * Drives the send-mail request for a view: the presenter builds a SendMailModel, starts the
 * request and maps each callback to view calls. The loading indicator appears when the
 * subscription starts and is hidden on error or completion. A success hands the raw response to
 * showSendMailInfo, and onResult text is shown as a network error.
 */
package com.norvavex.smallpushpin.mine.account.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.account.contract.SendMailContract;
import com.norvavex.smallpushpin.mine.account.model.SendMailModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class SendMailPresenter implements SendMailContract.ISendMailPresenter  {

    SendMailContract.ISendMailView mView;
    SendMailContract.ISendMailModel mModel;

    public SendMailPresenter(SendMailContract.ISendMailView iView) {
        this.mView = iView;
        mModel = new SendMailModel();
    }

    @Override
    public void getSendMailFromNet(String url,LifecycleProvider provider) {
        mModel.getSendMailData(url,provider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Paired with the hideLoading calls in onError and onComplete, so the indicator is
                // removed however the request ends; onSuccess relies on onComplete to hide it.
                mView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                mView.showSendMailInfo(response);
            }

            @Override
            public void onResult(String s) {
                mView.showNetError(s);
            }
        });
    }
}
