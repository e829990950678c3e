/*
 * Row of the KEY_USE_DATA_BEAN table, mapped by keyUseDataBeanDao. Device MAC, code and use time
 * are stored as plain strings. A null id lets an insert take SQLite's next row id, which the DAO
 * then writes back through setId.
 */
package com.norvavex.smallpushpin.greendao.bean;

public class keyUseDataBean {
    private Long id;
    private String deviceMac;
    private String code;
    private String useTime;

    public keyUseDataBean(Long id, String deviceMac, String code, String useTime) {
        this.id = id;
        this.deviceMac = deviceMac;
        this.code = code;
        this.useTime = useTime;
    }

    public keyUseDataBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
