/*
 * Requests the college use log through a model it creates itself. The observer it builds maps each
 * callback to the view: onSuccess sends the response string to showCollegeUseLogInfo, and onError
 * and onResult both go to showNetError. No loading indicator is shown or hidden, because
 * onSubscribe and onComplete are empty.
 */
package com.norvavex.smallpushpin.schooltimetable.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;
import com.norvavex.smallpushpin.schooltimetable.contract.CollegeUseLogContract;
import com.norvavex.smallpushpin.schooltimetable.model.CollegeUseLogModel;

import io.reactivex.disposables.Disposable;

public class CollegeUseLogPresenter implements CollegeUseLogContract.ICollegeUseLogPresenter {
    CollegeUseLogContract.ICollegeUseLogView mView;
    CollegeUseLogContract.ICollegeUseLogModel mModel;

    /**
     * Because the model is created here rather than passed in, each presenter owns its own
     * CollegeUseLogModel.
     */
    public CollegeUseLogPresenter(CollegeUseLogContract.ICollegeUseLogView view){
        this.mView = view;
        mModel = new CollegeUseLogModel();
    }

    @Override
    public void getCollegeUseLogFromNet(String params, LifecycleProvider provider) {
        mModel.getCollegeUseLogData(params, provider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // The message is passed unchanged and may be null if the Throwable carries none.
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String object) {
                mView.showCollegeUseLogInfo(object);
            }

            @Override
            public void onResult(String s) {
                // The prefix marks the source, so an onResult value of "x" reaches the view as
                // "college/x".
                mView.showNetError("college/"+s);
            }
        });
    }
}
