/*
 * Models the semester timetable reply as nested beans: period times, the list of weeks and, per
 * week, its courses, all read through getters. Only WeekListBean can change after loading, through
 * setChoose_yn.
 */
package com.norvavex.smallpushpin.schooltimetable.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

import java.util.List;

/**
 * Reply of /queryMyCourse: the semester's weeks (weekList) and, in step with them, each week's
 * courses (weekCourseList); currentWeek counts from 1.
 */
public class SchoolClassBean extends ResBaseBean {

    private boolean semester;
    private boolean semesterWeek;
    private int currentWeek;
    private String currentDate;
    private List<PeriodListBean> periodList;
    private List<WeekListBean> weekList;
    private List<WeekCourseListBean> weekCourseList;

    public boolean isSemester() {
        return semester;
    }

    public boolean isSemesterWeek() {
        return semesterWeek;
    }

    public int getCurrentWeek() {
        return currentWeek;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public List<PeriodListBean> getPeriodList() {
        return periodList;
    }

    public List<WeekListBean> getWeekList() {
        return weekList;
    }

    public List<WeekCourseListBean> getWeekCourseList() {
        return weekCourseList;
    }

    /**
     * Begin and end time of one class period, kept as text and never parsed here.
     */
    public static class PeriodListBean {
        private String beginTime;
        private String endTime;

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    /** One semester week, "yyyy-MM-dd" dates; choose_yn is the week grids' own selection. */
    public static class WeekListBean {
        private int week;
        private String beginDate;
        private String endDate;
        /**
         * The only writable field in this reply; the setter changes the loaded object in place, so
         * every holder of the same WeekListBean sees the new selection.
         */
        private boolean choose_yn;

        public int getWeek() {
            return week;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public boolean getChoose_yn() {
            return choose_yn;
        }

        public void setChoose_yn(boolean choose_yn) {
            this.choose_yn = choose_yn;
        }
    }

    /**
     * Carries no week number of its own, so its week is known only by its position in
     * weekCourseList.
     */
    public static class WeekCourseListBean {
        private List<CourseListBean> courseList;

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        /** A course on one date: from period, periodNum periods; courseType 1 own, 2 the school's. */
        public static class CourseListBean {
            /**
             * A long here, whereas QuerySchoolTypeBean's course id is an int.
             */
            private long courseId;
            private String classroom;
            private String courseName;
            private String date;
            /**
             * First period of the course; it covers period through period + periodNum - 1, so
             * period 3 with periodNum 2 fills periods 3 and 4.
             */
            private int period;
            private int periodNum;
            private String teacherName;
            private int courseType;

            public long getCourseId() {
                return courseId;
            }

            public String getClassroom() {
                return classroom;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getDate() {
                return date;
            }

            public int getPeriod() {
                return period;
            }

            public int getPeriodNum() {
                return periodNum;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public int getCourseType() {
                return courseType;
            }
        }
    }
}
