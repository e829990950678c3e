/*
 * Presenter for the report-key request. The constructor stores the view and creates its own model,
 * and getReportKeyFromNet gives that model a new observer on each call. A successful string goes
 * to showReportKeyInfo, and both errors and result codes go to showNetError as bare strings.
 */
package com.norvavex.smallpushpin.application.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.application.contract.ReportKeyContract;
import com.norvavex.smallpushpin.application.model.ReportKeyModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class ReportKeyPresenter implements ReportKeyContract.IReportKeyPresenter{
    ReportKeyContract.IReportKeyView mView;
    ReportKeyContract.IReportKeyModel mModel;

    public ReportKeyPresenter(ReportKeyContract.IReportKeyView view) {
        mView = view;
        mModel = new ReportKeyModel();
    }

    @Override
    public void getReportKeyFromNet(String paramsJson, LifecycleProvider lifecycleProvider) {
        mModel.getReportKeyData(paramsJson, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onError(Throwable t) {
                // Passes the bare message, which is null when the throwable carries none.
                mView.showNetError(t.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String listResult) {
                mView.showReportKeyInfo(listResult);
            }

            @Override
            public void onResult(String resultCode) {
                // The result code goes to the view unchanged, so it is not marked apart from error
                // messages.
                mView.showNetError(resultCode);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
