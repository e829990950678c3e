package com.cynofen.timetable.bean;

/**
 * One column date of the timetable header, "yyyy-MM-dd"; yn marks a date that only fills the week
 * up to seven days and lies outside the semester.
 */
public class DateCompletionBean {
    private boolean yn;
    private String date;

    public DateCompletionBean(boolean yn, String date) {
        this.yn = yn;
        this.date = date;
    }

    public boolean isYn() {
        return yn;
    }

    public String getDate() {
        return date;
    }
}
