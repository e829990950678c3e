/*
 * Mutable holder of one course, read by TimetableView. day selects the column, start and step give
 * the block's top and height, weekList decides whether the block is coloured or greyed, and name
 * and room form the block's label. Nothing here checks the values: TimetableView skips days
 * outside 1..7 and draws a step below 1 as a single period.
 */
package com.cynofen.timetable.model;

import java.util.List;

/**
 * One course block: day 1 = Monday .. 7 = Sunday, start = first period (1-based), step = number of
 * periods, weekList = the weeks it takes place in.
 */
public class Schedule {
    private String name;
    private String room;
    /**
     * TimetableView treats null as every week.
     */
    private List<Integer> weekList;
    /**
     * 1-based. TimetableView also groups schedules with the same day and start when a block is
     * tapped.
     */
    private int start;
    /**
     * Number of periods the block spans.
     */
    private int step;
    /**
     * 1 = Monday .. 7 = Sunday, which is also the child index of the column in TimetableView's
     * body.
     */
    private int day;
    private String id;
    private short courseType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public List<Integer> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<Integer> weekList) {
        this.weekList = weekList;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public short getCourseType() {
        return courseType;
    }

    public void setCourseType(short courseType) {
        this.courseType = courseType;
    }
}
