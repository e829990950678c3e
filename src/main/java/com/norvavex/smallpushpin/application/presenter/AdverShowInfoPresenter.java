/*
 * Presenter for the ad-show request. The constructor stores the view and creates its own model,
 * and each call to getAdverShowInfoFromNet passes the model a new observer. Each callback writes a
 * log line under one tag, then a successful string goes to showAdverShowInfoInfo, while errors and
 * results go to showNetError with different prefixes.
 */
package com.norvavex.smallpushpin.application.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.application.contract.AdverShowInfoContract;
import com.norvavex.smallpushpin.application.model.AdverShowInfoModel;
import com.norvavex.smallpushpin.network.interceptor.MyAdverClickDataObsever;

import io.reactivex.disposables.Disposable;

public class AdverShowInfoPresenter implements AdverShowInfoContract.IAdverShowInfoPresenter{
    AdverShowInfoContract.IAdverShowInfoView mView;
    AdverShowInfoContract.IAdverShowInfoModel mModel;

    public AdverShowInfoPresenter(AdverShowInfoContract.IAdverShowInfoView view) {
        mView = view;
        mModel = new AdverShowInfoModel();
    }

    @Override
    public void getAdverShowInfoFromNet(String paramsJson, LifecycleProvider lifecycleProvider) {
        mModel.getAdverShowInfoData(paramsJson, lifecycleProvider, new MyAdverClickDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Only logs; the Disposable is dropped, so the request cannot be cancelled from
                // here.
                Log.i("aw23423fe", "onSubscribe: ");
            }

            @Override
            public void onError(Throwable t) {
                Log.i("aw23423fe", "onError: "+t.getMessage());
                // A throwable with message "timeout" reaches the view as
                // "AdverShowInfoerror/timeout"; a null message gives "AdverShowInfoerror/null".
                mView.showNetError("AdverShowInfoerror/"+t.getMessage());
            }

            @Override
            public void onComplete() {
                Log.i("aw23423fe", "onComplete: ");
            }

            @Override
            public void onSuccess(String listResult) {
                // Logs the whole response string before handing it to the view.
                Log.i("aw23423fe", "onSuccess: "+listResult);
                mView.showAdverShowInfoInfo(listResult);
            }

            @Override
            public void onResult(String result) {
                Log.i("aw23423fe", "onResult: "+result);
                // Unlike the ad-click presenter, this prefix ends in a slash: result "404" becomes
                // "AdverShowInfo/404".
                mView.showNetError("AdverShowInfo/"+result);
            }
        });
    }
}
