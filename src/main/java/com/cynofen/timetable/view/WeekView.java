package com.cynofen.timetable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Week bar above the timetable. The app turns weeks with its own ViewPager and calls nothing here,
 * so the bar stays an empty row (its layout keeps it GONE).
 */
public class WeekView extends LinearLayout {

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
