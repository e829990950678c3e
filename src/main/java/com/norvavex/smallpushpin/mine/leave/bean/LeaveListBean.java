/*
 * Holds the parsed list of the user's leave applications. The outer bean carries the list, and
 * each nested item keeps one application's id, its status code with a display name, the leave type
 * name, the date range and the creation time, all read only through getters.
 */
package com.norvavex.smallpushpin.mine.leave.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

import java.util.List;

/**
 * Reply of /queryBuildingLeaveApplication: the user's leave applications in the default building.
 */
public class LeaveListBean extends ResBaseBean {

    /**
     * Stays null unless the parsed reply fills it, so callers check it before iterating.
     */
    private List<BuildingLeaveApplicationListBean> buildingLeaveApplicationList;

    public List<BuildingLeaveApplicationListBean> getBuildingLeaveApplicationList() {
        return buildingLeaveApplicationList;
    }

    public static class BuildingLeaveApplicationListBean {
        private long id;
        private int status;         //2 审核中 3 已通过 4 已驳回 5 已撤销
        private String statusName;
        private String typeName;
        /**
         * Dates stay strings exactly as the reply gives them, and nothing here parses or compares
         * them.
         */
        private String beginDate;
        private String endDate;
        private String createdTime;

        public long getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getCreatedTime() {
            return createdTime;
        }
    }
}
