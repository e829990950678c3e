/*
 * Latest version name and its description, which AboutActivity shows on two lines.
 */
package com.norvavex.smallpushpin.mine.about.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

/**
 * 最新版本信息（/getNewVersion）
 */
public class NewVersionBean extends ResBaseBean {

    private String versionName;
    private String description;

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }
}
