/*
 * Defines the view, model and presenter roles of the new-version screen. The presenter takes a
 * request string and a lifecycle provider and passes them to the model along with a MyDataObsever
 * callback. A string delivered to that callback reaches the view through showNewVersionInfo.
 */
package com.norvavex.smallpushpin.mine.about.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface NewVersionContract {
    interface INewVersionView extends IBaseView {

        /**
         * 展示新版信息
         *
         * @param result
         */
        void showNewVersionInfo(String result);
    }

    /**
     * The fetch returns nothing, so its outcome arrives only through the observer passed in, after
     * the call has already returned.
     */
    interface INewVersionModel extends IBaseModel {

        /**
         * 获取新版信息
         *
         * @param s
         * @param lifecycleProvider
         * @param myDataObsever
         */
        void getNewVersionData(String s, LifecycleProvider lifecycleProvider, MyDataObsever<String> myDataObsever);
    }

    interface INewVersionPresenter extends IBasePresenter {

        /**
         * 从网络获取新版信息
         *
         * @param s
         * @param lifeCycleProvider
         */
        void getNewVersionFromNet(String s, LifecycleProvider lifeCycleProvider);
    }

}
