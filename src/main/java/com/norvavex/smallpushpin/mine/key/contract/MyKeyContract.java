/*
 * Declares the three roles of the key screen. The model runs network requests, the presenter takes
 * a command plus lifecycle provider from the view, and the view receives the response body as a
 * raw String. Each request type has one method at every layer, so adding a request means extending
 * all three interfaces.
 */
package com.norvavex.smallpushpin.mine.key.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface MyKeyContract {
    interface IMyKeyModel extends IBaseModel {
        /**
         * The command travels as a String all the way down to the request.
         */
        void getMyKeyData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> iMydataObsever);
        void getSingleKeyData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> iMydataObsever);
    }

    interface IMyKeyView extends IBaseView {
        /**
         * Both view callbacks receive the unparsed response string, so any parsing is left to the
         * view.
         */
        void showMyKeyInfo(String resultData);
        void showSingleKeyInfo(String resultData);
    }

    interface IMyKeyPresenter extends IBasePresenter {
        void getMyKeyFromNet(String command, LifecycleProvider lifecycleProvider);
        void getSingleKeyFromNet(String command, LifecycleProvider lifecycleProvider);
    }
}
