/*
 * Parsed course list for one date: todayCourseDetailList holds one entry per course with its name,
 * room, teacher and times, all kept as strings as sent. The list itself is null when the response
 * lacks it.
 */
package com.norvavex.smallpushpin.main.bean;

import java.util.List;

/**
 * 某一天的课程（/getTodayCourseDetail）
 */
public class TodayCourseDetailBean {

    private List<TodayCourseDetailListBean> todayCourseDetailList;

    public List<TodayCourseDetailListBean> getTodayCourseDetailList() {
        return todayCourseDetailList;
    }

    public static class TodayCourseDetailListBean {
        private String courseName; //课程名称
        private String classroom; //教室
        private String teacherName; //教师名称
        private int period; //节次
        private String beginTime; //开始时间
        private String endTime; //结束时间

        public String getCourseName() {
            return courseName;
        }

        public String getClassroom() {
            return classroom;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
