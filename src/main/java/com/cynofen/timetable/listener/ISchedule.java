package com.cynofen.timetable.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.cynofen.timetable.model.Schedule;

import java.util.List;

/**
 * Callbacks and builders of {@link com.cynofen.timetable.TimetableView}.
 */
public interface ISchedule {

    /** A course block was tapped; the list holds every schedule of that cell. */
    interface OnItemClickListener {
        void onItemClick(View v, List<Schedule> scheduleList);
    }

    /** A course block was long-pressed: day 1 = Monday .. 7 = Sunday, start = first period. */
    interface OnItemLongClickListener {
        void onLongClick(View v, int day, int start);
    }

    /** The current week was changed by curWeek(int). */
    interface OnWeekChangedListener {
        void onWeekChanged(int curWeek);
    }

    /** The flag shown on a tapped empty cell was tapped: day = column 0 (Monday) .. 6, start = period from 1. */
    interface OnFlaglayoutClickListener {
        void onFlaglayoutClick(int day, int start);
    }

    /** Builds the date header: a month cell of monthWidth px, then one cell per day. */
    interface OnDateBuildListener {
        void onBuild(LinearLayout header, int monthWidth, float alpha);

        /** Marks today's cell, if the header holds it. */
        void onHighLight();
    }

    /** Builds the side bar: max period rows of itemHeight px each. */
    interface OnSlideBuildListener {
        void onBuild(LinearLayout slide, int max, int itemHeight, float alpha);
    }
}
