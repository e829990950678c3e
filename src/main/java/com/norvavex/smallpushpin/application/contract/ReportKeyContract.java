/*
 * Declares the view, presenter and model roles for the report-key request: the presenter passes
 * JSON parameters and a lifecycle provider to the model, which answers through a MyDataObsever,
 * and the view receives the result string.
 */
package com.norvavex.smallpushpin.application.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface ReportKeyContract {
    interface IReportKeyView extends IBaseView{
        void showReportKeyInfo(String appResultStr);
    }

    interface IReportKeyPresenter extends IBasePresenter{
        void getReportKeyFromNet(String paramsJson, LifecycleProvider lifecycleProvider);
    }

    interface IReportKeyModel extends IBaseModel{
        void getReportKeyData(String paramsJson, LifecycleProvider lifecycleProvider, final MyDataObsever<String> myDataObsever);
    }
}
