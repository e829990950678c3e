/*
 * Holds one notice's name, creation time and content inside data, which stays null unless the
 * reply sets it. Unlike the list items of NoticeBean, it has no id or read flag.
 */
package com.norvavex.smallpushpin.mine.notice.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

/**
 * 公告详情（/getBuildingNoticeDetail）
 */
public class NoticeInfoBean extends ResBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String createdTime;
        private String content;

        public String getName() {
            return name;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getContent() {
            return content;
        }
    }
}
