/*
 * Parsed user-detail reply whose data object carries two flags, read through getters that are
 * named isIsDeviceConfig and isIsPasswordConfig.
 */
package com.norvavex.smallpushpin.mine.about.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

/**
 * 用户详情（/getUserDetail）中“我的”页面读取的配置项
 */
public class GetUserDetailBean extends ResBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        // 设备是否配置
        private boolean isDeviceConfig;
        // 密码是否已经配置
        private boolean isPasswordConfig;

        public boolean isIsDeviceConfig() {
            return isDeviceConfig;
        }

        public boolean isIsPasswordConfig() {
            return isPasswordConfig;
        }
    }
}
