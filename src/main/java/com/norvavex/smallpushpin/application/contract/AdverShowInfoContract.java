/*
 * Declares the view, presenter and model roles for the ad-show request in the same shape as the
 * ad-click contract: the presenter passes JSON parameters and a lifecycle provider to the model,
 * and the view receives the result string.
 */
package com.norvavex.smallpushpin.application.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyAdverClickDataObsever;

public interface AdverShowInfoContract {
    interface IAdverShowInfoView extends IBaseView{
        void showAdverShowInfoInfo(String appResultStr);
    }

    interface IAdverShowInfoPresenter extends IBasePresenter{
        void getAdverShowInfoFromNet(String paramsJson, LifecycleProvider lifecycleProvider);
    }

    interface IAdverShowInfoModel extends IBaseModel{
        /**
         * Takes the ad-click observer type, so both ad flows share one callback shape.
         */
        void getAdverShowInfoData(String paramsJson, LifecycleProvider lifecycleProvider, final MyAdverClickDataObsever<String> myDataObsever);
    }
}
