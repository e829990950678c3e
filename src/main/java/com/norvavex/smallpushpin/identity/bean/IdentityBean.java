/*
 * Parsed reply of the user detail request: on top of ResBaseBean it carries one data object
 * holding the avatar string, its review status, the building name and a list of key/value rows.
 * The classes have getters only, so the values are those set when the response was parsed.
 */
package com.norvavex.smallpushpin.identity.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

import java.util.List;

/**
 * 身份审核信息（/getUserDetail）：楼栋名、头像及其审核状态、身份信息行
 */
public class IdentityBean extends ResBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        // 头像审核状态：1 未上传，2 审核中，3 已通过，4 未通过
        private Short avatarStatus;
        private String buildingName;
        private List<UserDetailBean> userDetail;

        public String getAvatar() {
            return avatar;
        }

        public Short getAvatarStatus() {
            return avatarStatus;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public List<UserDetailBean> getUserDetail() {
            return userDetail;
        }

        /**
         * One key/value pair of the identity rows, both strings as the server sends them.
         */
        public static class UserDetailBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
