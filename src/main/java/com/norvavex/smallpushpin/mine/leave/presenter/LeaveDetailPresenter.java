/*
 * Fetches a single leave record's details and reports them to the view. The view's request goes to
 * a LeaveDetailModel built in the constructor, along with an observer. That observer shows a
 * loading indicator on subscribe, clears it on error or completion, and routes success data or
 * onResult strings to different view methods.
 */
package com.norvavex.smallpushpin.mine.leave.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.leave.contract.LeaveDetailContract;
import com.norvavex.smallpushpin.mine.leave.model.LeaveDetailModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class LeaveDetailPresenter implements LeaveDetailContract.ILeaveDetailPresenter {

    LeaveDetailContract.ILeaveDetailView iLeaveDetailView;
    LeaveDetailContract.ILeaveDetailModel iLeaveDetailModel;

    public LeaveDetailPresenter(LeaveDetailContract.ILeaveDetailView iLeaveDetailView){
        this.iLeaveDetailView=iLeaveDetailView;
        // Each presenter builds its own model, and the view is not shared with it.
        iLeaveDetailModel=new LeaveDetailModel();
    }

    @Override
    public void getLeaveDetailFromNet(String s,LifecycleProvider lifecycleProvider) {

        // The anonymous observer captures this presenter's view field, so the callbacks depend on
        // it staying set.
        iLeaveDetailModel.getLeaveDetailData(s, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                iLeaveDetailView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Hiding loading first keeps the spinner from staying visible behind the error,
                // since onComplete will not fire after an error.
                iLeaveDetailView.hideLoading();
                iLeaveDetailView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {
                iLeaveDetailView.hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                // The raw string goes to the view unparsed. Any decoding happens in the view.
                iLeaveDetailView.showLeaveDetailInfo(s);
            }

            @Override
            public void onResult(String s) {
                // onResult feeds showNetError, the same target as the message of a thrown error.
                iLeaveDetailView.showNetError(s);
            }
        });

    }
}
