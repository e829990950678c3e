/*
 * Queries the college course view through a QueryCollegeCourseViewModel it creates itself.
 * onSuccess gives the response string to showQueryCollegeCourseViewInfo, and onError and onResult
 * report through showNetError. The view gets no loading calls, since onSubscribe and onComplete
 * are empty.
 */
package com.norvavex.smallpushpin.schooltimetable.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;
import com.norvavex.smallpushpin.schooltimetable.contract.QueryCollegeCourseViewContract;
import com.norvavex.smallpushpin.schooltimetable.model.QueryCollegeCourseViewModel;

import io.reactivex.disposables.Disposable;

public class QueryCollegeCourseViewPresenter implements QueryCollegeCourseViewContract.IQueryCollegeCourseViewPresenter {
    QueryCollegeCourseViewContract.IQueryCollegeCourseViewView mView;
    QueryCollegeCourseViewContract.IQueryCollegeCourseViewModel mModel;

    /**
     * Unlike the other presenters, this one assigns mView without "this.", which works the same
     * because no parameter shadows the field.
     */
    public QueryCollegeCourseViewPresenter(QueryCollegeCourseViewContract.IQueryCollegeCourseViewView view){
        mView = view;
        mModel = new QueryCollegeCourseViewModel();
    }


    @Override
    public void getQueryCollegeCourseViewFromNet(String params, LifecycleProvider provider) {
        mModel.getQueryCollegeCourseViewData(params, provider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // The message is forwarded as is and may be null.
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String object) {
                mView.showQueryCollegeCourseViewInfo(object);
            }

            @Override
            public void onResult(String s) {
                // An onResult value "x" is shown as "querycollege/x".
                mView.showNetError("querycollege/"+s);
            }
        });
    }
}
