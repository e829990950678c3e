/*
 * Presenter of the feedback screen: it builds one observer per request and sends it through the
 * model, then routes the observer's callbacks to the view. A success string reaches
 * showFeedBackInfo, while thrown errors and onResult strings both reach showNetError.
 */
package com.norvavex.smallpushpin.mine.feedback.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.feedback.contract.FeedBackContract;
import com.norvavex.smallpushpin.mine.feedback.model.FeedBackModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class FeedBackPresenter implements FeedBackContract.IFeedBackPresenter {

    FeedBackContract.IFeedBackModel mModel;
    FeedBackContract.IFeedBackView mView;

    /**
     * The view is kept for the presenter's lifetime, and a fresh FeedBackModel is created here for
     * each presenter.
     */
    public FeedBackPresenter(FeedBackContract.IFeedBackView view) {
        this.mView = view;
        this.mModel = new FeedBackModel();
    }

    @Override
    public void getFeedBackFromNet(String params, LifecycleProvider lifecycleProvider) {

        mModel.getFeedBackData(params,lifecycleProvider,new MyDataObsever<String>() {
            @Override
            public void onError(Throwable throwable) {
                mView.showNetError(throwable.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                mView.showFeedBackInfo(result);
            }

            // The onResult string is shown through the error display, not through
            // showFeedBackInfo.
            @Override
            public void onResult(String result) {
                mView.showNetError(result);
            }

            // Nothing is done on completion or on subscribe, and the Disposable is not kept, so
            // this presenter cannot cancel the request itself.
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
