package com.norvavex.smallpushpin.library;

import com.norvavex.smallpushpin.mine.leave.bean.LeaveApplicationTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Values shared across screens. LeaveTypeList holds the leave types last fetched by the leave screen
 * and is what LeaveType_Activity offers.
 */
public class Const {

    public static List<LeaveApplicationTypeBean.TypeListBean> LeaveTypeList = new ArrayList<>();
}
