/*
 * Contract for listing all buildings. A presenter method takes request JSON and a
 * LifecycleProvider, a model method adds a MyDataObsever<String> callback, and a view method
 * accepts the resulting String; the interfaces extend the base MVP types.
 */
package com.norvavex.smallpushpin.main.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * 查询楼栋列表相关的 Contract
 */
public interface QueryAllBuildingListContract {

    /**
     * model 接口
     * 网络相关的操作
     */
    interface IQueryAllBuildingListModel extends IBaseModel {
        /**
         * A void method, so the building list arrives only through the callback, and the
         * lifecycleProvider is the RxLifecycle binding for the request.
         */
        void getQueryAllBuildingListData(String jsonData, LifecycleProvider lifecycleProvider, MyDataObsever<String> callback);
    }

    /**
     * View 相关的操作
     * 更新界面相关的
     */
    interface IQueryAllBuildingListView extends IBaseView {
        /**
         * Gets the building list as a raw String and leaves parsing to the implementer.
         */
        void showQueryAllBuildingListInfo(String info);
    }

    /**
     * Presenter
     * 连接model 与 view
     */
    interface IQueryAllBuildingListPresenter extends IBasePresenter {
        /**
         * 查询所有的楼栋信息
         */
        void getQueryAllBuildingListFromNet(String jsonData, LifecycleProvider lifecycleProvider);
    }
}
