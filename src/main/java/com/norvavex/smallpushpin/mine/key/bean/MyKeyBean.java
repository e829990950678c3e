/*
 * List of the user's keys, each with a name, a validity window, a device id and the lock MAC.
 */
package com.norvavex.smallpushpin.mine.key.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

import java.util.List;

/**
 * 我的钥匙列表：data 为钥匙，mac 为锁的 MAC（无冒号）
 */
public class MyKeyBean extends ResBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Begin and end times stay as the server's strings; nothing here parses or compares them.
         */
        private String beginTime;
        private String endTime; //为空表示永久有效
        private String deviceId;
        /**
         * Being without colons, a value such as AABBCCDDEEFF must be reformatted before it is
         * compared with a colon form like AA:BB:CC:DD:EE:FF.
         */
        private String mac;

        public String getName() {
            return name;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getMac() {
            return mac;
        }
    }
}
