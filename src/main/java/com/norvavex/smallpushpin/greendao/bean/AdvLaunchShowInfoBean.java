package com.norvavex.smallpushpin.greendao.bean;

import java.util.List;

/**
 * Same record as AdvShowInfoBean, kept in its own table.
 */
public class AdvLaunchShowInfoBean extends AdvShowInfoBean {

    public AdvLaunchShowInfoBean(Long id, String appPositionId, String buildingId, String appPlanId, String matId, List<AdvShowTimeBean> times, String phone) {
        super(id, appPositionId, buildingId, appPlanId, matId, times, phone);
    }

    public AdvLaunchShowInfoBean() {
    }
}
