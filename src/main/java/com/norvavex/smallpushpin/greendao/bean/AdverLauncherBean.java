/*
 * Keeps the launch-page ad data as one opaque string, adverlauncherinfo, next to a Long id; the
 * accessors store and return it without parsing.
 */
package com.norvavex.smallpushpin.greendao.bean;

/**
 * 起播页广告实体类(Launcher)
 */

public class AdverLauncherBean {
    private Long id;
    private String adverlauncherinfo;

    public AdverLauncherBean(Long id, String adverlauncherinfo) {
        this.id = id;
        this.adverlauncherinfo = adverlauncherinfo;
    }

    /**
     * Fills only the string, so id stays null until setId is called.
     */
    public AdverLauncherBean(String adverlauncherinfo) {
        this.adverlauncherinfo = adverlauncherinfo;
    }

    public AdverLauncherBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdverlauncherinfo() {
        return adverlauncherinfo;
    }

    public void setAdverlauncherinfo(String adverlauncherinfo) {
        this.adverlauncherinfo = adverlauncherinfo;
    }
}
