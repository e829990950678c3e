/*
 * Declares the check-in submission contract as model, view and presenter interfaces that extend
 * the base MVP types. The request goes in as a JSON String and the outcome reaches the view as a
 * String.
 */
package com.norvavex.smallpushpin.main.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * 打卡相关的 Contract
 */
public interface CreateClockLogContract {

    /**
     * model 接口
     * 网络相关的操作
     */
    interface ICreateClockLogModel extends IBaseModel {
        /**
         * Returns void, so the outcome reaches the caller only through the callback, with the
         * request tied to the given lifecycleProvider.
         */
        void getCreateClockLogData(String jsonData, LifecycleProvider lifecycleProvider, MyDataObsever<String> callback);
    }

    /**
     * View 相关的操作
     * 更新界面相关的
     */
    interface ICreateClockLogView extends IBaseView {
        /**
         * Gets the check-in outcome as an unparsed String.
         */
        void showCreateClockLogInfo(String info);
    }

    /**
     * Presenter
     * 连接model 与 view
     */
    interface ICreateClockLogPresenter extends IBasePresenter {
        /**
         * 打卡
         */
        void getCreateClockLogFromNet(String jsonData, LifecycleProvider lifecycleProvider);
    }
}
