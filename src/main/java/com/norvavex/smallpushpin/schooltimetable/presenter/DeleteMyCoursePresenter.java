/*
 * Deletes a course through a DeleteMyCourseModel and shows progress on the view. onSubscribe shows
 * loading. onError, onResult and onComplete each hide it, and onSuccess hands the response string
 * to showDeleteMyCourseInfo. Failures reach showNetError, with onResult text prefixed by
 * "delete/".
 */
package com.norvavex.smallpushpin.schooltimetable.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;
import com.norvavex.smallpushpin.schooltimetable.contract.DeleteMyCourseContract;
import com.norvavex.smallpushpin.schooltimetable.model.DeleteMyCourseModel;

import io.reactivex.disposables.Disposable;

public class DeleteMyCoursePresenter implements DeleteMyCourseContract.IDeleteMyCoursePresenter {
    DeleteMyCourseContract.IDeleteMyCourseView mView;
    DeleteMyCourseContract.IDeleteMyCourseModel mModel;

    /**
     * The view is stored as given, and every callback below calls it without a null check, so the
     * constructor needs a non-null view.
     */
    public DeleteMyCoursePresenter(DeleteMyCourseContract.IDeleteMyCourseView view){
        this.mView = view;
        mModel = new DeleteMyCourseModel();
    }

    @Override
    public void getDeleteMyCourseFromNet(String params, LifecycleProvider provider) {
        mModel.getDeleteMyCourseData(params, provider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                // The Throwable's message is passed unchanged, with no prefix, and it may be null.
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String object) {
                mView.showDeleteMyCourseInfo(object);
            }

            @Override
            public void onResult(String s) {
                mView.hideLoading();
                // An onResult value "x" is shown as "delete/x".
                mView.showNetError("delete/"+s);
            }
        });
    }
}
