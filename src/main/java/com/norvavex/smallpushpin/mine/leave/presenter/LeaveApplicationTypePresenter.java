/*
 * Requests the available leave application types through a model built in the constructor and
 * hands each outcome to the view. getLeaveApplicationTypeFromNet passes its arguments to the model
 * together with an observer. That observer shows loading when subscribed, hides it on error or
 * completion, sends a successful string to showLeaveApplicationTypeInfo, and sends onResult
 * strings to showNetError.
 */
package com.norvavex.smallpushpin.mine.leave.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.leave.contract.LeaveApplicationTypeContract;
import com.norvavex.smallpushpin.mine.leave.model.LeaveApplicationTypeModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class LeaveApplicationTypePresenter implements LeaveApplicationTypeContract.ILeaveApplicationTypePresenter {

    /**
     * Receives every callback from the observer below and is assigned once in the constructor.
     */
    LeaveApplicationTypeContract.ILeaveApplicationTypeView iLeaveApplicationTypeView;
    LeaveApplicationTypeContract.ILeaveApplicationTypeModel iLeaveApplicationTypeModel;

    public LeaveApplicationTypePresenter(LeaveApplicationTypeContract.ILeaveApplicationTypeView iLeaveApplicationTypeView){
        this.iLeaveApplicationTypeView=iLeaveApplicationTypeView;
        // A concrete LeaveApplicationTypeModel is created here, so swapping the model means
        // changing this line.
        iLeaveApplicationTypeModel=new LeaveApplicationTypeModel();
    }

    @Override
    public void getLeaveApplicationTypeFromNet(String s,LifecycleProvider lifecycleProvider) {

        iLeaveApplicationTypeModel.getLeaveApplicationTypeData(s, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shown before any result can arrive, because onSubscribe runs first in an RxJava
                // observer.
                iLeaveApplicationTypeView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Loading is hidden before the error is shown. onComplete does not follow an
                // error, so it would not hide the indicator.
                iLeaveApplicationTypeView.hideLoading();
                iLeaveApplicationTypeView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {
                iLeaveApplicationTypeView.hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                // Loading stays visible after success until onComplete runs.
                iLeaveApplicationTypeView.showLeaveApplicationTypeInfo(s);
            }

            @Override
            public void onResult(String s) {
                // Strings passed to onResult are shown as errors, in the same way as exception
                // messages.
                iLeaveApplicationTypeView.showNetError(s);
            }
        });

    }
}
