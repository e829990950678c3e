/*
 * Declares the three roles for fetching user details: the view takes the raw response string, the
 * presenter starts a request from a URL and lifecycle provider, and the model runs it and reports
 * through a MyDataObsever<String> callback.
 */
package com.norvavex.smallpushpin.mine.account.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface GetUserDetailContract {

    interface  IUserDetailView extends IBaseView
    {
        void showUserDetailInfo(String response);
    }

    interface IUserDetailPresenter extends IBasePresenter
    {
        /**
         * The provider is handed on to the model together with the URL.
         */
        void getUserDetailFromNet(String url, LifecycleProvider provider);
    }

    interface IGetUserDetailModel extends IBaseModel{
            void GetUserDetailData(String url, LifecycleProvider provider, MyDataObsever<String>  callback);
    }
}
