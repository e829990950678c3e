/*
 * Sends a create-leave-application request through a model it builds itself and routes each
 * observer callback back to the view it was given. The view calls
 * getCreateLeaveApplicationFromNet, the model runs the request with the supplied lifecycle
 * provider, and the anonymous observer turns each callback into a view call. The loading indicator
 * appears on subscribe and is cleared on either terminal event.
 */
package com.norvavex.smallpushpin.mine.leave.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.leave.contract.CreateLeaveApplicationContract;
import com.norvavex.smallpushpin.mine.leave.model.CreateLeaveApplicationModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class CreateLeaveApplicationPresenter implements CreateLeaveApplicationContract.ICreateLeaveApplicationPresenter {

    /**
     * Set only by the constructor. Every callback below reports to this view, so it must be
     * non-null before the first request.
     */
    CreateLeaveApplicationContract.ICreateLeaveApplicationView iCreateLeaveApplicationView;
    CreateLeaveApplicationContract.ICreateLeaveApplicationModel iCreateLeaveApplicationModel;

    public CreateLeaveApplicationPresenter(CreateLeaveApplicationContract.ICreateLeaveApplicationView iCreateLeaveApplicationView){
        this.iCreateLeaveApplicationView=iCreateLeaveApplicationView;
        // The model is created here rather than passed in, so each presenter owns its own model
        // instance.
        iCreateLeaveApplicationModel=new CreateLeaveApplicationModel();
    }

    @Override
    public void getCreateLeaveApplicationFromNet(String s,LifecycleProvider lifecycleProvider) {

        // The string s and the lifecycle provider reach the model unchanged. The observer is a new
        // anonymous instance on every call.
        iCreateLeaveApplicationModel.getCreateLeaveApplicationData(s, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                iCreateLeaveApplicationView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                // RxJava ends a stream with either onError or onComplete, never both, so each
                // terminal path has to hide the loading indicator itself.
                iCreateLeaveApplicationView.hideLoading();
                iCreateLeaveApplicationView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {
                iCreateLeaveApplicationView.hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                iCreateLeaveApplicationView.showCreateLeaveApplicationInfo(s);
            }

            @Override
            public void onResult(String s) {
                // A result string goes through the same showNetError path as a thrown error's
                // message, so the view cannot tell the two apart.
                iCreateLeaveApplicationView.showNetError(s);
            }
        });

    }
}
