/*
 * Contract for fetching one dormitory check-in record's detail. It splits the work into a
 * presenter method taking JSON and a LifecycleProvider, a model method that also takes a
 * MyDataObsever<String> callback, and a view method taking one String.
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
public interface DormitoryClockLogDetailContract {

    /**
     * model 接口
     * 网络相关的操作
     */
    interface IDormitoryClockLogDetailModel extends IBaseModel {
        /**
         * The callback is the only route for the detail result, since the method returns void; the
         * lifecycle provider is passed alongside it.
         */
        void getDormitoryClockLogDetailData(String jsonData, LifecycleProvider lifecycleProvider, MyDataObsever<String> callback);
    }

    /**
     * View 相关的操作
     * 更新界面相关的
     */
    interface IDormitoryClockLogDetailView extends IBaseView {
        /**
         * Shows the detail as the raw String supplied by the implementation, with no parsing
         * required by this contract.
         */
        void showDormitoryClockLogDetailInfo(String info);
    }

    /**
     * Presenter
     * 连接model 与 view
     */
    interface IDormitoryClockLogDetailPresenter extends IBasePresenter {
        /**
         * 获取宿舍打卡记录详情
         */
        void getDormitoryClockLogDetailFromNet(String jsonData, LifecycleProvider lifecycleProvider);
    }
}
