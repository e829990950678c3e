/*
 * Keeps a saved ad pop-up as one string, advermainpopinfo, beside a Long id; the accessors pass it
 * through unchanged, null included.
 */
package com.norvavex.smallpushpin.greendao.bean;

/**
 * 广告弹窗保存实体类(Banner Main)
 */

public class AdverMainPopDaoBean {
    private Long id;
    private String advermainpopinfo;

    public AdverMainPopDaoBean(Long id, String advermainpopinfo) {
        this.id = id;
        this.advermainpopinfo = advermainpopinfo;
    }


    /**
     * Fills only the string, so id stays null until setId is called.
     */
    public AdverMainPopDaoBean(String advermainpopinfo) {
        this.advermainpopinfo = advermainpopinfo;
    }

    public AdverMainPopDaoBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdvermainpopinfo() {
        return advermainpopinfo;
    }

    public void setAdvermainpopinfo(String advermainpopinfo) {
        this.advermainpopinfo = advermainpopinfo;
    }
}
