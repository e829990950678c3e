/*
 * Creates its own NewVersionModel and turns the model's callbacks into view calls. A successful
 * result string goes to showNewVersionInfo. A thrown error's message and an onResult string both
 * go to showNetError.
 */
package com.norvavex.smallpushpin.mine.about.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.about.contract.NewVersionContract;
import com.norvavex.smallpushpin.mine.about.model.NewVersionModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class NewVersionPresenter implements NewVersionContract.INewVersionPresenter {
    NewVersionContract.INewVersionModel mModel;
    NewVersionContract.INewVersionView mView;
    /**
     * The view is fixed here and every callback dereferences it, so a null view fails only when a
     * response arrives.
     */
    public NewVersionPresenter(NewVersionContract.INewVersionView newVersionView){
        this.mView=newVersionView;
        mModel=new NewVersionModel();
    }
    @Override
    public void getNewVersionFromNet(String s, LifecycleProvider lifeCycleProvider) {
        mModel.getNewVersionData(s, lifeCycleProvider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String result) {
                mView.showNewVersionInfo(result);

            }

            // An onResult string goes through the error path, so the view shows it the same way as
            // a network failure message.
            @Override
            public void onResult(String s) {
                mView.showNetError(s);

            }
        });
    }
}
