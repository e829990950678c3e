/*
 * Declares the view, model and presenter roles for loading notice data. The presenter asks the
 * model for data by notice id, and the model reports back through a MyDataObsever of String. The
 * view then receives the raw string in showNoticeInfo or an error through its base type.
 */
package com.norvavex.smallpushpin.mine.notice.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface NoticeContract {

    interface INoticeView extends IBaseView{
        void showNoticeInfo(String data);
    }

    interface INoticeModel extends IBaseModel{
        /**
         * The LifecycleProvider is passed through so the request can be tied to the caller's
         * lifecycle.
         */
        void getNoticeData(String sysMsgId, LifecycleProvider provider, MyDataObsever<String> observer);
    }

    interface INoticePresenter extends IBasePresenter{
        void getNoticeFromNet(String sysNoticeId, LifecycleProvider provider);
    }
}
