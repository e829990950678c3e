/*
 * Sets the default building for its view. Each call passes the command and lifecycle provider to a
 * SetDefaultBuildingModel created in the constructor, along with a new observer. A success string
 * goes to showSetDefaultBuildingInfo. Thrown errors and onResult strings both go to showNetError.
 */
package com.norvavex.smallpushpin.mine.binddevice.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.binddevice.contract.SetDefaultBuildingContract;
import com.norvavex.smallpushpin.mine.binddevice.model.SetDefaultBuildingModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class SetDefaultBuildingPresenter implements SetDefaultBuildingContract.ISetDefaultBuildingPresenter {
    /**
     * Held from construction onward and never cleared; every callback below writes to it.
     */
    SetDefaultBuildingContract.ISetDefaultBuildingView mView;
    SetDefaultBuildingContract.ISetDefaultBuildingModel mModel;

    public SetDefaultBuildingPresenter(SetDefaultBuildingContract.ISetDefaultBuildingView view){
        this.mView = view;
        mModel = new SetDefaultBuildingModel();
    }

    @Override
    public void getSetDefaultBuildingFromNet(String command, LifecycleProvider lifecycleProvider) {
        mModel.setDefaultBuildingData(command, lifecycleProvider, new MyDataObsever<String>() {
            @Override
            public void onError(Throwable e) {
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {
                mView.showSetDefaultBuildingInfo(s);
            }

            @Override
            public void onResult(String result) {
                // Not a success path: the result string is displayed as a network error.
                mView.showNetError(result);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
