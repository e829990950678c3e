/*
 * Holds one ad pop-up click record from the ad page: position, community, plan and material ids,
 * start and end times, a link-status value and a phone string. The class only stores and returns
 * values, and no setter parses, trims or checks them, so null and empty strings pass through
 * unchanged. All fields are private and reachable only through the getter and setter pairs.
 */
package com.norvavex.smallpushpin.greendao.bean;

/**
 * 广告页的广告弹窗点击数据
 */

public class AdvPopClickInfoBean {


    /**
     * Boxed Long rather than long, so it can be null, and it stays null when the no-argument
     * constructor is used and setId is never called.
     */
    private Long id;
    private String appPositionId;//广告位置Id
    private String buildingId;//所在小区Id
    private String appPlanId;//广告计划Id
    private String matId;//广告素材Id
    /**
     * Both times are kept as text, and nothing here converts them or checks that the start comes
     * before the end.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String openLinkStatus;//是否跳转链接状态值
    private String phone;

    /**
     * Arguments are positional and all but id are strings, so swapping two of them still compiles
     * but fills the wrong fields.
     */
    public AdvPopClickInfoBean(Long id, String appPositionId, String buildingId, String appPlanId, String matId, String startTime, String endTime, String openLinkStatus, String phone) {
        this.id = id;
        this.appPositionId = appPositionId;
        this.buildingId = buildingId;
        this.appPlanId = appPlanId;
        this.matId = matId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.openLinkStatus = openLinkStatus;
        this.phone = phone;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public AdvPopClickInfoBean() {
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOpenLinkStatus() {
        return openLinkStatus;
    }

    public void setOpenLinkStatus(String openLinkStatus) {
        this.openLinkStatus = openLinkStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
