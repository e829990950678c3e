/*
 * Upload reply with one string payload read through getData; no other fields are kept.
 */
package com.norvavex.smallpushpin.mine.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

/**
 * 上传文件的结果：data 为文件地址
 */
public class UpLoadFileBean extends ResBaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
