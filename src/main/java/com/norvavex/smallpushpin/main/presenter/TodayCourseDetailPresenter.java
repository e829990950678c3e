/*
 * Loads details for the given id through a model it creates and shows the result on its view.
 * Whether a failure is shown depends on the view's isShowDialog.
 */
package com.norvavex.smallpushpin.main.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.TodayCourseDetailContract;
import com.norvavex.smallpushpin.main.model.TodayCourseDetailModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class TodayCourseDetailPresenter implements TodayCourseDetailContract.ITodayCourseDetailPresenter {

    TodayCourseDetailContract.ITodayCourseDetailView mView;
    TodayCourseDetailContract.ITodayCourseDetailModel mModel;

    public TodayCourseDetailPresenter(TodayCourseDetailContract.ITodayCourseDetailView mView) {
        this.mView = mView;
        mModel = new TodayCourseDetailModel();
    }


    @Override
    public void getTodayCourseDetailFromNet(String id, LifecycleProvider lifecycleProvider) {
        mModel.getTodayCourseDetailData(id, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onResult(String err) {
                // The boolean from isShowDialog is ignored here, so this error is shown whatever
                // it returns; in onError the same call decides whether the message is shown at
                // all.
                mView.isShowDialog();
                mView.showNetError(err);
            }

            @Override
            public void onError(Throwable e) {
                // Only a true result shows the message; false drops the failure silently.
                if (mView.isShowDialog()) {
                    mView.showNetError(e.getMessage());

                }

            }

            @Override
            public void onComplete() {

                // The return value of isShowDialog is discarded on completion.
                mView.isShowDialog();
            }

            @Override
            public void onSuccess(String info) {
                mView.showTodayCourseDetailInfo(info);
            }
        });
    }

}
