/*
 * Defines the roles for creating a leave application. The presenter's entry point takes the same
 * String paramMap and LifecycleProvider that the model needs, so it can forward them. The model
 * answers through a String observer, and the view takes a String.
 */
package com.norvavex.smallpushpin.mine.leave.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface CreateLeaveApplicationContract {

    interface ICreateLeaveApplicationPresenter extends IBasePresenter {

        void getCreateLeaveApplicationFromNet(String paramMap, LifecycleProvider lifecycleProvider);

    }


    interface ICreateLeaveApplicationView extends IBaseView {

        void showCreateLeaveApplicationInfo(String info);

    }

    interface ICreateLeaveApplicationModel extends IBaseModel {

        /**
         * Returns nothing, so the String result comes back through observer.
         */
        void getCreateLeaveApplicationData(String paramMap,
                                           LifecycleProvider lifecycleProvider,
                                           MyDataObsever<String> observer);
    }

}
