/*
 * Sends a create-key-user-sign request through its model and passes the outcome to the view. The
 * success string goes to showCreateKeyUserSignInfo, while both a thrown error and a server error
 * result go to showNetError. Subscribe and completion are left empty, so this presenter never
 * shows or hides a loading indicator.
 */
package com.norvavex.smallpushpin.mine.map.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.map.contract.CreateKeyUserSignContract;
import com.norvavex.smallpushpin.mine.map.model.CreateKeyUserSignModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class CreateKeyUserSignPresenter implements CreateKeyUserSignContract.ICreateKeyUserSignPresenter {

    CreateKeyUserSignContract.ICreateKeyUserSignView mView;
    CreateKeyUserSignContract.ICreateKeyUserSignModel mModel;

    public CreateKeyUserSignPresenter(CreateKeyUserSignContract.ICreateKeyUserSignView mainView) {
        this.mView = mainView;
        this.mModel = new CreateKeyUserSignModel();
    }

    @Override
    public void getCreateKeyUserSignFromNet(String data, LifecycleProvider provider) {
        mModel.getCreateKeyUserSignData(data, provider, new MyDataObsever<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onError(Throwable e) {
                // Only the exception's message reaches the view, and getMessage may return null
                // when the throwable carries none.
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String str) {
                mView.showCreateKeyUserSignInfo(str);
            }

            @Override
            public void onResult(String errorResult) {
                mView.showNetError(errorResult);
            }
        });
    }

}
