/*
 * Carries the candidate courses of a slot query, each built through the DataBean constructor and
 * read back only through getters.
 */
package com.norvavex.smallpushpin.schooltimetable.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

import java.util.List;

/**
 * Reply of /queryCollegeCourseView: the courses that fit a timetable slot.
 */
public class QuerySchoolTypeBean extends ResBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A course; courseType 2 is the school's, weekList and periodList are texts like "[1,2]". */
    public static class DataBean {
        private String classroom;
        /**
         * An int here, while SchoolClassBean keeps its course ids as long.
         */
        private int courseId;
        private String courseName;
        private int courseType;
        private String teacherName;
        private String weekList;
        private String periodList;

        /** The last argument, a remark, is not kept: nothing reads it. */
        public DataBean(String classroom, int courseId, String courseName, int courseType,
                        String teacherName, String weekList, String periodList, String remark) {
            // Arguments are stored exactly as given, with no parsing or null checks, so weekList
            // and periodList stay unparsed text.
            this.classroom = classroom;
            this.courseId = courseId;
            this.courseName = courseName;
            this.courseType = courseType;
            this.teacherName = teacherName;
            this.weekList = weekList;
            this.periodList = periodList;
        }

        public String getClassroom() {
            return classroom;
        }

        /**
         * Same value that was passed to the constructor; nothing in this class changes it
         * afterwards.
         */
        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getWeekList() {
            return weekList;
        }

        public String getPeriodList() {
            return periodList;
        }
    }
}
