/*
 * Holds one record of an ad page being displayed, with the same fields as the pop-up show record:
 * position, community, plan and material ids, a list of AdvShowTimeBean entries and a phone
 * string. Apart from id, the fields are public and the accessors add no checks. Of the three
 * constructors, only the seven-argument one sets id.
 */
package com.norvavex.smallpushpin.greendao.bean;

import java.util.List;

/**
 * 广告页展示数据
 */

public class AdvShowInfoBean {

    private Long id;
    public String appPositionId;//广告位置Id
    public String buildingId;//所在小区Id
    public String appPlanId;//广告计划Id
    public String matId;//广告素材Id
    /**
     * No constructor or accessor copies this list, so the bean and its caller share one instance,
     * and null is stored and returned as is.
     */
    public List<AdvShowTimeBean> times;
    public String phone;

    public AdvShowInfoBean(Long id, String appPositionId, String buildingId, String appPlanId, String matId, List<AdvShowTimeBean> times, String phone) {
        this.id = id;
        this.appPositionId = appPositionId;
        this.buildingId = buildingId;
        this.appPlanId = appPlanId;
        this.matId = matId;
        this.times = times;
        this.phone = phone;
    }

    /**
     * Takes the same arguments as the full constructor minus the leading id, so id stays null
     * until setId is called.
     */
    public AdvShowInfoBean(String appPositionId, String buildingId, String appPlanId, String matId, List<AdvShowTimeBean> times, String phone) {
        this.appPositionId = appPositionId;
        this.buildingId = buildingId;
        this.appPlanId = appPlanId;
        this.matId = matId;
        this.times = times;
        this.phone = phone;
    }

    public AdvShowInfoBean() {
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
