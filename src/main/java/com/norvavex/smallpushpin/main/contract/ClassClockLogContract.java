/*
 * Defines the class check-in log flow as three roles. The presenter method takes request JSON and
 * a LifecycleProvider, the model method takes the same two plus a MyDataObsever<String> callback,
 * and the view method receives one String.
 */
package com.norvavex.smallpushpin.main.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * 班级打卡相关的 Contract
 */
public interface ClassClockLogContract {

    /**
     * model 接口
     * 网络相关的操作
     */
    interface IClassClockLogModel extends IBaseModel {
        /**
         * Returns void, so results come back only through the callback; the LifecycleProvider is
         * the RxLifecycle hook that ties the request to a component's lifecycle.
         */
        void getClassClockLogData(String jsonData, LifecycleProvider lifecycleProvider, MyDataObsever<String> callback);
    }

    /**
     * View 相关的操作
     * 更新界面相关的
     */
    interface IClassClockLogView extends IBaseView {
        /**
         * Receives the response as a raw String, and parsing is left to the implementer.
         */
        void showClassClockLogInfo(String info);
    }

    /**
     * Presenter
     * 连接model 与 view
     */
    interface IClassClockLogPresenter extends IBasePresenter {
        /**
         * 获取打卡历史记录统计
         */
        void getClassClockLogFromNet(String jsonData, LifecycleProvider lifecycleProvider);
    }
}
