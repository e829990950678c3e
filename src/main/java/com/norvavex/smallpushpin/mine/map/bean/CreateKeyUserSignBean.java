/*
 * Reuses the record type of CardRecorrdListBean for its data, which is where PunchClockActivity
 * reads getSignTime.
 */
package com.norvavex.smallpushpin.mine.map.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

/**
 * 打卡结果（/createKeyUserSign）：data 为刚记下的这条打卡记录
 */
public class CreateKeyUserSignBean extends ResBaseBean {

    private CardRecorrdListBean.DataBean data;

    public CardRecorrdListBean.DataBean getData() {
        return data;
    }
}
