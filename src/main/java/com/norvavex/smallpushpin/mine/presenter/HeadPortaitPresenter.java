/*
 * Presenter for the head portrait screen. It creates its own HeadPortraitModel, passes it the head
 * string and a lifecycle provider, and relays the result of the request to the view through an
 * anonymous observer. A success string goes to showHeadPortraitData and an error message goes to
 * showNetError; the other callbacks do nothing.
 */
package com.norvavex.smallpushpin.mine.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.contract.HeadPortraitContract;
import com.norvavex.smallpushpin.mine.model.HeadPortraitModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class HeadPortaitPresenter implements HeadPortraitContract.IHeadPortraitPresenter {

    HeadPortraitContract.IHeadPortraitView mView;
    HeadPortraitContract.IHeadPortraitModel mModel;

    public HeadPortaitPresenter(HeadPortraitContract.IHeadPortraitView mView) {
        this.mView = mView;
        // The model is built here rather than passed in, so each presenter owns a separate model
        // instance.
        this.mModel = new HeadPortraitModel();
    }

    @Override
    public void getDataFromNet(String head,LifecycleProvider provider) {
        // The provider is handed on unchanged; this observer is the only route from the model's
        // result back to the view.
        mModel.getServerData(head,provider,new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onResult(String result) {

            }

            @Override
            public void onSuccess(String data) {
                mView.showHeadPortraitData(data);
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage() can return null, in which case the view receives null.
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
