/*
 * Declares the roles for the notice detail screen, which makes two separate requests. One request
 * fetches a notice's details. The other, named raadBuilding, sends a message id and hands the
 * resulting string to raadBuildingNoticeInfoInfo. Each model method takes a LifecycleProvider and
 * a MyDataObsever of String, and the presenter supplies both. The presenter turns the results into
 * calls on the matching view method.
 */
package com.norvavex.smallpushpin.mine.notice.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface NoticeInfoContract  {
    interface INoticeInfoView extends IBaseView {
        void showNoticeInfoInfo(String data);

        void raadBuildingNoticeInfoInfo(String data);
    }

    interface INoticeInfoModel extends IBaseModel {
        void getNoticeInfoData(String sysMsgId, LifecycleProvider provider, MyDataObsever<String> observer);

        void raadBuildingNoticeInfoData(String noticeId, LifecycleProvider provider, MyDataObsever<String> observer);
    }

    interface INoticeInfoPresenter extends IBasePresenter {
        void getNoticeInfoFromNet(String sysNoticeId, LifecycleProvider provider);

        void raadBuildingFromNet(String msgId, LifecycleProvider provider);
    }
}
