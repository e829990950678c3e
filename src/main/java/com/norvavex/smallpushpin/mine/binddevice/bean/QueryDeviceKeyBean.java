/*
 * The elements are untyped Objects, so without casting only whether data is null, empty or its
 * size can be used.
 */
package com.norvavex.smallpushpin.mine.binddevice.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

import java.util.List;

/**
 * 设备上的钥匙：只看有没有
 */
public class QueryDeviceKeyBean extends ResBaseBean {

    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
