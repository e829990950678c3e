/*
 * Presenter for the application request. The constructor stores the view and creates its own
 * model, and getMyApplicationFromNet gives that model a new observer on each call. A successful
 * string goes to showMyApplicationInfo, and both errors and result codes go to showNetError
 * without any prefix.
 */
package com.norvavex.smallpushpin.application.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.application.contract.MyApplicationContract;
import com.norvavex.smallpushpin.application.model.MyApplicationModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class MyApplicationPresenter implements MyApplicationContract.IMyApplicationPresenter{
    MyApplicationContract.IMyApplicationView mView;
    MyApplicationContract.IMyApplicationModel mModel;

    public MyApplicationPresenter(MyApplicationContract.IMyApplicationView view) {
        mView = view;
        mModel = new MyApplicationModel();
    }

    @Override
    public void getMyApplicationFromNet(String paramsJson, LifecycleProvider lifecycleProvider) {
        mModel.getMyApplicationData(paramsJson, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onError(Throwable t) {
                // Passes the bare message, so the view receives null when the throwable carries no
                // message.
                mView.showNetError(t.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String listResult) {
                mView.showMyApplicationInfo(listResult);
            }

            @Override
            public void onResult(String resultCode) {
                // The result code uses the same showNetError call as errors with no prefix, so the
                // view sees both as plain strings.
                mView.showNetError(resultCode);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
