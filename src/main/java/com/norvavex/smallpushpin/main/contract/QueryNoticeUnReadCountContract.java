/*
 * Contract for querying the unread notice count. The presenter method takes JSON and a
 * LifecycleProvider, the model method takes those plus a MyDataObsever<String> callback, and the
 * view method is handed the response as a single String.
 */
package com.norvavex.smallpushpin.main.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * 查询未读公告接口
 */
public interface QueryNoticeUnReadCountContract {

    /**
     * model 接口
     * 网络相关的操作
     */
    interface IQueryNoticeUnReadCountModel extends IBaseModel {
        /**
         * The result reaches the caller only through the callback, since nothing is returned; the
         * LifecycleProvider comes from RxLifecycle.
         */
        void getQueryNoticeUnReadCountData(String jsonData, LifecycleProvider lifecycleProvider, MyDataObsever<String> callback);
    }

    /**
     * View 相关的操作
     * 更新界面相关的
     */
    interface IQueryNoticeUnReadCountView extends IBaseView {
        /**
         * Takes the response as an unparsed String; reading the count out of it is left to the
         * implementer.
         */
        void showQueryNoticeUnReadCountInfo(String info);
    }

    /**
     * Presenter
     * 连接model 与 view
     */
    interface IQueryNoticeUnReadCountPresenter extends IBasePresenter {
        /**
         * 获取未读公告数量
         */
        void getQueryNoticeUnReadCountFromNet(String jsonData, LifecycleProvider lifecycleProvider);
    }
}
