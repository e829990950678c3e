/*
 * Fetches the building list for its view. Each call hands the command and lifecycle provider to a
 * QuaryBuildingListModel built in the constructor, together with a new observer. The observer
 * shows a success string through showQuaryBuildingListInfo. Both thrown errors and onResult
 * strings go to showNetError.
 */
package com.norvavex.smallpushpin.mine.binddevice.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.binddevice.contract.QuaryBuildingListContract;
import com.norvavex.smallpushpin.mine.binddevice.model.QuaryBuildingListModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class QuaryBuildingListPresenter implements QuaryBuildingListContract.IQuaryBuildingListPresenter {
    QuaryBuildingListContract.IQuaryBuildingListView mView;
    QuaryBuildingListContract.IQuaryBuildingListModel mModel;

    public QuaryBuildingListPresenter(QuaryBuildingListContract.IQuaryBuildingListView view){
        this.mView = view;
        mModel = new QuaryBuildingListModel();
    }

    @Override
    public void getQuaryBuildingListFromNet(String command, LifecycleProvider lifecycleProvider) {
        mModel.getQuaryBuildingListData(command, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onError(Throwable e) {
                // getMessage() may be null, so showNetError can receive null.
                mView.showNetError(e.getMessage());
            }

            // The Disposable is dropped, so the presenter holds nothing to cancel the request
            // with.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {
                mView.showQuaryBuildingListInfo(s);
            }

            @Override
            public void onResult(String result) {
                mView.showNetError(result);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
