/*
 * Keeps one shared registry of marked dates, mapping a "month-day" string to an Extra that holds a
 * background drawable resource. Callers reach it through getInstance, then add, remove or clear
 * entries and look one up by month and day; getExtra builds the same key form as Extra.key, so the
 * two must stay in step.
 */
package com.cynofen.timetable.model;

import com.cynofen.android_timetableview.sample.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 此类属于示例，用于记录被标注的日期
 *
 */

public class ExtraConfig {
    /**
     * Keyed by Extra.key(); adding an Extra whose key already exists replaces the earlier entry.
     */
    private Map<String, Extra> extras;

    private ExtraConfig(){
        extras=new HashMap<>();
    }

    public Map<String, Extra> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, Extra> extras) {
        this.extras = extras;
    }

    public void addExtra(Extra extra){
        extras.put(extra.key(), extra);
    }

    /**
     * Removes every entry.
     */
    public void UpdataExtra(){
        extras.clear();
    }

    public void remove(Extra extra){
        extras.remove(extra.key());
    }

    /**
     * Returns null if either argument is null or nothing matches; for example, "3" and "15" look
     * up "3-15".
     */
    public Extra getExtra(String month,String day){
        if (month!=null&&day!=null){
            return extras.get(month+"-"+day);
        }
        return null;
    }

    public static ExtraConfig getInstance(){
        return ExtraConfigHandle.config;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the single instance is
     * created lazily without locking.
     */
    private static class ExtraConfigHandle{
        private static ExtraConfig config=new ExtraConfig();
    }

    public static class Extra{
        private String month;
        private String day;
        private int bgRes;

        /**
         * Month and day stay null here, so key() yields "null-null" until both are set.
         */
        public Extra(){
            bgRes= R.drawable.ic_enable;
        }

        public Extra(String month,String day,int bgRes){
            this.month=month;
            this.day=day;
            this.bgRes=bgRes;
        }

        public Extra(String month,String day){
            bgRes=R.drawable.ic_enable;
            this.month=month;
            this.day=day;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getBgRes() {
            return bgRes;
        }

        public void setBgRes(int bgRes) {
            this.bgRes = bgRes;
        }

        /**
         * Setting month or day after adding the Extra leaves it stored under its old key.
         */
        public String key(){
            return month+"-"+day;
        }
    }
}
