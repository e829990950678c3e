/*
 * Parsed building list: each DataBean is one building with its id and name, the user's key user
 * name, type and type name there, a privilege type, a badge string and three flags. Long and Short
 * fields are boxed and may be null when absent, while the three boolean flags are primitives and
 * read false unless set.
 */
package com.norvavex.smallpushpin.main.bean;

import java.util.List;

/**
 * 全部楼栋（/queryBuildingList）：用户所在的楼栋及他在各楼栋下的身份
 */
public class AllBuildingNameBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private Long buildingId;
        private String name;
        private boolean isBluetoothOpen;
        private String badge;
        private String keyUserName;
        private boolean isDeviceConfig;
        private boolean isPasswordConfig;
        private Short keyUserType;
        private String keyUserTypeName;
        /**
         * Callers comparing keyUserType or privilegeType must handle null before unboxing.
         */
        private Short privilegeType;

        public Long getBuildingId() {
            return buildingId;
        }

        public String getName() {
            return name;
        }

        public boolean isBluetoothOpen() {
            return isBluetoothOpen;
        }

        public String getBadge() {
            return badge;
        }

        public String getKeyUserName() {
            return keyUserName;
        }

        public boolean isIsDeviceConfig() {
            return isDeviceConfig;
        }

        public boolean isIsPasswordConfig() {
            return isPasswordConfig;
        }

        public Short getKeyUserType() {
            return keyUserType;
        }

        public String getKeyUserTypeName() {
            return keyUserTypeName;
        }

        public Short getPrivilegeType() {
            return privilegeType;
        }
    }
}
