/*
 * Connects the building-location-detail view to its model. The presenter creates its own model and
 * passes the caller's request string and lifecycle provider through unchanged. It then maps each
 * observer callback onto a view call. A loading indicator is shown on subscribe and hidden on
 * error or completion. A success string goes straight to the view, and a server error result is
 * shown the same way as a network error.
 */
package com.norvavex.smallpushpin.mine.map.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.map.contract.BuildingLocationDetailContract;
import com.norvavex.smallpushpin.mine.map.model.BuildingLocationDetailModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class BuildingLocationDetailPresenter implements BuildingLocationDetailContract.IBuildingLocationDetailPresenter {

    BuildingLocationDetailContract.IBuildingLocationDetailView mView;
    BuildingLocationDetailContract.IBuildingLocationDetailModel mModel;

    public BuildingLocationDetailPresenter(BuildingLocationDetailContract.IBuildingLocationDetailView mainView) {
        this.mView = mainView;
        this.mModel = new BuildingLocationDetailModel();
    }

    @Override
    public void getBuildingLocationDetailFromNet(String data, LifecycleProvider provider) {
        // The method returns at once, and the view is changed only from the callbacks below.
        mModel.getBuildingLocationDetailData(data, provider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Loading is hidden before the error is shown, so a failed request does not leave
                // the indicator visible.
                mView.hideLoading();
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String jsonObject) {
                mView.showBuildingLocationDetailInfo(jsonObject);
            }

            @Override
            public void onResult(String errorResult) {
                // Unlike onError, this path leaves hiding the loading indicator to onComplete.
                mView.showNetError(errorResult);
            }
        });
    }


}
