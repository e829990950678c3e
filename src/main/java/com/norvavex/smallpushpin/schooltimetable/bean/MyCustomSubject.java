package com.norvavex.smallpushpin.schooltimetable.bean;

import com.cynofen.timetable.model.Schedule;
import com.cynofen.timetable.model.ScheduleEnable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A course of the week as the timetable shows it: in the column of its date's weekday, from its
 * first period over periodNum periods (the teacher is not shown there).
 */
public class MyCustomSubject implements ScheduleEnable {
    private final String id;
    private final String classroom;
    private final String courseName;
    private final String date;
    private final int period;
    private final int periodNum;
    private final List<Integer> weekList;
    private final int courseType;

    public MyCustomSubject(String id, String classroom, String courseName, String date, int period, int periodNum,
                           String teacherName, List<Integer> weekList, int courseType) {
        this.id = id;
        this.classroom = classroom;
        this.courseName = courseName;
        this.date = date;
        this.period = period;
        this.periodNum = periodNum;
        this.weekList = weekList;
        this.courseType = courseType;
    }

    @Override
    public Schedule getSchedule() {
        Schedule schedule = new Schedule();
        schedule.setId(id);
        schedule.setName(courseName);
        schedule.setRoom(classroom);
        schedule.setStart(period);
        schedule.setStep(periodNum);
        schedule.setWeekList(weekList);
        schedule.setCourseType((short) courseType);
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
            // Calendar counts Sunday 1 .. Saturday 7; the timetable Monday 1 .. Sunday 7
            schedule.setDay((day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
        } catch (ParseException e) {
            schedule.setDay(0);
        }
        return schedule;
    }
}
