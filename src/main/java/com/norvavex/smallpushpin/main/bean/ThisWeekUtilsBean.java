/*
 * One day of the home week strip. time and today are fixed by the constructor; only choose
 * changes, and HomeFragment clears it on all seven days before setting one.
 */
package com.norvavex.smallpushpin.main.bean;

/**
 * 首页周条中的一天：日期 yyyy-MM-dd，是否选中，是否今天
 */
public class ThisWeekUtilsBean {
    private String time;
    private boolean choose;
    private boolean today;

    public ThisWeekUtilsBean(String time, boolean choose, boolean today) {
        this.time = time;
        this.choose = choose;
        this.today = today;
    }

    public String getTime() {
        return time;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isToday() {
        return today;
    }
}
