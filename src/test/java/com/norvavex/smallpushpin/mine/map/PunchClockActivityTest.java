/*
 * Tests the punch-clock screen and its sign-record list under Robolectric against the stub server,
 * logging the same phone in before every test. Each test drives the real activities and uses
 * TestSupport.await to wait for asynchronous replies. Results are checked both on the views and in
 * the server's JSON state, which signs() narrows to this phone's entries. The helpers pick and
 * loadMore drive the date-picker dialog and the pull-up refresh, and text lays the RecyclerView
 * out before reading a row, because a list that has not been laid out has no child rows to read.
 */
package com.norvavex.smallpushpin.mine.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.TestSupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class PunchClockActivityTest {

    /**
     * The logged-in user; signs() keeps only server signs whose mobile equals it, so signs by
     * other seeded users are not counted.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void logIn() {
        TestSupport.login(PHONE);
    }

    @Test
    public void punchingRecordsASignAndShowsTheCheckMark() {
        PunchClockActivity screen = Robolectric.buildActivity(PunchClockActivity.class).setup().get();
        // The punch button only turns visible after the screen's asynchronous start-up, so the
        // test waits for it before checking that the grey default image is gone.
        TestSupport.await(() -> screen.ivCardIn.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.ivDefaultPunchClock.getVisibility());
        assertTrue(screen.tvCardTips.getText().toString().contains("东区1号学生公寓"));
        // Only the HH:mm:ss shape is checked, since the clock text follows the real time.
        assertTrue(screen.tvTime.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        screen.ivCardIn.performClick();
        // tvCustomDh turns visible as the sign reply is handled, so after this wait the server
        // state read next already holds the new sign.
        TestSupport.await(() -> screen.tvCustomDh.getVisibility() == View.VISIBLE);
        List<JsonObject> signs = signs();
        // Four signs are this phone's three seeded ones plus the one just made, and the new one is
        // last at index 3.
        assertEquals(4, signs.size());
        JsonObject last = signs.get(3);
        assertEquals(1, last.get("status").getAsInt());
        // The tip embeds the signTime the server stored, which ties the view to the stored record.
        assertEquals("打卡成功 " + last.get("signTime").getAsString(), screen.tvCardTips.getText().toString());
        assertEquals(View.VISIBLE, screen.tvCustomDh2.getVisibility());

        // The record row must start CardRecordListActivity; Robolectric only records the intent,
        // so its class name is what is compared.
        screen.rlCardRecord.performClick();
        assertEquals(CardRecordListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheButtonStaysGreyWithAWarning() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see the device as offline from the moment it is
        // created.
        shadowOf(cm).setActiveNetworkInfo(null);
        PunchClockActivity screen = Robolectric.buildActivity(PunchClockActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.ivDefaultPunchClock.getVisibility());
        assertEquals(View.GONE, screen.ivCardIn.getVisibility());
        assertEquals(View.VISIBLE, screen.ivMapCaveatIcon.getVisibility());
        assertEquals("网络状态不佳，请检查您的网络", screen.tvCardTips.getText().toString());
    }

    @Test
    public void recordsListTheSignsAndADateRangeNarrowsThem() {
        CardRecordListActivity screen = Robolectric.buildActivity(CardRecordListActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv_card_record);
        // The list starts with this phone's three seeded signs.
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 3);
        // newest first; the sign of 2025-10-07 has status 2
        assertEquals("2025-10-08 21:55:47", text(rv, 0));
        // Row 1 is the sign with status 2, and its state image must come from punch_clock_no;
        // resource ids are compared rather than bitmaps.
        assertEquals(R.mipmap.punch_clock_no, shadowOf(((ImageView) rv.getChildAt(1).findViewById(R.id.iv_card_state))
                .getDrawable()).getCreatedFromResId());

        // The same start and stop day narrows the query to one day, which holds a single sign.
        pick(screen, R.id.rl_start_time, 2025, 10, 7);
        pick(screen, R.id.rl_stop_time, 2025, 10, 7);
        assertEquals("2025-10-07", ((TextView) screen.findViewById(R.id.tv_stop_time_show)).getText().toString());
        screen.findViewById(R.id.btn_select).performClick();
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("2025-10-07 22:48:03", text(rv, 0));

        // A stop day of the 6th comes before the start day of the 7th, so the search is refused
        // with a toast and the list keeps its one row.
        pick(screen, R.id.rl_stop_time, 2025, 10, 6);
        screen.findViewById(R.id.btn_select).performClick();
        assertEquals("时间选择有误，结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgainFromTheSamePage() {
        PunchClockActivity punch = Robolectric.buildActivity(PunchClockActivity.class).setup().get();
        TestSupport.await(() -> punch.ivCardIn.getVisibility() == View.VISIBLE);
        // Eight more punches give this phone 11 signs (3 seeded plus 8), so after the first page
        // of 10 exactly one sign is left for load-more.
        for (int i = 0; i < 8; i++) {
            int before = signs().size();
            punch.ivCardIn.performClick();
            // Each punch is awaited in the server state, so the next loop's count starts from the
            // updated total.
            TestSupport.await(() -> signs().size() == before + 1);
        }
        CardRecordListActivity screen = Robolectric.buildActivity(CardRecordListActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv_card_record);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 10);

        // With the server stopped the first load-more fails; after the restart a second load-more
        // must ask for the same page again, which gives 11 items rather than skipping the 11th
        // sign.
        StubServers.stop();
        loadMore(screen);
        StubServers.start();
        loadMore(screen);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 11);
    }

    /** Pulls up for the next page and waits until its request has ended. */
    private static void loadMore(CardRecordListActivity screen) {
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        // One second of main-looper time lets the load-more start and show its progress dialog.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The dialog hiding marks the end of the request, whether it succeeded or failed.
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Another three seconds let the remaining delayed main-thread work run before the caller
        // acts again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** Opens the date picker from the given row and submits that day. */
    private static void pick(CardRecordListActivity screen, int row, int year, int month, int day) {
        screen.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month - 1 turns the 1-based argument into the
        // picker's value.
        datePicker(dialog.getWindow().getDecorView()).updateDate(year, month - 1, day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the dialog's positive button posts, so the chosen date is on screen
        // when pick returns.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search of the view tree for the first DatePicker, trying children in index
     * order; it returns null when there is none.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(RecyclerView rv, int position) {
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its child rows;
        // position counts among laid-out children, so only rows that fit on that area can be read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return ((TextView) rv.getChildAt(position).findViewById(R.id.tv_time)).getText().toString();
    }

    private static List<JsonObject> signs() {
        List<JsonObject> mine = new ArrayList<>();
        // The whole server state is parsed on every call, so each await sees the latest signs.
        for (JsonElement s : JsonParser.parseString(StubServers.state()).getAsJsonObject().getAsJsonArray("signs")) {
            if (s.getAsJsonObject().get("mobile").getAsString().equals(PHONE)) {
                mine.add(s.getAsJsonObject());
            }
        }
        return mine;
    }
}
