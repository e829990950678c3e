/*
 * Creates a VersionUpdateModel and hands it an observer that maps a successful string to
 * showVersionUpdateInfo. An error message or an onResult string goes to showNetError instead. Each
 * callback also writes an info log line under one shared tag, which traces the order in which the
 * callbacks fire.
 */
package com.norvavex.smallpushpin.mine.about.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.about.contract.VersionUpdateContract;
import com.norvavex.smallpushpin.mine.about.model.VersionUpdateModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class VersionUptatePresenter implements VersionUpdateContract.IVersionUpdatePresenter{
    VersionUpdateContract.IVersionUpdateModel mModel;
    VersionUpdateContract.IVersionUpdateView mView;
    /**
     * The model is built here rather than passed in, so each presenter owns exactly one
     * VersionUpdateModel.
     */
    public VersionUptatePresenter(VersionUpdateContract.IVersionUpdateView versionUpdateView){
        mView=versionUpdateView;
        mModel=new VersionUpdateModel();
    }
    @Override
    public void getVersionUpdateFromNet(String s, LifecycleProvider lifeCycleProvider) {
        mModel.getVersionUpdateData(s, lifeCycleProvider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.i("awgwagwa","onSubscribe: ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i("awgwagwa","onError: ");
                mView.showNetError(e.getMessage());

            }

            @Override
            public void onComplete() {
                Log.i("awgwagwa","onComplete: ");

            }

            @Override
            public void onSuccess(String result) {
                // The view is updated before the log line, so if the view throws, the success log
                // is not written.
                mView.showVersionUpdateInfo(result);
                Log.i("awgwagwa","onSuccess: ");

            }

            @Override
            public void onResult(String s) {
                Log.i("awgwagwa","onResult: ");

                mView.showNetError(s);
            }
        });
    }
}
