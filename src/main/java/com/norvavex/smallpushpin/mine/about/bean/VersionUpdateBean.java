/*
 * Read-only reply of the version check; no constants are defined for the int codes, so callers
 * compare against the literal values.
 */
package com.norvavex.smallpushpin.mine.about.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

/**
 * 版本检查（/version）：hasNew 1 有新版本；updateLevel 1 提示更新，2 不提示，3 强制更新；link 安装包地址
 */
public class VersionUpdateBean extends ResBaseBean {

    private int hasNew;
    private int updateLevel;
    private String link;

    public int getHasNew() {
        return hasNew;
    }

    public int getUpdateLevel() {
        return updateLevel;
    }

    public String getLink() {
        return link;
    }
}
