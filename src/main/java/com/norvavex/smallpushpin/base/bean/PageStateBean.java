/*
 * Lists the three display states a page can be in: normal, failed request, or no data.
 */
package com.norvavex.smallpushpin.base.bean;

public enum PageStateBean {

    NORMAL,                            // 默认状态
    ERROR,                             // 网络请求失败
    EMPTY                              // 页面没有数据
}
