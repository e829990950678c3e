/*
 * Requests an unread notice count for the given id through a model it creates and forwards the
 * string outcome to its view.
 */
package com.norvavex.smallpushpin.main.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.QueryNoticeUnReadCountContract;
import com.norvavex.smallpushpin.main.model.QueryNoticeUnReadCountModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class QueryNoticeUnReadCountPresenter implements QueryNoticeUnReadCountContract.IQueryNoticeUnReadCountPresenter {

    QueryNoticeUnReadCountContract.IQueryNoticeUnReadCountView mView;
    QueryNoticeUnReadCountContract.IQueryNoticeUnReadCountModel mModel;

    public QueryNoticeUnReadCountPresenter(QueryNoticeUnReadCountContract.IQueryNoticeUnReadCountView mView) {
        this.mView = mView;
        mModel = new QueryNoticeUnReadCountModel();
    }

    @Override
    public void getQueryNoticeUnReadCountFromNet(String puid, LifecycleProvider lifecycleProvider) {
        mModel.getQueryNoticeUnReadCountData(puid, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onResult(String err) {
                // The onResult string goes to the view as is, unlike onError below, which discards
                // the exception.
                mView.showNetError(err);
            }

            @Override
            public void onError(Throwable e) {
                // Every failure of this request shows the same fixed string, whatever the
                // exception was, because the exception's message is not used.
                mView.showNetError("noticeunread");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String info) {
                // The count arrives as the raw string from the model; this class does no parsing.
                mView.showQueryNoticeUnReadCountInfo(info);
            }
        });
    }

}
