/*
 * Lays out the leave list request as presenter, view and model interfaces built on the shared base
 * MVP types, with results passed as a String.
 */
package com.norvavex.smallpushpin.mine.leave.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface LeaveListContract {

    interface ILeaveListPresenter extends IBasePresenter {

        /**
         * Mirrors the model's first two parameters, so an implementation can hand them on
         * unchanged along with its own observer.
         */
        void getLeaveListFromNet(String paramMap, LifecycleProvider lifecycleProvider);

    }


    interface ILeaveListView extends IBaseView {

        void showLeaveListInfo(String info);

    }

    interface ILeaveListModel extends IBaseModel {

        void getLeaveListData(String paramMap,
                                LifecycleProvider lifecycleProvider,
                                MyDataObsever<String> observer);
    }

}
