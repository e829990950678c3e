/*
 * Read-only holder of one course's details on top of ResBaseBean's common reply fields; no field
 * here has a setter.
 */
package com.norvavex.smallpushpin.schooltimetable.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

/**
 * Reply of /getMyCourseDetail; periodList and weekList are texts like "[1,2]".
 */
public class MySingleCourseDetailBean extends ResBaseBean {

    private int courseType;
    private String courseName;
    private String classroom;
    private String teacherName;
    /**
     * Left as raw text, as is weekList, so callers must parse the bracketed numbers themselves.
     */
    private String periodList;
    private String weekList;

    public int getCourseType() {
        return courseType;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getPeriodList() {
        return periodList;
    }

    public String getWeekList() {
        return weekList;
    }
}
