/*
 * Lays out one week as a fixed-height header row above a ScrollView whose body holds the side bar
 * and then seven FrameLayout day columns. The fluent setters only store values, and nothing is
 * drawn until updateView runs (showView calls it). updateView hands the header and the side bar to
 * the two builder adapters. It then clears each column and refills it with one tappable cell per
 * period, and lays every schedule that passes the day and week checks over those cells as a block.
 * block() turns a 1-based start period and a period count into a top margin and a height, so
 * cells, blocks and side bar rows share one vertical scale.
 */
package com.cynofen.timetable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cynofen.timetable.listener.ISchedule;
import com.cynofen.timetable.listener.OnDateBuildAapter;
import com.cynofen.timetable.listener.OnSlideBuildAdapter;
import com.cynofen.timetable.model.Schedule;
import com.cynofen.timetable.model.ScheduleEnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Timetable of one week: the date header (built by {@link #onDateBuildListener()}), the period side
 * bar (built by {@link #onSlideBuildListener()}) and seven day columns, Monday first. Each schedule
 * is a block in the column of its day, from its first period over its number of periods. Tapping
 * an empty cell shows the flag there; tapping the flag reports that cell. Settings take effect on
 * {@link #updateView()} / {@link #showView()}.
 */
public class TimetableView extends LinearLayout {
    /**
     * Height of one period in dp. The side bar rows and block() both use it, so the side bar rows
     * line up with the column cells and blocks.
     */
    private static final int ITEM_HEIGHT_DP = 50;
    /**
     * Colours for blocks of the current week. A block's colour is chosen from the hash of its
     * name, so the same course name gets the same colour on every redraw.
     */
    private static final int[] ITEM_COLORS = {0xFF7EC8E3, 0xFFF6A57B, 0xFF9AD69A, 0xFFC3A6E8, 0xFFF2C35B, 0xFFEF8F9A};

    private final LinearLayout header;
    /**
     * Child 0 is the side bar and children 1..7 are the columns, Monday first. A 0-based column
     * index c is therefore child c + 1, and a Schedule day (1 = Monday) is child day itself.
     */
    private final LinearLayout body;
    private final LinearLayout slide;
    /**
     * A single view that is moved between columns. Its tag holds {column 0..6, period from 1},
     * which is set by showFlag and read by its click listener.
     */
    private final TextView flag;
    private final OnDateBuildAapter dateBuildListener = new OnDateBuildAapter();
    private final OnSlideBuildAdapter slideBuildListener = new OnSlideBuildAdapter();
    /**
     * Filled by source(). The block click handlers read it at tap time, so they see the list as it
     * is then.
     */
    private final List<Schedule> schedules = new ArrayList<>();
    /**
     * 0-based column indexes. They are only consulted when showValed is true.
     */
    private final List<Integer> noValed = new ArrayList<>();
    /**
     * Width in dp shared by the header's month cell and the side bar, so the two line up above
     * each other.
     */
    private int monthWidthDp = 30;
    private int maxSlideItem = 12;
    /**
     * Compared with each schedule's weekList to decide whether the block is coloured, greyed or
     * left out.
     */
    private int curWeek = 1;
    private int corner;
    private int flagBgRes;
    private float dateAlpha = 1, slideAlpha = 1, itemAlpha = 1;
    private boolean showValed;
    private boolean showNotCurWeek = true;
    private ISchedule.OnItemClickListener itemClickListener;
    private ISchedule.OnItemLongClickListener itemLongClickListener;
    private ISchedule.OnWeekChangedListener weekChangedListener;
    private ISchedule.OnFlaglayoutClickListener flaglayoutClickListener;

    /**
     * The order of children matters: the side bar is added before the seven columns, and the rest
     * of the class relies on that when it computes child indexes. The flag is not added here; it
     * joins a column on the first tap of an empty cell.
     */
    public TimetableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new LinearLayout(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
        ScrollView scroll = new ScrollView(context);
        scroll.setFillViewport(true);
        // A height of 0 with weight 1 lets the scroll view take all the height left below the 40dp
        // header.
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        body = new LinearLayout(context);
        scroll.addView(body, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        slide = new LinearLayout(context);
        slide.setOrientation(VERTICAL);
        body.addView(slide);
        for (int day = 0; day < 7; day++) {
            // Equal weights split the width left after the side bar evenly across the seven
            // columns.
            body.addView(new FrameLayout(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        flag = new TextView(context);
        flag.setText("+");
        flag.setTextSize(20);
        flag.setTextColor(Color.WHITE);
        flag.setGravity(Gravity.CENTER);
        flag.setVisibility(GONE);
        // The flag only gets into a column through showFlag, which sets the tag first, so the tag
        // is always set when this listener runs.
        flag.setOnClickListener(v -> {
            int[] cell = (int[]) v.getTag();
            if (flaglayoutClickListener != null) {
                flaglayoutClickListener.onFlaglayoutClick(cell[0], cell[1]);
            }
        });
    }

    public ISchedule.OnDateBuildListener onDateBuildListener() {
        // This is the same object updateView uses to build the header, so settings made on it
        // appear on the next updateView.
        return dateBuildListener;
    }

    public ISchedule.OnSlideBuildListener onSlideBuildListener() {
        return slideBuildListener;
    }

    public TimetableView monthWidthDp(int monthWidthDp) {
        // Kept in dp and converted to px on each update.
        this.monthWidthDp = monthWidthDp;
        return this;
    }

    /** Number of period rows. */
    public TimetableView maxSlideItem(int maxSlideItem) {
        // Also sets how many empty tap cells each column gets.
        this.maxSlideItem = maxSlideItem;
        return this;
    }

    /** Whether the columns given by {@link #noValedNum(List)} are drawn as not valid. */
    public TimetableView isShowValed(boolean showValed) {
        this.showValed = showValed;
        return this;
    }

    /** Columns (0 = Monday) whose days are not valid. */
    public TimetableView noValedNum(List<Integer> columns) {
        noValed.clear();
        // The elements are copied, so later changes to the caller's list have no effect. An empty
        // list marks no column.
        noValed.addAll(columns);
        return this;
    }

    /** Whether schedules outside the current week are shown (greyed) or left out. */
    public TimetableView isShowNotCurWeek(boolean showNotCurWeek) {
        this.showNotCurWeek = showNotCurWeek;
        return this;
    }

    /** Background alpha of the date header, the side bar and the course blocks (0..1). */
    public TimetableView alpha(float dateAlpha, float slideAlpha, float itemAlpha) {
        this.dateAlpha = dateAlpha;
        this.slideAlpha = slideAlpha;
        this.itemAlpha = itemAlpha;
        return this;
    }

    /** Corner radius of the course blocks, px. */
    public TimetableView cornerAll(int corner) {
        this.corner = corner;
        return this;
    }

    /** Background drawable of the flag on a tapped empty cell. */
    public TimetableView flagBgcolorDraw(int drawableRes) {
        flagBgRes = drawableRes;
        return this;
    }

    public TimetableView source(List<? extends ScheduleEnable> source) {
        // Replaces the stored schedules with one getSchedule() result per entry, in the source's
        // order. Nothing is redrawn until updateView.
        schedules.clear();
        for (ScheduleEnable enable : source) {
            schedules.add(enable.getSchedule());
        }
        return this;
    }

    public TimetableView curWeek(int curWeek) {
        // The listener fires only on a real change: curWeek(3) called twice notifies once. This
        // method does not redraw.
        boolean changed = this.curWeek != curWeek;
        this.curWeek = curWeek;
        if (changed && weekChangedListener != null) {
            weekChangedListener.onWeekChanged(curWeek);
        }
        return this;
    }

    /** Name of the term; this view shows no term line, so it is not kept. */
    public TimetableView curTerm(String curTerm) {
        // The argument is ignored; only the chaining remains.
        return this;
    }

    public TimetableView callback(ISchedule.OnItemClickListener listener) {
        // The click listeners read these fields when a tap happens, so a listener set after
        // updateView still takes effect.
        itemClickListener = listener;
        return this;
    }

    public TimetableView callback(ISchedule.OnItemLongClickListener listener) {
        itemLongClickListener = listener;
        return this;
    }

    public TimetableView callback(ISchedule.OnWeekChangedListener listener) {
        weekChangedListener = listener;
        return this;
    }

    public TimetableView callback(ISchedule.OnFlaglayoutClickListener listener) {
        flaglayoutClickListener = listener;
        return this;
    }

    public void showView() {
        updateView();
    }

    public void hideFlaglayout() {
        // The flag stays in its column while hidden; showFlag detaches it before it is shown
        // anywhere else.
        flag.setVisibility(GONE);
    }

    public void updateSlideView() {
        // Applied on each update so that a changed monthWidthDp resizes the side bar together with
        // the header's month cell.
        slide.setLayoutParams(new LayoutParams(dp(monthWidthDp), LayoutParams.WRAP_CONTENT));
        slideBuildListener.onBuild(slide, maxSlideItem, dp(ITEM_HEIGHT_DP), slideAlpha);
    }

    /** Rebuilds the header, the side bar and the day columns from the current settings. */
    public void updateView() {
        dateBuildListener.onBuild(header, dp(monthWidthDp), dateAlpha);
        updateSlideView();
        // The columns are cleared next, and that also detaches the flag if it sits in one of them.
        hideFlaglayout();
        for (int day = 0; day < 7; day++) {
            FrameLayout column = (FrameLayout) body.getChildAt(day + 1);
            column.removeAllViews();
            // A column is only greyed when showValed is set and noValed lists that column.
            column.setBackgroundColor(showValed && noValed.contains(day) ? 0xFFEEEEEE : Color.TRANSPARENT);
            // These cells are added before the blocks, so a block drawn later sits above its cells
            // and takes their taps. Periods left empty keep the tap that shows the flag. With 12
            // periods this adds 84 cells.
            for (int start = 1; start <= maxSlideItem; start++) {
                View cell = new View(getContext());
                // Each cell captures its own 0-based column and 1-based period.
                final int[] at = {day, start};
                cell.setOnClickListener(v -> showFlag(at));
                column.addView(cell, block(start, 1));
            }
        }
        for (Schedule schedule : schedules) {
            // A null weekList counts as every week.
            boolean thisWeek = schedule.getWeekList() == null || schedule.getWeekList().contains(curWeek);
            // Days outside 1..7 are always skipped. Schedules of other weeks are skipped only when
            // showNotCurWeek is false; otherwise they are drawn greyed.
            if (schedule.getDay() < 1 || schedule.getDay() > 7 || !thisWeek && !showNotCurWeek) {
                continue;
            }
            // Blocks are added in list order, so where two overlap, the later one is drawn on top.
            addItem(schedule, thisWeek);
        }
    }

    private void addItem(Schedule schedule, boolean thisWeek) {
        TextView item = new TextView(getContext());
        // The room is appended after an "@" only when it is non-empty.
        String room = schedule.getRoom() == null || schedule.getRoom().isEmpty() ? "" : "@" + schedule.getRoom();
        item.setText((thisWeek ? "" : "[非本周]") + schedule.getName() + room);
        item.setTextSize(11);
        item.setTextColor(Color.WHITE);
        item.setGravity(Gravity.CENTER);
        // For example, a name hash of 14 gives index 14 % 6 = 2, which is 0xFF9AD69A.
        // String.valueOf turns a null name into "null" before hashing. Blocks of other weeks are
        // light grey.
        int color = thisWeek ? ITEM_COLORS[Math.abs(String.valueOf(schedule.getName()).hashCode()) % ITEM_COLORS.length] : Color.LTGRAY;
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // Maps itemAlpha 0..1 onto 0..255; for example 0.8 gives 204.
        background.setAlpha(Math.round(255 * itemAlpha));
        background.setCornerRadius(corner);
        item.setBackground(background);
        // Collects every stored schedule with the same day and start as this block, including ones
        // of other weeks that were not drawn.
        item.setOnClickListener(v -> {
            if (itemClickListener != null) {
                List<Schedule> cell = new ArrayList<>();
                for (Schedule s : schedules) {
                    if (s.getDay() == schedule.getDay() && s.getStart() == schedule.getStart()) {
                        cell.add(s);
                    }
                }
                itemClickListener.onItemClick(v, cell);
            }
        });
        // Returning true consumes the long press even without a listener, so no click follows it.
        item.setOnLongClickListener(v -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.onLongClick(v, schedule.getDay(), schedule.getStart());
            }
            return true;
        });
        ((FrameLayout) body.getChildAt(schedule.getDay())).addView(item, block(schedule.getStart(), Math.max(1, schedule.getStep())));
    }

    private void showFlag(int[] at) {
        // Android refuses to add a view that still has a parent, so the flag is detached from its
        // previous column first.
        if (flag.getParent() != null) {
            ((FrameLayout) flag.getParent()).removeView(flag);
        }
        flag.setTag(at);
        // A value of 0 means no drawable was given, and grey is used instead.
        if (flagBgRes != 0) {
            flag.setBackgroundResource(flagBgRes);
        } else {
            flag.setBackgroundColor(Color.GRAY);
        }
        flag.setVisibility(VISIBLE);
        ((FrameLayout) body.getChildAt(at[0] + 1)).addView(flag, block(at[1], 1));
    }

    /**
     * Period p starts (p - 1) * height from the top, and a block is inset by 1dp on each side. For
     * example, at density 2 a block with start 3 and step 2 has a top margin of 202px and a height
     * of 196px, so it spans periods 3 and 4.
     */
    private FrameLayout.LayoutParams block(int start, int step) {
        int height = dp(ITEM_HEIGHT_DP), gap = dp(1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, step * height - 2 * gap);
        params.setMargins(gap, (start - 1) * height + gap, gap, gap);
        return params;
    }

    private int dp(int dp) {
        // Rounds the converted value to whole pixels.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
