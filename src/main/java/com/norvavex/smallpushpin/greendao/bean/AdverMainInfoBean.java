/*
 * Carries a banner click report as one string, advermaininfo, with a Long id; the class neither
 * builds nor reads the string's contents.
 */
package com.norvavex.smallpushpin.greendao.bean;

/**
 * 广告Banner的点击上报实体类(Main)
 */

public class AdverMainInfoBean {
    private Long id;
    private String advermaininfo;

    public AdverMainInfoBean(Long id, String advermaininfo) {
        this.id = id;
        this.advermaininfo = advermaininfo;
    }

    /**
     * Sets only advermaininfo, so id stays null until setId is called.
     */
    public AdverMainInfoBean(String advermaininfo) {
        this.advermaininfo = advermaininfo;
    }

    public AdverMainInfoBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdvermaininfo() {
        return advermaininfo;
    }

    public void setAdvermaininfo(String advermaininfo) {
        this.advermaininfo = advermaininfo;
    }
}
