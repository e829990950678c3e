/*
 * Implements the notice model by passing the id, lifecycle provider and observer unchanged to
 * HttpHelper's getNoticeInfoResult, which calls the observer back.
 */
package com.norvavex.smallpushpin.mine.notice.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.notice.contract.NoticeContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class NoticeModel implements NoticeContract.INoticeModel {

    @Override
    public void getNoticeData(String sysNoticeId, LifecycleProvider provider, MyDataObsever<String> observer) {
        HttpHelper.getInstance().getNoticeInfoResult(sysNoticeId,provider,observer);
    }
}
