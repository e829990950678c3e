/*
 * Declares the contract for setting a default building, with a single request kind. A presenter
 * call with a command string and lifecycle provider reaches the model's setDefaultBuildingData.
 * The String the observer receives is shown through showSetDefaultBuildingInfo.
 */
package com.norvavex.smallpushpin.mine.binddevice.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface SetDefaultBuildingContract {
    interface ISetDefaultBuildingModel extends IBaseModel{
        public void setDefaultBuildingData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever);
    }

    interface ISetDefaultBuildingView extends IBaseView{
        public void showSetDefaultBuildingInfo(String info);
    }

    interface ISetDefaultBuildingPresenter extends IBasePresenter{
        public void getSetDefaultBuildingFromNet(String command, LifecycleProvider lifecycleProvider);
    }
}
