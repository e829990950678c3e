/*
 * Holds one page of clock-in records together with the total count. Each record keeps its sign
 * time as a string and a status code. The record type also serves as the data of
 * CreateKeyUserSignBean.
 */
package com.norvavex.smallpushpin.mine.map.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

import java.util.List;

/**
 * 打卡记录（/querySignList）：totalCount 为符合条件的总条数，data 为当前页；status 1 为正常
 */
public class CardRecorrdListBean extends ResBaseBean {

    private int totalCount;
    private List<DataBean> data;

    public int getTotalCount() {
        return totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String signTime;
        private int status;

        public String getSignTime() {
            return signTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
