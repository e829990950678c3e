/*
 * Holds the claimed password and the remaining count; with no setters, the values can only come
 * from deserialization.
 */
package com.norvavex.smallpushpin.mine.key.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

/**
 * 领取的钥匙密码：data 为密码，count 为今天还可领取的个数
 */
public class KeyPasswordBean extends ResBaseBean {

    private String data;
    private int count;

    public String getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
