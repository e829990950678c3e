/*
 * Nested reply for a page of building devices: data holds a total count and the device list for
 * the current page. Each device carries an id, name, MAC, position text, code and an int status.
 */
package com.norvavex.smallpushpin.mine.binddevice.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

import java.util.List;

/**
 * 楼栋设备列表（分页）：status 为 2 表示已绑定
 */
public class QuaryBuildDeviceBean extends ResBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept apart from the list, so on a paged reply it need not equal the size of
         * buildingDeviceList.
         */
        private int totalCount;
        private List<BuildingDeviceListBean> buildingDeviceList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<BuildingDeviceListBean> getBuildingDeviceList() {
            return buildingDeviceList;
        }

        public static class BuildingDeviceListBean {
            private long id;
            private String name;
            /**
             * Kept as the string the server sends; no format is checked here.
             */
            private String mac;
            private String positionDescription;
            private String code;
            /**
             * The only meaning given for this code is 2 for bound, so compare against 2 rather
             * than treat it as a flag.
             */
            private int status;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMac() {
                return mac;
            }

            public String getPositionDescription() {
                return positionDescription;
            }

            public String getCode() {
                return code;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
