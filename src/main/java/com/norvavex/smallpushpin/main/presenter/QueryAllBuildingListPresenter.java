/*
 * Requests the building list for a city through a model it owns and reports the outcome to its
 * view: the string on success, an error text otherwise.
 */
package com.norvavex.smallpushpin.main.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.QueryAllBuildingListContract;
import com.norvavex.smallpushpin.main.model.QueryAllBuildingListModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class QueryAllBuildingListPresenter implements QueryAllBuildingListContract.IQueryAllBuildingListPresenter {

    QueryAllBuildingListContract.IQueryAllBuildingListView mView;
    QueryAllBuildingListContract.IQueryAllBuildingListModel mModel;

    public QueryAllBuildingListPresenter(QueryAllBuildingListContract.IQueryAllBuildingListView mView) {
        this.mView = mView;
        mModel = new QueryAllBuildingListModel();
    }

    @Override
    public void getQueryAllBuildingListFromNet(String city, LifecycleProvider lifecycleProvider) {
        mModel.getQueryAllBuildingListData(city, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // getMessage() can be null, and in that case null is passed on to the view.
                mView.showNetError(e.getMessage());

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String info) {
                mView.showQueryAllBuildingListInfo(info);
            }

            // Only this path calls hideLoading before showing the error; onError and onSuccess do
            // not call it, so on those paths this class leaves the loading state to the view.
            @Override
            public void onResult(String err) {
                mView.hideLoading();
                mView.showNetError(err);
            }
        });

    }

}
