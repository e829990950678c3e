/*
 * Plain holder for one pair of open and close times, both kept as strings exactly as given, with a
 * Long id that may be null. Values are set through the full constructor or the setters, and
 * nothing here parses or checks them.
 */
package com.norvavex.smallpushpin.greendao.bean;

/**
 * 应用使用时间(打开、关闭)
 */
public class AppUseTimeBean {
    private Long id;
    private String openTime;
    private String closeTime;

    public AppUseTimeBean(Long id, String openTime, String closeTime) {
        this.id = id;
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    public AppUseTimeBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }
}
