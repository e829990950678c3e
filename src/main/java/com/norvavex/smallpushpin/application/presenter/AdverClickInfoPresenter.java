/*
 * Presenter for the ad-click request. The constructor stores the view and builds its own model,
 * and each call to getAdverClickInfoFromNet hands that model a new observer. The observer sends a
 * successful string to showAdverClickInfoInfo and sends both errors and result codes to
 * showNetError, each with a different prefix.
 */
package com.norvavex.smallpushpin.application.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.application.contract.AdverClickInfoContract;
import com.norvavex.smallpushpin.application.model.AdverClickInfoModel;
import com.norvavex.smallpushpin.network.interceptor.MyAdverClickDataObsever;

import io.reactivex.disposables.Disposable;

public class AdverClickInfoPresenter implements AdverClickInfoContract.IAdverClickInfoPresenter{
    AdverClickInfoContract.IAdverClickInfoView mView;
    AdverClickInfoContract.IAdverClickInfoModel mModel;

    public AdverClickInfoPresenter(AdverClickInfoContract.IAdverClickInfoView view) {
        this.mView = view;
        this.mModel = new AdverClickInfoModel();
    }

    @Override
    public void getAdverClickInfoFromNet(String paramsJson, LifecycleProvider lifecycleProvider) {
    mModel.getAdverClickInfoData(paramsJson, lifecycleProvider, new MyAdverClickDataObsever<String>() {
        @Override
        public void onError(Throwable t) {
            Log.i("wag2343432424q", "clickonError: ///"+t.getMessage());
        // A throwable with message "timeout" gives "AdverClickInfoerror/timeout"; a null message
        // gives "AdverClickInfoerror/null".
        mView.showNetError("AdverClickInfoerror/"+t.getMessage());
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(String listResult) {
            mView.showAdverClickInfoInfo(listResult);
        }

        @Override
        public void onResult(String resultCode) {
            // There is no separator after the prefix here: a result "500" reaches the view as
            // "AdverClickInfo500".
            mView.showNetError("AdverClickInfo"+resultCode);
        }

        @Override
        public void onComplete() {

        }
    });
    }
}
