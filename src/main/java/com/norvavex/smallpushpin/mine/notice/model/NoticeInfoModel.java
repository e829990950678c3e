/*
 * Implements the detail model by passing each request straight to the shared HttpHelper instance,
 * adding nothing of its own. The id, the lifecycle provider and the observer go through unchanged,
 * so all results and errors reach the caller's observer from HttpHelper.
 */
package com.norvavex.smallpushpin.mine.notice.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.notice.contract.NoticeInfoContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class NoticeInfoModel implements NoticeInfoContract.INoticeInfoModel {

    @Override
    public void getNoticeInfoData(String sysMsgId, LifecycleProvider provider, MyDataObsever<String> observer) {
        HttpHelper.getInstance().getNoticeDetailResult(sysMsgId,provider,observer);
    }

    @Override
    public void raadBuildingNoticeInfoData(String noticeId, LifecycleProvider provider, MyDataObsever<String> observer) {
        HttpHelper.getInstance().readBuildingNoticeResult(noticeId,provider,observer);
    }
}
