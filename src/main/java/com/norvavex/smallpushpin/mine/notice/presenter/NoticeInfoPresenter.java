/*
 * Connects the notice detail view to NoticeInfoModel for its two requests. Each request method
 * gives the model a new anonymous MyDataObsever that turns the callbacks into view calls. A
 * success string goes to the view method for that request, and a thrown error's message goes to
 * showNetError. The two requests treat onResult differently: the detail fetch shows its string as
 * a network error, while the raadBuilding request ignores it. Nothing here keeps the Disposable,
 * so any cancelling depends on the LifecycleProvider passed in.
 */
package com.norvavex.smallpushpin.mine.notice.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.notice.contract.NoticeInfoContract;
import com.norvavex.smallpushpin.mine.notice.model.NoticeInfoModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class NoticeInfoPresenter implements NoticeInfoContract.INoticeInfoPresenter {

    NoticeInfoContract.INoticeInfoView mView;
    NoticeInfoContract.INoticeInfoModel mModel;

    public NoticeInfoPresenter(NoticeInfoContract.INoticeInfoView mView) {
        this.mView = mView;
        // The model is created here instead of being passed in, so this presenter always uses
        // NoticeInfoModel.
        mModel = new NoticeInfoModel();
    }

    @Override
    public void getNoticeInfoFromNet(String sysMsgId, LifecycleProvider provider) {
        mModel.getNoticeInfoData(sysMsgId, provider, new MyDataObsever<String>(){

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String str) {
                mView.showNoticeInfoInfo(str);
            }

            @Override
            public void onResult(String error) {
                // The onResult string is shown to the user through the view's network-error path.
                mView.showNetError(error);
            }

            @Override
            public void onError(Throwable e) {
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void raadBuildingFromNet(String msgId, LifecycleProvider provider) {
        mModel.raadBuildingNoticeInfoData(msgId, provider, new MyDataObsever<String>(){
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String str) {
                mView.raadBuildingNoticeInfoInfo(str);
            }

            // Unlike the detail fetch, an onResult for this request leaves the view unchanged.
            @Override
            public void onResult(String error) {
            }

            @Override
            public void onError(Throwable e) {
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
