/*
 * Contract for loading class information. The presenter method gets JSON and a LifecycleProvider,
 * the model method gets the same two plus a MyDataObsever<String> callback, and the view shows a
 * single String result.
 */
package com.norvavex.smallpushpin.main.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * 班级相关的 Contract
 */
public interface ClassViewContract {

    /**
     * model 接口
     * 网络相关的操作
     */
    interface IClassViewModel extends IBaseModel {
        /**
         * 获取班级信息
         */
        void getClassViewData(String jsonData, LifecycleProvider lifecycleProvider, MyDataObsever<String> callback);
    }

    /**
     * View 相关的操作
     * 更新界面相关的
     */
    interface IClassViewView extends IBaseView {
        /**
         * Takes whatever String the implementation passes in; no format is fixed here, so an empty
         * or null value is the implementer's to handle.
         */
        void showClassViewInfo(String info);
    }

    /**
     * Presenter
     * 连接model 与 view
     */
    interface IClassViewPresenter extends IBasePresenter {
        /**
         * 获取班级信息
         */
        void getClassViewFromNet(String jsonData, LifecycleProvider lifecycleProvider);
    }
}
