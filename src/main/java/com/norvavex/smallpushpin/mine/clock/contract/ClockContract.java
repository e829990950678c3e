/*
 * Declares the three roles for fetching clock data. A presenter receives a token and lifecycle
 * provider, the model delivers the server's reply as a String to a MyDataObsever, and the view
 * receives that String through showClockInfo.
 */
package com.norvavex.smallpushpin.mine.clock.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface ClockContract {

    interface IClockModel extends IBaseModel {
        /**
         * The provider lets the request's RxJava stream be bound to a screen's lifecycle, and the
         * observer receives the raw String result.
         */
        void getClockData(String token, LifecycleProvider provider,
                          MyDataObsever<String> observer);
    }

    interface IClockPresenter extends IBasePresenter {
        void getClockFromNet(String token, LifecycleProvider provider);
    }

    interface IClockView extends IBaseView {
        void showClockInfo(String result);
    }
}
