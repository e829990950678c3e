package com.norvavex.smallpushpin.schooltimetable.bean;

/**
 * Declared by the timetable pages for a course list they never fill.
 */
public class CustomSubjectBean {
}
