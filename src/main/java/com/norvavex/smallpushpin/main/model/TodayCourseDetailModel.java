/*
 * Forwards a request for today's course detail to HttpHelper.getTodayCourseDetailResult, passing
 * tag, lifecycle and observer unchanged. Nothing is returned, and the detail reaches the caller
 * only through dataObsever.
 */
package com.norvavex.smallpushpin.main.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.TodayCourseDetailContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class TodayCourseDetailModel implements TodayCourseDetailContract.ITodayCourseDetailModel {
    @Override
    public void getTodayCourseDetailData(String tag, LifecycleProvider lifecycle, MyDataObsever<String> dataObsever) {
        //1 调用HttpHelper.getInstance()
        //2 调用tag所对应的接口方法，把tag接上
        //3 参数3固定为：lifecycle ，dataObsever
        HttpHelper.getInstance().getTodayCourseDetailResult(tag, lifecycle, dataObsever);
    }
}
