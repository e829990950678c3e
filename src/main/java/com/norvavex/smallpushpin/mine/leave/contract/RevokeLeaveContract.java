/*
 * Covers revoking a leave: the presenter call takes a String paramMap and a LifecycleProvider, the
 * model call adds a MyDataObsever<String>, and the view receives the String outcome.
 */
package com.norvavex.smallpushpin.mine.leave.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface RevokeLeaveContract {

    interface IRevokeLeavePresenter extends IBasePresenter {

        void getRevokeLeaveFromNet(String paramMap, LifecycleProvider lifecycleProvider);

    }


    interface IRevokeLeaveView extends IBaseView {

        void showRevokeLeaveInfo(String info);

    }

    interface IRevokeLeaveModel extends IBaseModel {

        /**
         * lifecycleProvider, from RxLifecycle, lets the request be bound to a component's
         * lifecycle.
         */
        void getRevokeLeaveData(String paramMap,
                                LifecycleProvider lifecycleProvider,
                                MyDataObsever<String> observer);
    }

}
