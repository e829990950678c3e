/*
 * Holds unlock data as one string, adveropenlock, with a Long id; the accessors store and return
 * it without parsing or checking.
 */
package com.norvavex.smallpushpin.greendao.bean;

/**
 * 开锁实体类(OpenLock)
 */

public class AdverOpenLockBean {
    private Long id;
    private String adveropenlock;

    public AdverOpenLockBean(Long id, String adveropenlock) {
        this.id = id;
        this.adveropenlock = adveropenlock;
    }

    /**
     * Sets only adveropenlock, so id stays null until setId is called.
     */
    public AdverOpenLockBean(String adveropenlock) {
        this.adveropenlock = adveropenlock;
    }

    public AdverOpenLockBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdveropenlock() {
        return adveropenlock;
    }

    public void setAdveropenlock(String adveropenlock) {
        this.adveropenlock = adveropenlock;
    }
}
