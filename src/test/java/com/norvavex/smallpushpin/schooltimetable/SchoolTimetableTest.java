/*
 * Drives the timetable screen, and the home-page tab that shows the same timetable, against the
 * stub server. Before each test it logs in, sends uncaught main-thread errors and RxJava errors
 * into errors, opens the home screen, closes its first popup, taps the timetable entry, builds
 * SchoolListActivity from the started intent, and waits until week page 4 is laid out and the
 * server holds two open reports. After each test both activities are destroyed and the collected
 * errors must be empty. The helpers find views by the start of their text, turn a block's position
 * into its day header and period range, and tap by screen coordinates the way a finger would,
 * while course and openReports read the server state.
 */
package com.norvavex.smallpushpin.schooltimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cynofen.timetable.TimetableView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.TestSupport;
import com.norvavex.smallpushpin.event.EventBusUtils;
import com.norvavex.smallpushpin.event.EventMessage;
import com.norvavex.smallpushpin.main.NewMainActivity;
import com.norvavex.smallpushpin.main.fragment.SchoolFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;

/**
 * The timetable against the server stand-in, whose user 13800000001 has, in week 5 (the
 * current one), 高等数学 Monday 1-2, 吉他社团 (own) Wednesday 9-10 and 数据结构 Thursday 5-7; its
 * semester opens on the Wednesday of week 1.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolTimetableTest {

    /**
     * Kept so that the after-step can destroy the home screen too.
     */
    private ActivityController<NewMainActivity> main;
    private ActivityController<SchoolListActivity> screen;
    private SchoolListActivity activity;
    /** Errors that reached the main thread's uncaught-exception handler or RxJava's error handler. */
    private final List<Throwable> errors = new ArrayList<>();

    /**
     * Opens the timetable from the home page, once its advert is closed; the main screen behind it
     * is paused and stopped.
     */
    @Before
    public void openTimetable() {
        TestSupport.login("13800000001");
        // Uncaught main-thread errors are collected instead of ending the test, so the after-step
        // can fail with all of them listed.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        RxJavaPlugins.setErrorHandler(errors::add);
        main = Robolectric.buildActivity(NewMainActivity.class).setup();
        // The first open report comes from the home screen's timetable tab, so waiting for one
        // means that tab has loaded before its popup is closed.
        TestSupport.await(() -> openReports() == 1);  // the main screen's timetable tab
        // shownPopup waits until the popup is showing; closing it lets the next click reach the
        // home screen.
        shownPopup().getContentView().findViewById(R.id.tv_pop_close).performClick();
        main.get().findViewById(R.id.ll_all).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        // The home screen is paused and stopped as Android does when another activity starts on
        // top of it.
        main.pause().stop();
        screen = Robolectric.buildActivity(SchoolListActivity.class, open).setup();
        activity = screen.get();
        // Page 4 is week 5, the current week, since pages count from 0; the second open report is
        // the timetable screen's own.
        TestSupport.await(() -> page(4) != null && openReports() == 2);
    }

    @After
    public void closeTimetable() {
        // The screen is destroyed before the home screen, then the RxJava and thread handlers are
        // reset so later tests do not inherit them; comparing with an empty list prints every
        // collected error on failure.
        screen.destroy();
        main.destroy();
        RxJavaPlugins.reset();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(List.of(), errors);
    }

    @Test
    public void theCurrentWeekShowsTheCoursesInTheirDayAndPeriods() {
        assertEquals("第 5 周", ((TextView) activity.findViewById(R.id.tv_semester_week)).getText().toString());
        // where returns the day header and period range, and the header holds this week's day of
        // month, which day() rebuilds from today's date.
        assertEquals(day(DayOfWeek.MONDAY) + " 1-2", where(page(4), "高等数学@教1-201"));
        assertEquals(day(DayOfWeek.WEDNESDAY) + " 9-10", where(page(4), "吉他社团@学生活动中心"));
        assertEquals(day(DayOfWeek.THURSDAY) + " 5-7", where(page(4), "数据结构@实验楼302"));
    }

    @Test
    public void aCourseFromTheCourseSearchIsAddedToTheServerAndThePage() {
        // Tapping the empty Wednesday cell of period 3 and then its flag opens the new-course
        // popup.
        tap(page(4), "周三", 3);
        PopupWindow add = latestPopup();
        assertEquals("新建课程", text(add, R.id.tv_title));
        add.getContentView().findViewById(R.id.rl_curriculum_name).performClick();

        Intent search = shadowOf(activity).getNextStartedActivity();
        // The search screen gets the day and the period of the tapped cell as extras.
        assertEquals(3, search.getIntExtra("dayOfWeek", -1));
        assertEquals(3, search.getIntExtra("period", -1));
        QuerySchoolTypeActivity query = Robolectric.buildActivity(QuerySchoolTypeActivity.class, search).setup().get();
        TagFlowLayout tags = query.findViewById(R.id.id_flowlayout);
        TestSupport.await(() -> tags.getChildCount() > 0);
        TextView tag = find(tags, "高等数学");
        tag.performClick();
        // Picking a tag queries again and rebuilds the tags, so the wait ends once the first
        // matching tag is a new view.
        TestSupport.await(() -> find(tags, "高等数学") != tag);  // the pick queries again
        query.findViewById(R.id.btn_ok).performClick();

        // After OK the chosen name is written back into the add popup, which stays open.
        assertEquals("高等数学", text(add, R.id.edit_curriculum_name));
        assertEquals(View.VISIBLE, add.getContentView().findViewById(R.id.tv_yn_change).getVisibility());
        // x comes from the Friday header and y from the period-3 label; clicking that empty cell
        // moves the flag while the popup stays open.
        int x = centre(find(page(4), "周五"))[0], y = centre(find(page(4), "3\n"))[1];
        assertTrue(click(page(4), x, y));  // the flag of another empty cell
        // The wait ends when the moved flag has been laid out.
        TestSupport.await(() -> !find(page(4), "+").isLayoutRequested());
        add.getContentView().findViewById(R.id.iv_confirm).performClick();
        // one task at a time, so that the week asked for again after the add is not back yet
        for (long end = System.currentTimeMillis() + 10_000; !"添加成功".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end; ) {
            // Main-looper tasks run one at a time for up to ten seconds until the success toast
            // shows, so the week reload that follows the add has not yet replaced the page and the
            // next click still hits the old layout.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // A second click on the Friday cell before the reload must leave the add popup showing.
        assertTrue(click(page(4), x, y));
        assertTrue(add.isShowing());
        // The second match is wanted, because Monday already shows a block with the same name.
        TestSupport.await(() -> find(page(4), "高等数学@教1-201", 2) != null);

        assertEquals(day(DayOfWeek.WEDNESDAY) + " 3-4", where(page(4), find(page(4), "高等数学@教1-201", 2)));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject added = course(c -> c.get("dayOfWeek").getAsInt() == 3 && c.get("courseName").getAsString().equals("高等数学"));
        // The server record must hold courseType 2 and periods 3 and 4, which matches the new
        // block at Wednesday 3-4.
        assertEquals(2, added.get("courseType").getAsInt());
        assertEquals("[3,4]", added.get("periodList").toString());
    }

    @Test
    public void anOwnCourseIsModifiedAndDeletedOnTheServerAndThePage() {
        // Clicking an own course opens its detail popup, which can edit the name.
        find(page(4), "吉他社团@学生活动中心").performClick();
        PopupWindow detail = shownPopup();
        assertEquals("吉他社团", text(detail, R.id.cmedit_curriculum_name));
        assertEquals("课程详情", text(detail, R.id.cmtv_title));
        ((EditText) detail.getContentView().findViewById(R.id.cmedit_curriculum_name)).setText("");
        // An empty name is refused with a toast and the popup stays open.
        detail.getContentView().findViewById(R.id.cmiv_confirm).performClick();
        assertEquals("课程名称必须填写", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isShowing());
        ((EditText) detail.getContentView().findViewById(R.id.cmedit_curriculum_name)).setText("吉他社");
        detail.getContentView().findViewById(R.id.cmiv_confirm).performClick();
        // Once the rename is saved the block with the new name appears in the same place.
        TestSupport.await(() -> find(page(4), "吉他社@学生活动中心") != null);

        assertEquals(day(DayOfWeek.WEDNESDAY) + " 9-10", where(page(4), "吉他社@学生活动中心"));
        // Course id 3 is the own course in the server state.
        assertEquals("吉他社", course(c -> c.get("id").getAsInt() == 3).get("courseName").getAsString());

        find(page(4), "吉他社@学生活动中心").performClick();
        // Closing the detail popup shows a delete confirmation, whose confirm button removes the
        // course.
        shownPopup().getContentView().findViewById(R.id.cmiv_close).performClick();
        latestPopup().getContentView().findViewById(R.id.btn_deleteclass_define).performClick();
        TestSupport.await(() -> find(page(4), "吉他社@学生活动中心") == null);
        // course returns null because no server course has id 3 any more.
        assertEquals(null, course(c -> c.get("id").getAsInt() == 3));
    }

    @Test
    public void aDayBeforeTheSemesterIsRefused() {
        // The title opens the week chooser; grid item 0 is week 1, which is shown on page 0.
        activity.findViewById(R.id.rl_title).performClick();
        GridView weeks = shownPopup().getContentView().findViewById(R.id.gl_week_num);
        weeks.getAdapter().getView(0, null, weeks).performClick();
        TestSupport.await(() -> page(0) != null);

        // The semester opens on the Wednesday of week 1, so Monday of week 1 comes before it: the
        // add is refused with a toast and no popup is left open.
        tap(page(0), "周一", 1);
        assertEquals("只能添加本学期内课程", ShadowToast.getTextOfLatestToast());
        assertTrue(!latestPopup().isShowing());
    }

    @Test
    public void theTimetableTabLoadsTheWeekByItself() {
        // A bare FragmentActivity hosts the tab, so the tab's own loading is tested without the
        // home screen.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        SchoolFragment tab = new SchoolFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The third open report is the one sent by this tab.
        TestSupport.await(() -> table(tab.getChildFragmentManager(), 4) != null && openReports() == 3);

        assertEquals(day(DayOfWeek.MONDAY) + " 1-2", where(table(tab.getChildFragmentManager(), 4), "高等数学@教1-201"));

        // Event 10001 makes the tab ask for the week again; the two-week reply fed in before the
        // server answers shows 2 pages, and the server's reply then brings back 18.
        EventBusUtils.post(new EventMessage<>(10001));  // a course changed: the week is asked for again
        tab.showQueryMyCourseInfo(twoWeeks());
        ViewPager pager = tab.getView().findViewById(R.id.school_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        TestSupport.await(() -> pager.getAdapter().getCount() == 18 && table(tab.getChildFragmentManager(), 4) != null);  // the stand-in's reply
        assertEquals(day(DayOfWeek.MONDAY) + " 1-2", where(table(tab.getChildFragmentManager(), 4), "高等数学@教1-201"));
        host.destroy();
    }

    @Test
    public void aReplyWithAnotherNumberOfWeeksReplacesTheWeekPages() {
        EventBusUtils.post(new EventMessage<>(10001));  // a course changed: the week is asked for again
        // The fed reply has currentWeek 1, so the week label reads week 1 until the server's reply
        // replaces the pages.
        activity.showQueryMyCourseInfo(twoWeeks());
        ViewPager pager = activity.findViewById(R.id.school_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("第 1 周", ((TextView) activity.findViewById(R.id.tv_semester_week)).getText().toString());

        TestSupport.await(() -> pager.getAdapter().getCount() == 18 && page(4) != null);  // the stand-in's reply
        assertEquals(day(DayOfWeek.MONDAY) + " 1-2", where(page(4), "高等数学@教1-201"));
    }

    // ---- helpers ----

    /** A reply of the course query whose semester has two weeks, this one and the next, and no courses. */
    private static String twoWeeks() {
        // The reply's two weeks start on this week's Monday and the next; its periodList comes
        // from the server state so the period column stays the same.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        return "{\"semester\":true,\"semesterWeek\":true,\"currentWeek\":1,\"currentDate\":\"" + LocalDate.now()
                + "\",\"periodList\":" + JsonParser.parseString(StubServers.state()).getAsJsonObject().getAsJsonObject("semester").get("periodList")
                + ",\"weekList\":[{\"week\":1,\"beginDate\":\"" + monday + "\",\"endDate\":\"" + monday.plusDays(6)
                + "\"},{\"week\":2,\"beginDate\":\"" + monday.plusDays(7) + "\",\"endDate\":\"" + monday.plusDays(13)
                + "\"}],\"weekCourseList\":[{\"courseList\":[]},{\"courseList\":[]}]}";
    }

    private TimetableView page(int page) {
        // Pages of the timetable screen are looked up in the activity's own fragment manager.
        return table(activity.getSupportFragmentManager(), page);
    }

    /** The header of that day of this week: weekday and day of month. */
    private static String day(DayOfWeek day) {
        // The ordinal, with 0 for Monday, picks the header name, and the day of month is this
        // week's date; a week whose Monday is the 13th gives "周一 13" for Monday.
        return new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}[day.ordinal()] + " "
                + LocalDate.now().with(day).getDayOfMonth();
    }

    /** The timetable of page i of a week pager once it is built and laid out, else null. */
    private static TimetableView table(FragmentManager pages, int page) {
        // The pager's fragments are looked up by the "android:switcher:<pager id>:<position>" tag
        // that FragmentPagerAdapter gives them.
        Fragment f = pages.findFragmentByTag("android:switcher:" + R.id.school_viewpager + ":" + page);
        TimetableView table = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.custom_view_timetableview);
        // Null is returned until the Monday header has a width, so callers that await a non-null
        // page wait for the layout too.
        return table != null && find(table, "周一") != null && find(table, "周一").getWidth() > 0 ? table : null;
    }

    /** How many reports that the timetable was opened the stand-in has. */
    private static int openReports() {
        JsonObject logs = JsonParser.parseString(StubServers.state()).getAsJsonObject().getAsJsonObject("logs");
        // 0 is returned while the server has no open-report log yet.
        return logs.has("reportCollegeUseLog") ? logs.getAsJsonArray("reportCollegeUseLog").size() : 0;
    }

    private static PopupWindow latestPopup() {
        // The latest popup Robolectric recorded, whether or not it is still showing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The popup that shows once the replies so far have arrived. */
    private static PopupWindow shownPopup() {
        TestSupport.await(() -> latestPopup() != null && latestPopup().isShowing());
        return latestPopup();
    }

    private static String text(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    private static JsonObject course(java.util.function.Predicate<JsonObject> which) {
        for (JsonElement c : JsonParser.parseString(StubServers.state()).getAsJsonObject().getAsJsonArray("myCourses")) {
            if (which.test(c.getAsJsonObject())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** Taps the empty cell of that day and period, then the flag shown on it. */
    private static void tap(TimetableView table, String day, int period) {
        // x comes from the day header's centre and y from the centre of the period label, whose
        // text is the number followed by a line break.
        int x = centre(find(table, day))[0], y = centre(find(table, period + "\n"))[1];
        // The first click selects the empty cell and shows the "+" flag there; once the flag is
        // laid out, the second click on the same point hits it.
        assertTrue(click(table, x, y));
        TestSupport.await(() -> find(table, "+") != null && find(table, "+").getWidth() > 0);
        assertTrue(click(table, x, y));
    }

    /** Clicks the top-most clickable view under the point, as a tap there does. */
    private static boolean click(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A view that is not visible, or whose bounds do not contain the point, takes no click.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return false;
        }
        if (v instanceof ViewGroup) {
            // Children are tried from last to first because later children are drawn on top.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                if (click(((ViewGroup) v).getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        // The view itself is clicked only when none of its children took the click and it is
        // clickable.
        return v.isClickable() && v.performClick();
    }

    /** "weekday day-of-month first-last period" of the block: the header above it and the periods beside it. */
    private static String where(TimetableView table, String block) {
        return where(table, find(table, block));
    }

    private static String where(TimetableView table, TextView block) {
        int[] at = new int[2];
        block.getLocationInWindow(at);
        // top and bottom are moved 1 pixel inward, so a block edge touching the next period's
        // label is not counted as that period.
        int x = at[0] + block.getWidth() / 2, top = at[1] + 1, bottom = at[1] + block.getHeight() - 1;
        String day = null, first = null, last = null;
        for (TextView t : texts(table)) {
            int[] l = new int[2];
            t.getLocationInWindow(l);
            String s = t.getText().toString();
            // A header is text starting with 周 whose horizontal span holds the block's centre; its
            // line break is turned into a space.
            if (s.startsWith("周") && x >= l[0] && x < l[0] + t.getWidth()) {
                day = s.replace('\n', ' ');
            } else if (s.matches("\\d+\\n\\d.*")) {
                String n = s.substring(0, s.indexOf('\n'));
                first = top >= l[1] && top < l[1] + t.getHeight() ? n : first;
                last = bottom >= l[1] && bottom < l[1] + t.getHeight() ? n : last;
            }
        }
        return day + " " + first + "-" + last;
    }

    private static int[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new int[]{at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    private static TextView find(View root, String prefix) {
        return find(root, prefix, 1);
    }

    /** The nth TextView under root whose text starts with prefix, or null. */
    private static TextView find(View root, String prefix, int nth) {
        int n = 0;
        for (TextView t : texts(root)) {
            // n counts only matching views, so nth 2 returns the second match in tree order.
            if (t.getText().toString().startsWith(prefix) && ++n == nth) {
                return t;
            }
        }
        return null;
    }

    private static List<TextView> texts(View root) {
        List<TextView> all = new ArrayList<>();
        // Depth-first in child order, which fixes the order in which find meets the matches.
        if (root instanceof TextView) {
            all.add((TextView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }
}
