/*
 * Fetches a single course's detail through a GetSingleCourseModel and wraps the request in the
 * view's loading indicator. It is shown in onSubscribe and hidden in onError, onResult and
 * onComplete. onSuccess passes the response string to showGetSingleCourseInfo. Error text goes to
 * showNetError tagged with "single".
 */
package com.norvavex.smallpushpin.schooltimetable.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;
import com.norvavex.smallpushpin.schooltimetable.contract.GetSingleCourseContract;
import com.norvavex.smallpushpin.schooltimetable.model.GetSingleCourseModel;

import io.reactivex.disposables.Disposable;

public class GetSingleCoursePresenter implements GetSingleCourseContract.IGetSingleCoursePresenter {
    GetSingleCourseContract.IGetSingleCourseView mView;
    GetSingleCourseContract.IGetSingleCourseModel mModel;

    public GetSingleCoursePresenter(GetSingleCourseContract.IGetSingleCourseView view){
        this.mView = view;
        mModel = new GetSingleCourseModel();
    }

    @Override
    public void getGetSingleCourseFromNet(String params, LifecycleProvider provider) {
        // Only params and provider come from the caller, and the observer built here is the sole
        // route back to the view.
        mModel.getGetSingleCourseData(params, provider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                // With no separator, a message "timeout" shows as "singletimeout", and a null
                // message as "singlenull".
                mView.showNetError("single"+e.getMessage());
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String object) {
                mView.showGetSingleCourseInfo(object);
            }

            @Override
            public void onResult(String s) {
                mView.hideLoading();
                // An onResult value "x" appears as "single/x".
                mView.showNetError("single/"+s);
            }
        });
    }
}
