/*
 * Sends a revoke-leave request and reports its outcome to the view. getRevokeLeaveFromNet passes s
 * and the lifecycle provider to a RevokeLeaveModel created in the constructor, along with an
 * anonymous observer. The observer brackets the request with showLoading and hideLoading and
 * routes success and onResult strings to separate view methods.
 */
package com.norvavex.smallpushpin.mine.leave.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.leave.contract.RevokeLeaveContract;
import com.norvavex.smallpushpin.mine.leave.model.RevokeLeaveModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class RevokeLeavePresenter implements RevokeLeaveContract.IRevokeLeavePresenter {

    RevokeLeaveContract.IRevokeLeaveView iRevokeLeaveView;
    /**
     * The model is created by the constructor and used only by getRevokeLeaveFromNet.
     */
    RevokeLeaveContract.IRevokeLeaveModel iRevokeLeaveModel;

    public RevokeLeavePresenter(RevokeLeaveContract.IRevokeLeaveView iRevokeLeaveView){
        this.iRevokeLeaveView=iRevokeLeaveView;
        iRevokeLeaveModel=new RevokeLeaveModel();
    }

    @Override
    public void getRevokeLeaveFromNet(String s,LifecycleProvider lifecycleProvider) {

        iRevokeLeaveModel.getRevokeLeaveData(s, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Called when the subscription starts, before any success, result or error
                // callback.
                iRevokeLeaveView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Loading is cleared here and in onComplete, because RxJava delivers exactly one
                // of them to a stream that terminates.
                iRevokeLeaveView.hideLoading();
                iRevokeLeaveView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {
                iRevokeLeaveView.hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                // The success string goes to the view as is. Loading is hidden later, in
                // onComplete.
                iRevokeLeaveView.showRevokeLeaveInfo(s);
            }

            @Override
            public void onResult(String s) {
                // onResult strings appear through showNetError, the same way as thrown errors.
                iRevokeLeaveView.showNetError(s);
            }
        });

    }
}
