/*
 * Declares the view, presenter and model roles for the application request: the presenter passes
 * JSON parameters and a lifecycle provider to the model, which answers through a MyDataObsever
 * rather than the ad-specific observer, and the view gets the result string.
 */
package com.norvavex.smallpushpin.application.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface MyApplicationContract {
    interface IMyApplicationView extends IBaseView{
        void showMyApplicationInfo(String appResultStr);
    }

    interface IMyApplicationPresenter extends IBasePresenter{
        void getMyApplicationFromNet(String paramsJson, LifecycleProvider lifecycleProvider);
    }

    interface IMyApplicationModel extends IBaseModel{
        void getMyApplicationData(String paramsJson, LifecycleProvider lifecycleProvider, final MyDataObsever<String> myDataObsever);
    }
}
