/*
 * Describes the leave detail request as three interfaces whose String-based methods line up: the
 * presenter gets parameters and a lifecycle, the model gets them plus a String observer, and the
 * view takes the String.
 */
package com.norvavex.smallpushpin.mine.leave.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface LeaveDetailContract {

    interface ILeaveDetailPresenter extends IBasePresenter {

        void getLeaveDetailFromNet(String paramMap, LifecycleProvider lifecycleProvider);

    }


    interface ILeaveDetailView extends IBaseView {

        void showLeaveDetailInfo(String info);

    }

    interface ILeaveDetailModel extends IBaseModel {

        /**
         * With a void return, observer is the route for the String result.
         */
        void getLeaveDetailData(String paramMap,
                                LifecycleProvider lifecycleProvider,
                                MyDataObsever<String> observer);
    }

}
