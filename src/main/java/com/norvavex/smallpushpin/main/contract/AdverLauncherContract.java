package com.norvavex.smallpushpin.main.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyAdverDataObsever;

/**
 * 广告闪屏相关的 Contract
 */
public interface AdverLauncherContract {
    /**
     * model 接口
     * 网络相关的操作
     */
    interface IAdverLauncherModel extends IBaseModel {
        // 获取 闪屏广告数据
        void getAdverLauncherData(String jsonData, LifecycleProvider lifecycleProvider, MyAdverDataObsever<String> callback);
    }

    /**
     * View 相关的操作
     * 更新界面相关的
     */
    interface IAdverLauncherView extends IBaseView {
        /**
         * 显示闪屏广告数据
         */
        void showAdverLauncherInfo(String info);
    }

    /**
     * Presenter
     * 连接model 与 view
     */
    interface IAdverLauncherPresenter extends IBasePresenter {
        /**
         * 获取闪屏广告数据
         */
        void getAdverLauncherFromNet(String jsonData, LifecycleProvider lifecycleProvider);
    }
}
