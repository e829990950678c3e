/*
 * Wraps a banner ad's data as a single string, adverbannerinfo, alongside a Long id; nothing here
 * parses or checks the string.
 */
package com.norvavex.smallpushpin.greendao.bean;

/**
 * 广告条的实体类(Banner)
 */

public class AdverBannerBean {
    private Long id;
    private String adverbannerinfo ;

    public AdverBannerBean(Long id, String adverbannerinfo) {
        this.id = id;
        this.adverbannerinfo = adverbannerinfo;
    }

    /**
     * Sets only the info string, so id stays null until setId is called.
     */
    public AdverBannerBean(String adverbannerinfo) {
        this.adverbannerinfo = adverbannerinfo;
    }

    public AdverBannerBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdverbannerinfo() {
        return adverbannerinfo;
    }

    public void setAdverbannerinfo(String adverbannerinfo) {
        this.adverbannerinfo = adverbannerinfo;
    }
}
