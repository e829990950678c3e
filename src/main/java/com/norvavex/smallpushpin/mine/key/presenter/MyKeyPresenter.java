/*
 * Connects the key view to MyKeyModel: each fetch method hands the command and lifecycle provider
 * to the model along with an observer that sends outcomes back to the view. Successful strings go
 * to showMyKeyInfo or showSingleKeyInfo. Error messages and onResult strings both go to
 * showNetError. Only the single-key fetch drives a loading indicator: it is shown on subscribe and
 * hidden on error or on completion.
 */
package com.norvavex.smallpushpin.mine.key.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.key.contract.MyKeyContract;
import com.norvavex.smallpushpin.mine.key.model.MyKeyModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

/**
 * View        view 接口
 * Model       model 对象
 */
public class MyKeyPresenter implements MyKeyContract.IMyKeyPresenter {
    MyKeyContract.IMyKeyView mView;
    MyKeyContract.IMyKeyModel mModel;

    public MyKeyPresenter(MyKeyContract.IMyKeyView iMyKeyView){
        this.mView = iMyKeyView;
        // The model is created here rather than passed in, so every presenter has its own model.
        this.mModel = new MyKeyModel();
    }

    @Override
    public void getMyKeyFromNet(String command, LifecycleProvider lifecycleProvider) {
        mModel.getMyKeyData(command, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onError(Throwable e) {
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onSuccess(String resultBean) {
                mView.showMyKeyInfo(resultBean);
            }

            // A string arriving through onResult is shown through showNetError, the same path as a
            // thrown error.
            @Override
            public void onResult(String resultBean) {
                mView.showNetError(resultBean);
            }

            // The list fetch shows no loading indicator, so there is nothing to hide when it
            // completes.
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    @Override
    public void getSingleKeyFromNet(String command, LifecycleProvider lifecycleProvider) {
        mModel.getSingleKeyData(command, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is hidden on both error and completion because the stream ends
                // with one or the other, never both.
                mView.hideLoading();
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String bean) {
                mView.showSingleKeyInfo(bean);
            }

            @Override
            public void onResult(String resultBean) {
                mView.showNetError(resultBean);
            }
        });
    }
}
