/*
 * Declares the three roles for loading head-portrait data with a token. The presenter's
 * getDataFromNet matches the model's getServerData minus the observer, and the view's
 * showHeadPortraitData receives the server reply as an unparsed String.
 */
package com.norvavex.smallpushpin.mine.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface HeadPortraitContract {

    interface IHeadPortraitModel extends IBaseModel {
        /**
         * The reply is passed to the MyDataObsever rather than returned, so callers must handle it
         * asynchronously.
         */
        void getServerData(String token, LifecycleProvider provider,
                           MyDataObsever<String> observer);
    }

    interface IHeadPortraitPresenter extends IBasePresenter {
        void getDataFromNet(String token, LifecycleProvider provider);
    }

    interface IHeadPortraitView extends IBaseView {
        void showHeadPortraitData(String result);
    }
}
