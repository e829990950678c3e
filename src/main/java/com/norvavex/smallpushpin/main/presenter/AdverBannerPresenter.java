/*
 * Requests four kinds of advertisement data through a model it creates itself and passes each
 * outcome to the view it was given. Each public method hands the model an id, the lifecycle
 * provider and a new anonymous observer. That observer sends a successful string to a view method
 * specific to the request, and sends both the onResult string and failures to showNetError. The
 * requests share no state beyond the two fields, so they can be issued in any order.
 */
package com.norvavex.smallpushpin.main.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.AdverBannerContract;
import com.norvavex.smallpushpin.main.model.AdverBannerModel;
import com.norvavex.smallpushpin.network.interceptor.MyAdverDataObsever;

import io.reactivex.disposables.Disposable;

public class AdverBannerPresenter implements AdverBannerContract.IAdverBannerPresenter {

    /**
     * View that receives every outcome; it is set once in the constructor and called from every
     * callback, so it must not be null.
     */
    AdverBannerContract.IAdverBannerView mView;
    /**
     * Model that performs the requests; each presenter builds its own instance, so a different
     * model cannot be passed in from outside.
     */
    AdverBannerContract.IAdverBannerModel mModel;

    public AdverBannerPresenter(AdverBannerContract.IAdverBannerView mView) {
        this.mView = mView;
        mModel = new AdverBannerModel();
    }

    /**
     * Unlike the other three requests, a failure here reports the fixed text "banner" instead of
     * the exception message, so the view sees the same string for every failure of this request.
     */
    @Override
    public void getAdverMainPopFromNet(String advuid, LifecycleProvider lifecycleProvider) {
        mModel.getAdverMainPopData(advuid, lifecycleProvider, new MyAdverDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onResult(String err) {
                // The onResult string reaches the view unchanged, through the same method the
                // failure callback uses.
                mView.showNetError(err);
            }

            @Override
            public void onError(Throwable e) {
                mView.showNetError("banner");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String info) {
                mView.showAdverMainPopInfo(info);
            }
        });
    }

    @Override
    public void getAdverBannerFromNet(String advuid, LifecycleProvider lifecycleProvider) {
        mModel.getAdverBannerData(advuid, lifecycleProvider, new MyAdverDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onResult(String err) {
                mView.showNetError(err);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() returns null for an exception built without a message, and that
                // null is then passed to showNetError.
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String info) {
                mView.showAdverBannerInfo(info);

            }
        });
    }

    @Override
    public void getAdverMainFromNet(String advuid, LifecycleProvider lifecycleProvider) {
        mModel.getAdverMainData(advuid, lifecycleProvider, new MyAdverDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onResult(String err) {
                mView.showNetError(err);
            }

            @Override
            public void onError(Throwable e) {
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String info) {
                mView.showAdverMainInfo(info);

            }
        });
    }

    @Override
    public void getAdverStartKeyFromNet(String advuid, LifecycleProvider lifecycleProvider) {
        mModel.getAdverStartKeyData(advuid, lifecycleProvider, new MyAdverDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onResult(String err) {
                mView.showNetError(err);
            }

            @Override
            public void onError(Throwable e) {
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String info) {
                mView.showStartKeyInfo(info);


            }
        });
    }
}
