/*
 * Defines the view, model and presenter roles of the version-update screen. The presenter passes
 * the request string and lifecycle provider to the model together with a MyDataObsever. The
 * callback's string then reaches the view through showVersionUpdateInfo.
 */
package com.norvavex.smallpushpin.mine.about.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface VersionUpdateContract {
    interface IVersionUpdateView extends IBaseView{
        /**
         * 展示版本更新信息
         * @param result
         */
        void showVersionUpdateInfo(String result);
    }

    interface IVersionUpdateModel extends IBaseModel{
        /**
         * 获取版本更新信息
         * @param s
         * @param lifecycleProvider
         * @param myDataObsever
         */
        void getVersionUpdateData(String s, LifecycleProvider lifecycleProvider, MyDataObsever<String> myDataObsever);
    }

    /**
     * The presenter receives no observer itself; it must build one that forwards results to its
     * view.
     */
    interface IVersionUpdatePresenter extends IBasePresenter{

        /**
         * 从网络端获取版本更新信息
         * @param s
         * @param lifeCycleProvider
         */
        void getVersionUpdateFromNet(String s, LifecycleProvider lifeCycleProvider);
    }

}
