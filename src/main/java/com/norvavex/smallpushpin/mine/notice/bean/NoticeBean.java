/*
 * Holds a list of building notices. Each notice has its id, name, content, creation time and read
 * flag, and the list and string fields stay null unless the reply sets them.
 */
package com.norvavex.smallpushpin.mine.notice.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

import java.util.List;

/**
 * 楼栋公告列表（/queryBuildingNotice）：每条公告带已读标记
 */
public class NoticeBean extends ResBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String content;
        private String createdTime;
        /**
         * Primitive, so a notice without the flag counts as unread.
         */
        private boolean haveRead;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public boolean isHaveRead() {
            return haveRead;
        }
    }
}
