package com.norvavex.smallpushpin.main.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyAdverDataObsever;

/**
 * 广告banner相关的 Contract
 */
public interface AdverBannerContract {

    /**
     * model 接口
     * 网络相关的操作
     */
    interface IAdverBannerModel extends IBaseModel {
        /**
         * 获取广告条数据
         */
        void getAdverBannerData(String jsonData, LifecycleProvider lifecycleProvider, MyAdverDataObsever<String> callback);

        /**
         * 获取主广告条数据
         */
        void getAdverMainData(String jsonData, LifecycleProvider lifecycleProvider, MyAdverDataObsever<String> callback);

        /**
         * 获取主广告弹窗数据
         */
        void getAdverMainPopData(String jsonData, LifecycleProvider lifecycleProvider, MyAdverDataObsever<String> callback);

        /**
         * 获取开机键广告弹窗数据
         */
        void getAdverStartKeyData(String jsonData, LifecycleProvider lifecycleProvider, MyAdverDataObsever<String> callback);
    }

    /**
     * View 相关的操作
     * 更新界面相关的
     */
    interface IAdverBannerView extends IBaseView {
        /**
         * 显示广告条数据
         */
        void showAdverBannerInfo(String info);

        /**
         * 显示主广告条数据
         */
        void showAdverMainInfo(String info);

        /**
         * 显示主广告弹窗数据
         */
        void showAdverMainPopInfo(String info);

        /**
         * 显示开机键广告弹窗数据
         */
        void showStartKeyInfo(String info);
    }

    /**
     * Presenter
     * 连接model 与 view
     */
    interface IAdverBannerPresenter extends IBasePresenter {
        /**
         * 获取广告条数据
         */
        void getAdverBannerFromNet(String jsonData, LifecycleProvider lifecycleProvider);

        /**
         * 获取主广告条数据
         */
        void getAdverMainFromNet(String jsonData, LifecycleProvider lifecycleProvider);

        /**
         * 获取主广告弹窗数据
         */
        void getAdverMainPopFromNet(String jsonData, LifecycleProvider lifecycleProvider);

        /**
         * 获取开机键广告弹窗数据
         */
        void getAdverStartKeyFromNet(String jsonData, LifecycleProvider lifecycleProvider);
    }
}
