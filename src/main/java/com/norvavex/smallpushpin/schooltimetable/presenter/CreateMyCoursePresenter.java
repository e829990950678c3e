/*
 * Runs the create-course request through a CreateMyCourseModel it builds and drives the view's
 * loading indicator around it. The indicator is shown in onSubscribe and hidden in onError,
 * onResult and onComplete. onSuccess only passes the response string to showCreateMyCourseInfo.
 * Error text reaches showNetError with a "create" prefix.
 */
package com.norvavex.smallpushpin.schooltimetable.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;
import com.norvavex.smallpushpin.schooltimetable.contract.CreateMyCourseContract;
import com.norvavex.smallpushpin.schooltimetable.model.CreateMyCourseModel;

import io.reactivex.disposables.Disposable;

public class CreateMyCoursePresenter implements CreateMyCourseContract.ICreateMyCoursePresenter {
    CreateMyCourseContract.ICreateMyCourseView mView;
    CreateMyCourseContract.ICreateMyCourseModel mModel;

    public CreateMyCoursePresenter(CreateMyCourseContract.ICreateMyCourseView view){
        this.mView = view;
        mModel = new CreateMyCourseModel();
    }

    @Override
    public void getCreateMyCourseFromNet(String params, LifecycleProvider provider) {
        // The presenter keeps no request state; params and provider go straight to the model, and
        // only the view and model fields persist between calls.
        mModel.getCreateMyCourseData(params, provider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                // No separator is added, so a message "timeout" shows as "createtimeout", and a
                // null message becomes "createnull" by Java string concatenation.
                mView.showNetError("create"+e.getMessage());
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String object) {
                mView.showCreateMyCourseInfo(object);
            }

            @Override
            public void onResult(String s) {
                mView.hideLoading();
                // An onResult value "x" is shown as "create/x".
                mView.showNetError("create/"+s);
            }
        });
    }
}
