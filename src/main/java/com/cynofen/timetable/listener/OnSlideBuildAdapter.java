/*
 * Rebuilds the side bar as max rows, each itemHeight px tall, so the rows line up with the period
 * cells of the day columns. Each row shows its 1-based period number, followed by the time when
 * times has an entry at that index.
 */
package com.cynofen.timetable.listener;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

/**
 * Side bar: one row per period with its number and, when set, its time.
 */
public class OnSlideBuildAdapter implements ISchedule.OnSlideBuildListener {
    /**
     * Index i labels period i + 1. Rows beyond the end of the array show only their number.
     */
    private String[] times;
    private int timeTextColor = Color.GRAY;
    private int background = Color.WHITE;

    public OnSlideBuildAdapter setTimes(String[] times) {
        this.times = times;
        return this;
    }

    public OnSlideBuildAdapter setTimeTextColor(int color) {
        timeTextColor = color;
        return this;
    }

    public OnSlideBuildAdapter setBackground(int color) {
        background = color;
        return this;
    }

    @Override
    public void onBuild(LinearLayout slide, int max, int itemHeight, float alpha) {
        slide.removeAllViews();
        // The background colour's own alpha is multiplied by the given alpha, as in the date
        // header.
        slide.setBackgroundColor(ColorUtils.setAlphaComponent(background, Math.round(Color.alpha(background) * alpha)));
        for (int i = 0; i < max; i++) {
            TextView row = new TextView(slide.getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(9);
            row.setTextColor(timeTextColor);
            // For example, i = 0 gives "1" followed by a line break and times[0].
            row.setText((i + 1) + (times != null && i < times.length ? "\n" + times[i] : ""));
            slide.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }
}
