package com.cynofen.timetable.model;

/**
 * A source of the timetable: anything that can present itself as a {@link Schedule}.
 */
public interface ScheduleEnable {
    Schedule getSchedule();
}
