/*
 * Contract for the dormitory check-in log statistics. The presenter entry point accepts JSON and a
 * LifecycleProvider, the model adds a MyDataObsever<String> callback for the reply, and the view
 * gets the reply as a String.
 */
package com.norvavex.smallpushpin.main.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * 宿舍打卡相关的 Contract
 */
public interface DormitoryClockLogContract {

    /**
     * model 接口
     * 网络相关的操作
     */
    interface IDormitoryClockLogModel extends IBaseModel {
        /**
         * Nothing is returned, so the callback is the only path for the result, and the
         * LifecycleProvider comes from RxLifecycle.
         */
        void getDormitoryClockLogData(String jsonData, LifecycleProvider lifecycleProvider, MyDataObsever<String> callback);
    }

    /**
     * View 相关的操作
     * 更新界面相关的
     */
    interface IDormitoryClockLogView extends IBaseView {
        /**
         * Accepts the raw String result, which the implementer must parse.
         */
        void showDormitoryClockLogInfo(String info);
    }

    /**
     * Presenter
     * 连接model 与 view
     */
    interface IDormitoryClockLogPresenter extends IBasePresenter {
        /**
         * 获取打卡历史记录统计
         */
        void getDormitoryClockLogFromNet(String jsonData, LifecycleProvider lifecycleProvider);
    }
}
