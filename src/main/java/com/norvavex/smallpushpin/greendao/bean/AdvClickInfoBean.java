/*
 * Adds no fields or logic: both constructors pass straight to AdvPopClickInfoBean, so each row
 * holds the same nine values in a table of its own.
 */
package com.norvavex.smallpushpin.greendao.bean;

/**
 * Same record as AdvPopClickInfoBean, kept in its own table.
 */
public class AdvClickInfoBean extends AdvPopClickInfoBean {

    public AdvClickInfoBean(Long id, String appPositionId, String buildingId, String appPlanId, String matId, String startTime, String endTime, String openLinkStatus, String phone) {
        super(id, appPositionId, buildingId, appPlanId, matId, startTime, endTime, openLinkStatus, phone);
    }

    public AdvClickInfoBean() {
    }
}
