/*
 * Loads the leave list and shows either the list string or an error on the view. Unlike the other
 * leave presenters, its observer leaves onSubscribe and onComplete empty, so this flow never shows
 * or hides a loading indicator.
 */
package com.norvavex.smallpushpin.mine.leave.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.leave.contract.LeaveListContract;
import com.norvavex.smallpushpin.mine.leave.model.LeaveListModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class LeaveListPresenter implements LeaveListContract.ILeaveListPresenter {

    LeaveListContract.ILeaveListView iLeaveListView;
    LeaveListContract.ILeaveListModel iLeaveListModel;

    public LeaveListPresenter(LeaveListContract.ILeaveListView iLeaveListView){
        this.iLeaveListView=iLeaveListView;
        // The model is built here, so tests cannot substitute one without changing this
        // constructor.
        iLeaveListModel=new LeaveListModel();
    }

    @Override
    public void getLeaveListFromNet(String s,LifecycleProvider lifecycleProvider) {

        // The string s and the lifecycle provider are passed straight to the model.
        iLeaveListModel.getLeaveListData(s, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // Only the error message is shown. The Throwable itself is dropped here.
                iLeaveListView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String s) {
                iLeaveListView.showLeaveListInfo(s);
            }

            @Override
            public void onResult(String s) {
                // onResult strings are reported through showNetError, like exception messages.
                iLeaveListView.showNetError(s);
            }
        });

    }
}
