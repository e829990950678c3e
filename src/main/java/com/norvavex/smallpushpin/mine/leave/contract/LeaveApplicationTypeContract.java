/*
 * Sets out the request for leave application types: a presenter call with a String paramMap and a
 * LifecycleProvider, a model call taking those plus a MyDataObsever<String>, and a view method
 * receiving a String.
 */
package com.norvavex.smallpushpin.mine.leave.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface LeaveApplicationTypeContract {

    interface ILeaveApplicationTypePresenter extends IBasePresenter {

        /**
         * paramMap is a single String, not a map; the RxLifecycle provider can tie the request to
         * a lifecycle.
         */
        void getLeaveApplicationTypeFromNet(String paramMap, LifecycleProvider lifecycleProvider);

    }


    interface ILeaveApplicationTypeView extends IBaseView {

        void showLeaveApplicationTypeInfo(String info);

    }

    interface ILeaveApplicationTypeModel extends IBaseModel {

        void getLeaveApplicationTypeData(String paramMap,
                                    LifecycleProvider lifecycleProvider,
                                    MyDataObsever<String> observer);
    }

}
