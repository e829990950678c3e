/*
 * Connects the notice view to NoticeModel for a single fetch by id. The observer passes a success
 * string to showNoticeInfo. It sends both the onResult string and a thrown error's message to
 * showNetError. Subscribe and complete callbacks do nothing, so the request can only be cancelled
 * through the LifecycleProvider.
 */
package com.norvavex.smallpushpin.mine.notice.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.notice.contract.NoticeContract;
import com.norvavex.smallpushpin.mine.notice.model.NoticeModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class NoticePresenter implements NoticeContract.INoticePresenter {

    NoticeContract.INoticeView mView;
    NoticeContract.INoticeModel mModel;

    public NoticePresenter(NoticeContract.INoticeView mView) {
        this.mView = mView;
        // The model is fixed to NoticeModel when the presenter is built, so all fetches go through
        // HttpHelper's getNoticeInfoResult.
        mModel = new NoticeModel();
    }

    @Override
    public void getNoticeFromNet(String sysNoticeId, LifecycleProvider provider) {
        mModel.getNoticeData(sysNoticeId, provider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String str) {
                mView.showNoticeInfo(str);
            }

            @Override
            public void onResult(String error) {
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
}
