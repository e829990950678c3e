/*
 * Connects the sign-list view to its model. The presenter creates its own model, forwards the
 * request string and lifecycle provider, and turns the callbacks into view calls. Loading is shown
 * on subscribe and hidden on error or completion. The result string is passed to
 * showQuerySignListInfo, and thrown errors and server error results both go to showNetError.
 */
package com.norvavex.smallpushpin.mine.map.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.map.contract.QuerySignListContract;
import com.norvavex.smallpushpin.mine.map.model.QuerySignListModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class QuerySignListPresenter implements QuerySignListContract.IQuerySignListPresenter {

    QuerySignListContract.IQuerySignListView mView;
    QuerySignListContract.IQuerySignListModel mModel;

    public QuerySignListPresenter(QuerySignListContract.IQuerySignListView mainView) {
        this.mView = mainView;
        this.mModel = new QuerySignListModel();
    }

    @Override
    public void getQuerySignListFromNet(String data, LifecycleProvider provider) {
        // The request runs through the model; this call returns before any callback fires.
        mModel.getQuerySignListData(data, provider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Hiding comes before the error message, so the indicator is gone when the error
                // appears.
                mView.hideLoading();
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String str) {
                mView.showQuerySignListInfo(str);
            }

            @Override
            public void onResult(String errorResult) {
                // The error result arrives as a ready message string and is shown without parsing.
                mView.showNetError(errorResult);
            }
        });
    }

}
