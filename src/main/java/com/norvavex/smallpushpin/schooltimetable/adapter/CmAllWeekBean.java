/*
 * Holds one week number and its selected state, and orders beans by week in ascending order so
 * lists of them can be sorted.
 */
package com.norvavex.smallpushpin.schooltimetable.adapter;

public class CmAllWeekBean implements Comparable<CmAllWeekBean>{
    private int week;//周次
    /**
     * The adapters unbox this in getView, so it must be true or false, not null, before the bean
     * is shown.
     */
    private Boolean choose_yn;//是否选中

    @Override
    public int compareTo(CmAllWeekBean cmAllWeekBean) {
        return week - cmAllWeekBean.week;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public Boolean getChoose_yn() {
        return choose_yn;
    }

    public void setChoose_yn(Boolean choose_yn) {
        this.choose_yn = choose_yn;
    }


    public CmAllWeekBean(int week, Boolean choose_yn) {
        this.week = week;
        this.choose_yn = choose_yn;
    }
}
