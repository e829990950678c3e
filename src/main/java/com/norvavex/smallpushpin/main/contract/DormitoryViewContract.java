/*
 * Contract for loading dormitory information. The presenter takes JSON and a LifecycleProvider,
 * the model takes both plus a MyDataObsever<String> callback, and the view receives the result as
 * one String, while implementations decide how the pieces connect.
 */
package com.norvavex.smallpushpin.main.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * 宿舍相关的 Contract
 */
public interface DormitoryViewContract {
    /**
     * model 接口
     * 网络相关的操作
     */
    interface IDormitoryViewModel extends IBaseModel {
        /**
         * 获取宿舍信息
         */
        void getDormitoryViewData(String jsonData, LifecycleProvider lifecycleProvider, MyDataObsever<String> callback);
    }

    /**
     * View 相关的操作
     * 更新界面相关的
     */
    interface IDormitoryViewView extends IBaseView {
        /**
         * Receives the dormitory response as an unparsed String; an empty or null value is for the
         * implementer to handle.
         */
        void showDormitoryViewInfo(String info);
    }

    /**
     * Presenter
     * 连接model 与 view
     */
    interface IDormitoryViewPresenter extends IBasePresenter {
        /**
         * 获取宿舍信息
         */
        void getDormitoryViewFromNet(String jsonData, LifecycleProvider lifecycleProvider);
    }
}
