/*
 * Holds the clock-in building's name and address inside data. PunchClockActivity treats a null
 * data as no location and shows the two fields in its tip line.
 */
package com.norvavex.smallpushpin.mine.map.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

/**
 * 打卡楼栋的位置（/getBuildingDetail）
 */
public class BuildingLocationDetailBean extends ResBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String address;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
