/*
 * Plain holder for a launcher ad slot: a position id, an idle count and a material list of
 * unspecified element type. Each is read and written through paired getters and setters with no
 * checks or defaults beyond Java's.
 */
package com.norvavex.smallpushpin.launcher.bean;

import java.util.List;

public class LauncherNoLoginBean {

    private int appPositionId;
    private int idleNum;
    private List<?> advMatList;

    public int getAppPositionId() {
        return appPositionId;
    }

    public void setAppPositionId(int appPositionId) {
        this.appPositionId = appPositionId;
    }

    public int getIdleNum() {
        return idleNum;
    }

    public void setIdleNum(int idleNum) {
        this.idleNum = idleNum;
    }

    public List<?> getAdvMatList() {
        return advMatList;
    }

    public void setAdvMatList(List<?> advMatList) {
        this.advMatList = advMatList;
    }
}
