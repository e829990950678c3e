/*
 * Issues one model request for the given id and passes the string outcome to its view, either as
 * info or as an error text.
 */
package com.norvavex.smallpushpin.main.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.ReportKeyUserUseLogContract;
import com.norvavex.smallpushpin.main.model.ReportKeyUserUseLogModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class ReportKeyUserUseLogPresenter implements ReportKeyUserUseLogContract.IReportKeyUserUseLogPresenter {

    ReportKeyUserUseLogContract.IReportKeyUserUseLogView mView;
    ReportKeyUserUseLogContract.IReportKeyUserUseLogModel mModel;

    public ReportKeyUserUseLogPresenter(ReportKeyUserUseLogContract.IReportKeyUserUseLogView mView) {
        this.mView = mView;
        mModel = new ReportKeyUserUseLogModel();
    }

    @Override
    public void getReportKeyUserUseLogFromNet(String puid, LifecycleProvider lifecycleProvider) {
        // A new observer is built for each call; success goes to showReportKeyUserUseLogInfo, and
        // both the onResult string and the exception message go to showNetError.
        mModel.getReportKeyUserUseLogData(puid, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onResult(String err) {
                mView.showNetError(err);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() can be null, and in that case null reaches showNetError.
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String info) {
                mView.showReportKeyUserUseLogInfo(info);
            }
        });
    }

}
