/*
 * Contract for uploading key-user usage logs. The presenter method accepts the JSON payload and a
 * LifecycleProvider, the model method adds a MyDataObsever<String> callback, and the view receives
 * the server's answer as one String.
 */
package com.norvavex.smallpushpin.main.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * 钥匙用户使用日志上传
 */
public interface ReportKeyUserUseLogContract {

    /**
     * model 接口
     * 网络相关的操作
     */
    interface IReportKeyUserUseLogModel extends IBaseModel {
        /**
         * Returns void, so the upload result comes back only through the callback, tied to the
         * given lifecycleProvider.
         */
        void getReportKeyUserUseLogData(String jsonData, LifecycleProvider lifecycleProvider, MyDataObsever<String> callback);
    }

    /**
     * View 相关的操作
     * 更新界面相关的
     */
    interface IReportKeyUserUseLogView extends IBaseView {
        /**
         * Receives the upload response as a raw String, with no format fixed here.
         */
        void showReportKeyUserUseLogInfo(String info);
    }

    /**
     * Presenter
     * 连接model 与 view
     */
    interface IReportKeyUserUseLogPresenter extends IBasePresenter {
        /**
         * 钥匙用户使用日志上传
         */
        void getReportKeyUserUseLogFromNet(String jsonData, LifecycleProvider lifecycleProvider);
    }
}
