/*
 * Feedback model that passes the request string, the lifecycle provider and the observer unchanged
 * to the shared HttpHelper instance, so the request and result delivery happen inside that helper.
 */
package com.norvavex.smallpushpin.mine.feedback.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.feedback.contract.FeedBackContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class FeedBackModel implements FeedBackContract.IFeedBackModel {
    @Override
    public void getFeedBackData(String params, LifecycleProvider lifecycleProvider, MyDataObsever<String> mDataObsever) {
        HttpHelper.getInstance().getFeedbackResult(params,lifecycleProvider,mDataObsever);
    }
}
