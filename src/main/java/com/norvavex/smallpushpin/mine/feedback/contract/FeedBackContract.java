/*
 * Declares the three roles of the feedback screen: the view shows the result, the presenter starts
 * the request, and the model performs it with a lifecycle provider and a result observer.
 */
package com.norvavex.smallpushpin.mine.feedback.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface FeedBackContract {
    interface IFeedBackModel extends IBaseModel{
        void getFeedBackData(String params, LifecycleProvider lifecycleProvider, MyDataObsever<String> mDataObsever);
    }

    interface IFeedBackView extends IBaseView{
        /**
         * Receives the string the presenter gets on success; failure text goes to showNetError,
         * which comes from IBaseView.
         */
        void showFeedBackInfo(String base64result);
    }

    interface IFeedBackPresenter extends IBasePresenter{
        void getFeedBackFromNet(String params, LifecycleProvider lifecycleProvider);
    }
}
