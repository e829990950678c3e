/*
 * Declares the three roles for the send-mail request: the view takes the raw response string, the
 * presenter starts the request from a URL and lifecycle provider, and the model runs it and
 * reports through a MyDataObsever<String> callback.
 */
package com.norvavex.smallpushpin.mine.account.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface SendMailContract {

    interface  ISendMailView extends IBaseView
    {
        void showSendMailInfo(String response);
    }

    interface ISendMailPresenter extends IBasePresenter
    {
        void getSendMailFromNet(String url,LifecycleProvider provider);
    }

    interface ISendMailModel extends IBaseModel{
        /**
         * Results reach the presenter only through the callback.
         */
        void getSendMailData(String url, LifecycleProvider provider, MyDataObsever<String>  callback);
    }

}
