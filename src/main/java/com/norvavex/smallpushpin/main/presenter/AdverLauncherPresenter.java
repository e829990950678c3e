/*
 * Fetches launcher advertisement data for a given id through a model the presenter creates, and
 * forwards the outcome to its view.
 */
package com.norvavex.smallpushpin.main.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.AdverLauncherContract;
import com.norvavex.smallpushpin.main.model.AdverLauncherModel;
import com.norvavex.smallpushpin.network.interceptor.MyAdverDataObsever;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for the launcher advertisement. An onResult error string and thrown failures both
 * reach the view's showNetError.
 */
public class AdverLauncherPresenter implements AdverLauncherContract.IAdverLauncherPresenter {

    AdverLauncherContract.IAdverLauncherView mView;
    AdverLauncherContract.IAdverLauncherModel mModel;

    public AdverLauncherPresenter(AdverLauncherContract.IAdverLauncherView mView) {
        this.mView = mView;
        mModel = new AdverLauncherModel();
    }

    @Override
    public void getAdverLauncherFromNet(String adverid, LifecycleProvider lifecycleProvider) {
        // Passes the id and lifecycle provider straight to the model with a new observer per call;
        // a successful string goes to showAdverLauncherInfo unchanged.
        mModel.getAdverLauncherData(adverid, lifecycleProvider, new MyAdverDataObsever<String>() {
            @Override
            public void onResult(String err) {
                mView.showNetError(err);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Only logs the subscription; the Disposable is not kept, so this presenter has no
                // handle on the request once it starts.
                Log.i("agawgwa", "onSubscribe: ");
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() can be null, and in that case null is what reaches showNetError.
                mView.showNetError(e.getMessage());

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String info) {
                mView.showAdverLauncherInfo(info);
            }
        });
    }

}
