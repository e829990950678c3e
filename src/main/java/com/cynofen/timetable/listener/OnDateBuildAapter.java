/*
 * Rebuilds the header as a month cell followed by seven day cells. Each day label takes the day of
 * month from the finishDateWeek date for that column, or falls back to weekDates. Cells with a
 * date carry that date as their tag, and onHighLight compares the tag with nowDay. Dates that have
 * an ExtraConfig entry get that entry's background. dayViews keeps the seven cells of the last
 * build, so onHighLight can run again without a rebuild.
 */
package com.cynofen.timetable.listener;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.cynofen.timetable.bean.DateCompletionBean;
import com.cynofen.timetable.model.ExtraConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Date header: the month cell, then Monday..Sunday with the day of month of each column date.
 * Dates recorded in {@link ExtraConfig} get their marking background; today's cell is highlighted.
 */
public class OnDateBuildAapter implements ISchedule.OnDateBuildListener {
    /**
     * Index i names column i, Monday first, matching the columns of TimetableView.
     */
    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final int HIGHLIGHT = 0xFFFCBD23;

    /**
     * The colour's own alpha is scaled by the alpha passed to onBuild.
     */
    private int background = Color.WHITE;
    private List<String> weekDates;
    /**
     * One entry per column, in the same order as WEEK_NAMES. The substrings below expect dates in
     * "yyyy-MM-dd" form.
     */
    private List<DateCompletionBean> finishDateWeek;
    private String nowDay;
    /**
     * When set, this text takes precedence over weekDates[0] for the month cell.
     */
    private String monthDates;
    private boolean chooseBoolean = true;
    /**
     * The month cell is not added here, so only day cells can be highlighted.
     */
    private final List<TextView> dayViews = new ArrayList<>();

    public OnDateBuildAapter setBackground(int color) {
        background = color;
        return this;
    }

    /** Labels used when no column dates are set: index 0 is the month cell, 1..7 the days. */
    public OnDateBuildAapter setWeekDates(List<String> weekDates) {
        this.weekDates = weekDates;
        return this;
    }

    public OnDateBuildAapter setFinishDateWeek(List<DateCompletionBean> finishDateWeek) {
        this.finishDateWeek = finishDateWeek;
        return this;
    }

    /** Today, "yyyy-MM-dd". */
    public OnDateBuildAapter setNowDay(String nowDay) {
        this.nowDay = nowDay;
        return this;
    }

    public OnDateBuildAapter setMonthDates(String monthDates) {
        this.monthDates = monthDates;
        return this;
    }

    /** Whether today's cell gets a background besides its coloured text. */
    public OnDateBuildAapter setChooseBoolean(boolean chooseBoolean) {
        this.chooseBoolean = chooseBoolean;
        return this;
    }

    @Override
    public void onBuild(LinearLayout header, int monthWidth, float alpha) {
        header.removeAllViews();
        dayViews.clear();
        // For example, opaque white with an alpha of 0.5 becomes 128 (127.5 rounded).
        header.setBackgroundColor(ColorUtils.setAlphaComponent(background, Math.round(Color.alpha(background) * alpha)));
        String month = monthDates != null ? monthDates : weekDates != null && !weekDates.isEmpty() ? weekDates.get(0) : "";
        header.addView(cell(header, month + "\n月"), new LinearLayout.LayoutParams(monthWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < 7; i++) {
            // A column gets a date only if finishDateWeek has an entry at its index.
            String date = finishDateWeek != null && i < finishDateWeek.size() ? finishDateWeek.get(i).getDate() : null;
            // substring(8) is the day-of-month part of the date. The fallback weekDates.get(i + 1)
            // skips index 0, which labels the month cell.
            String day = date != null ? date.substring(8) : weekDates != null && i + 1 < weekDates.size() ? weekDates.get(i + 1) : "";
            TextView cell = cell(header, WEEK_NAMES[i] + "\n" + day);
            if (date != null) {
                cell.setTag(date);
                // The lookup key is the month (characters 5-6) and the day (characters 8-9).
                ExtraConfig.Extra extra = ExtraConfig.getInstance().getExtra(date.substring(5, 7), date.substring(8));
                if (extra != null) {
                    cell.setBackgroundResource(extra.getBgRes());
                    // A marked cell gets grey text, but if it is today, onHighLight runs
                    // afterwards and overrides that colour.
                    cell.setTextColor(Color.LTGRAY);
                }
            }
            header.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            dayViews.add(cell);
        }
        // Runs after all seven cells exist, so today's cell is found whichever column it is in.
        onHighLight();
    }

    @Override
    public void onHighLight() {
        for (TextView cell : dayViews) {
            // Cells without a date have a null tag, so they never match.
            if (nowDay != null && nowDay.equals(cell.getTag())) {
                // With chooseBoolean, today's cell gets white text on the highlight colour;
                // without it, only the text is coloured.
                cell.setTextColor(chooseBoolean ? Color.WHITE : HIGHLIGHT);
                if (chooseBoolean) {
                    cell.setBackgroundColor(HIGHLIGHT);
                }
            }
        }
    }

    private static TextView cell(LinearLayout header, String text) {
        TextView cell = new TextView(header.getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(11);
        cell.setTextColor(Color.DKGRAY);
        cell.setText(text);
        return cell;
    }
}
