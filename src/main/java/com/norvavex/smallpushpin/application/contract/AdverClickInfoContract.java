/*
 * Declares the view, presenter and model roles for the ad-click request: the presenter passes JSON
 * parameters and a lifecycle provider to the model, which answers through a
 * MyAdverClickDataObsever, and the view receives the resulting string.
 */
package com.norvavex.smallpushpin.application.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyAdverClickDataObsever;

public interface AdverClickInfoContract {
    interface IAdverClickInfoView extends IBaseView{
        void showAdverClickInfoInfo(String appResultStr);
    }

    interface IAdverClickInfoPresenter extends IBasePresenter{
        void getAdverClickInfoFromNet(String paramsJson, LifecycleProvider lifecycleProvider);
    }

    interface IAdverClickInfoModel extends IBaseModel{
        /**
         * Returns nothing; results reach the caller only through the observer.
         */
        void getAdverClickInfoData(String paramsJson, LifecycleProvider lifecycleProvider, final MyAdverClickDataObsever<String> myDataObsever);
    }
}
