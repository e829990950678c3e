package com.norvavex.smallpushpin.base.bean;

/**
 * Field every successful reply carries. Subclasses must not declare a field of the same JSON
 * name (Gson refuses the clash).
 */
public class ResBaseBean {

    private Long servertime;

    public Long getServertime() {
        return servertime;
    }
}
