/*
 * Queries the user's own courses through a QueryMyCourseModel and wraps the request in the view's
 * loading indicator. It is shown in onSubscribe and hidden in onError, onResult and onComplete.
 * onSuccess sends the response string to showQueryMyCourseInfo, and failures go to showNetError.
 */
package com.norvavex.smallpushpin.schooltimetable.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;
import com.norvavex.smallpushpin.schooltimetable.contract.QueryMyCourseContract;
import com.norvavex.smallpushpin.schooltimetable.model.QueryMyCourseModel;

import io.reactivex.disposables.Disposable;

public class QueryMyCoursePresenter implements QueryMyCourseContract.IQueryMyCoursePresenter {
    QueryMyCourseContract.IQueryMyCourseView mView;
    QueryMyCourseContract.IQueryMyCourseModel mModel;

    public QueryMyCoursePresenter(QueryMyCourseContract.IQueryMyCourseView view){
        this.mView = view;
        mModel = new QueryMyCourseModel();
    }

    @Override
    public void getQueryMyCourseFromNet(String params, LifecycleProvider provider) {
        mModel.getQueryMyCourseData(params, provider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                // The Throwable is not read, so every onError call shows the fixed text
                // "QueryMyCoursePresenter" whatever the cause.
                mView.showNetError("QueryMyCoursePresenter");
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String object) {
                mView.showQueryMyCourseInfo(object);
            }

            @Override
            public void onResult(String s) {

                mView.hideLoading();
                // An onResult value "x" reaches the view as "querymycourse/x".
                mView.showNetError("querymycourse/"+s);
            }
        });
    }
}
