/*
 * Wraps a single adver string, set by the constructor or setAdver and returned unchanged by
 * getAdver.
 */
package com.norvavex.smallpushpin.main.bean;

public class MainAdverBean {
    private String adver;

    public String getAdver() {
        return adver;
    }

    public void setAdver(String adver) {
        this.adver = adver;
    }

    public MainAdverBean(String adver) {
        this.adver = adver;
    }
}
