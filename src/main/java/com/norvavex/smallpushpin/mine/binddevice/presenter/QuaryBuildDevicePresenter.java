/*
 * Drives the building-device screen by turning each of four requests into a model call with a
 * fresh anonymous observer. Each observer sends a success string to the view's matching show
 * method. Both thrown errors and onResult strings go to showNetError, so the view sees a single
 * error path. The model is created in the constructor and the view is held for the presenter's
 * whole life. The presenter keeps no Disposable of its own for any request.
 */
package com.norvavex.smallpushpin.mine.binddevice.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.binddevice.contract.QuaryBuildDeviceContract;
import com.norvavex.smallpushpin.mine.binddevice.model.QuaryBuildDeviceModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class QuaryBuildDevicePresenter implements QuaryBuildDeviceContract.IQuaryBuildDevicePresenter {
    /**
     * Set once in the constructor and never cleared; every callback below writes to it, so it must
     * stay usable until replies arrive.
     */
    QuaryBuildDeviceContract.IQuaryBuildDeviceView mView;
    QuaryBuildDeviceContract.IQuaryBuildDeviceModel mModel;

    public QuaryBuildDevicePresenter(QuaryBuildDeviceContract.IQuaryBuildDeviceView view) {
        this.mView = view;
        // The concrete model is built here rather than passed in, so every request goes through
        // QuaryBuildDeviceModel.
        mModel = new QuaryBuildDeviceModel();
    }

    @Override
    public void getQuaryBuildDeviceFromNet(String command, LifecycleProvider lifecycleProvider) {
        mModel.getQuaryBuildDeviceData(command, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage() may return null, in which case showNetError receives
                // null.
                mView.showNetError(e.getMessage());
            }

            // The Disposable is ignored, so this presenter cannot cancel the request by itself.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {
                mView.showQuaryBuildDeviceInfo(s);
            }

            // onResult strings share the error display with thrown errors, so the view cannot tell
            // them apart by callback.
            @Override
            public void onResult(String result) {
                mView.showNetError(result);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getBindBuildDeviceFromNet(String command, LifecycleProvider lifecycleProvider) {
        mModel.getBindBuildDeviceData(command, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onError(Throwable e) {
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {
                mView.showbindBuildDeviceInfo(s);
            }

            @Override
            public void onResult(String result) {
                mView.showNetError(result);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Pairs with getQueryDeviceKeyData in the model and showQueryDeviceKeyInfo in the view.
     */
    @Override
    public void getwQueryDeviceKeyFromNet(String command, LifecycleProvider lifecycleProvider) {
        mModel.getQueryDeviceKeyData(command, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onError(Throwable e) {
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {
                mView.showQueryDeviceKeyInfo(s);
            }

            @Override
            public void onResult(String result) {
                mView.showNetError(result);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getunBindBuildDeviceFromNet(String command, LifecycleProvider lifecycleProvider) {
        // Uses the same callback routing as the other three requests; only the success target,
        // showunbindBuildDeviceInfo, differs.
        mModel.getunBindBuildDeviceData(command, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onError(Throwable e) {
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {
                mView.showunbindBuildDeviceInfo(s);
            }

            @Override
            public void onResult(String result) {
                mView.showNetError(result);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
