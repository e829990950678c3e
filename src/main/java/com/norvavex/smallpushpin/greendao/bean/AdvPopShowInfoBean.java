/*
 * Holds one record of an ad-page pop-up being shown: position, community, plan and material ids, a
 * phone string and a list of AdvShowTimeBean entries. Apart from id, the fields are public, so
 * callers can read or write them directly as well as through the accessors, which add no checks.
 */
package com.norvavex.smallpushpin.greendao.bean;

import java.util.List;

/**
 * 广告页的弹窗打开数据
 */

public class AdvPopShowInfoBean {

    private Long id;
    public String appPositionId;//广告位置Id
    public String buildingId;//所在小区Id
    public String appPlanId;//广告计划Id
    public String matId;//广告素材Id
    /**
     * The constructor, getTimes and setTimes neither copy nor wrap this list, so a change made
     * through any holder of the same list shows up in this bean, and null is kept as null.
     */
    public List<AdvShowTimeBean> times;
    public String phone;

    public AdvPopShowInfoBean(Long id, String appPositionId, String buildingId, String appPlanId, String matId, List<AdvShowTimeBean> times, String phone) {
        this.id = id;
        this.appPositionId = appPositionId;
        this.buildingId = buildingId;
        this.appPlanId = appPlanId;
        this.matId = matId;
        this.times = times;
        this.phone = phone;
    }

    public AdvPopShowInfoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppPositionId() {
        return appPositionId;
    }

    public void setAppPositionId(String appPositionId) {
        this.appPositionId = appPositionId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getAppPlanId() {
        return appPlanId;
    }

    public void setAppPlanId(String appPlanId) {
        this.appPlanId = appPlanId;
    }

    public String getMatId() {
        return matId;
    }

    public void setMatId(String matId) {
        this.matId = matId;
    }

    public List<AdvShowTimeBean> getTimes() {
        return times;
    }

    public void setTimes(List<AdvShowTimeBean> times) {
        this.times = times;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
