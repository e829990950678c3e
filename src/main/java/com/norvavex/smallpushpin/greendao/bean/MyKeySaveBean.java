/*
 * Keeps saved key data as one string, mykeysaveinfo, with a Long id; nothing here parses or checks
 * the string.
 */
package com.norvavex.smallpushpin.greendao.bean;

/**
 * 钥匙数据BEAN
 */

public class MyKeySaveBean {
    private Long id;
    private String mykeysaveinfo;

    public MyKeySaveBean(Long id, String mykeysaveinfo) {
        this.id = id;
        this.mykeysaveinfo = mykeysaveinfo;
    }

    /**
     * Fills only mykeysaveinfo, so id stays null until setId is called.
     */
    public MyKeySaveBean(String mykeysaveinfo) {
        this.mykeysaveinfo = mykeysaveinfo;
    }

    public MyKeySaveBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMykeysaveinfo() {
        return mykeysaveinfo;
    }

    public void setMykeysaveinfo(String mykeysaveinfo) {
        this.mykeysaveinfo = mykeysaveinfo;
    }
}
