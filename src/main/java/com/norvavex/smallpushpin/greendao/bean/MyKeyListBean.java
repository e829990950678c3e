/*
 * Holds key-list data as one string in the field adverbannerinfo, beside a Long id; the accessors
 * pass it through unchanged.
 */
package com.norvavex.smallpushpin.greendao.bean;

/**
 * 钥匙列表实体类(Key)
 */

public class MyKeyListBean {
    private Long id;
    private String adverbannerinfo;

    /**
     * Sets only the string, so id stays null until setId is called.
     */
    public MyKeyListBean(String adverbannerinfo) {
        this.adverbannerinfo = adverbannerinfo;
    }

    public MyKeyListBean(Long id, String adverbannerinfo) {
        this.id = id;
        this.adverbannerinfo = adverbannerinfo;
    }

    public MyKeyListBean() {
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
