/*
 * One leave application as read-only values: an int status and strings for the rest, with dates
 * and times kept in the server's format.
 */
package com.norvavex.smallpushpin.mine.leave.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

/**
 * Reply of /getBuildingLeaveApplication: one leave application.
 */
public class LeaveDetailBean extends ResBaseBean {

    /**
     * A bare int with no constants defined here; its codes come from the server.
     */
    private int status;
    /**
     * Filled only if the reply includes it; otherwise null.
     */
    private String rejectReason;
    private String imageUrl;
    private String keyUserName;
    private String createdTime;
    private String typeName;
    private String beginDate;
    private String endDate;
    private String content;

    public int getStatus() {
        return status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKeyUserName() {
        return keyUserName;
    }

    public String getCreatedTime() {
        return createdTime;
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

    public String getContent() {
        return content;
    }
}
