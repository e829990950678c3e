/*
 * Tests leave applications after a @Before login against stub servers seeded with three leaves, so
 * a new application makes the count four. Helpers act like a user would. openForm empties the
 * static Const.LeaveTypeList and waits for the types reply to refill it. chooseFirstType goes
 * through the type popup, pickDate through a DatePicker dialog, and addPicture answers the image
 * selector's request. state() and leaves() re-parse the stub's JSON on every call, so each read
 * sees the current records.
 */
package com.norvavex.smallpushpin.mine.leave;

import static com.norvavex.smallpushpin.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.TestSupport;
import com.norvavex.smallpushpin.dialog.PopupWindowLeaveTypeCreator;
import com.norvavex.smallpushpin.library.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import stubserver.StubServers;

/** Leave applications against the app server stand-in, from a session opened on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    /**
     * The phone number logged in before each test.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void logIn() {
        TestSupport.login(PHONE);
    }

    @Test
    public void submittingWithAPictureUploadsItThenCreatesTheApplication() throws Exception {
        LeaveApplicationActivity screen = openForm();
        chooseFirstType(screen);
        // Begin one day ahead and end three days ahead; day() formats the same offsets, so the
        // stored dates can be compared exactly.
        pickDate(screen, R.id.rl_begin_date, 1);
        pickDate(screen, R.id.rl_end_date, 3);
        ((EditText) screen.findViewById(R.id.edit_leave_remark)).setText("回家办理身份证");
        addPicture(screen);
        // The picture grid shows only once a picture has been added.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rv_pic).getVisibility());

        screen.findViewById(R.id.tv_commit).performClick();
        // Three seeded leaves plus this one make four.
        await(() -> leaves().size() == 4);

        JsonObject server = state();
        JsonObject created = leaves().get(3).getAsJsonObject();
        // The imageUrl is the app server's files base plus the first uploaded name, which shows
        // the picture was uploaded first and its name then went into the application.
        assertEquals("http://app.example:8081/files/" + server.getAsJsonArray("uploads").get(0).getAsString(),
                created.get("imageUrl").getAsString());
        // Type 1 belongs to the first entry chooseFirstType picked.
        assertEquals(1, created.get("type").getAsInt());
        assertEquals(day(1), created.get("beginDate").getAsString());
        assertEquals(day(3), created.get("endDate").getAsString());
        assertEquals("回家办理身份证", created.get("content").getAsString());
        assertEquals(2, created.get("status").getAsInt());
        // The toast can come after the record exists, so it is polled on its own.
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLongPressOnAPictureOffersDeletionWithoutOpeningTheViewer() throws Exception {
        LeaveApplicationActivity screen = openForm();
        addPicture(screen);
        RecyclerView pictures = screen.findViewById(R.id.rv_pic);
        layOut(pictures);
        View thumb = pictures.getChildAt(0).findViewById(R.id.iv_thum);
        // The latest dialog is remembered here, so assertSame below proves the long press opened
        // no new dialog, such as the picture viewer.
        Dialog before = ShadowDialog.getLatestDialog();
        // DOWN, then one second of idle time so the long-press timeout elapses while the finger is
        // held, then UP with an event time of 1000 ms.
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        // The long press shows a popup, the one that offers deletion.
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theBottomPopupShowsItsViewAcrossTheScreen() {
        // Built without openForm: this test gives the popup its own view, so it doesn't need the
        // leave types.
        LeaveApplicationActivity screen = Robolectric.buildActivity(LeaveApplicationActivity.class).setup().get();
        PopupWindowLeaveTypeCreator popup = new PopupWindowLeaveTypeCreator(screen);
        TextView content = new TextView(screen);
        content.setText("事假");
        popup.setPopView(content);
        popup.show();
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());
        // The content gets the decor view's full width, so the popup spans the screen.
        assertEquals(screen.getWindow().getDecorView().getWidth(), content.getWidth());
    }

    @Test
    public void anEmptyReasonOrAnEndBeforeTheBeginIsRefused() {
        LeaveApplicationActivity screen = openForm();
        chooseFirstType(screen);
        // The end date lies before the begin date, yet the first refusal is about the empty
        // reason, so the reason is checked before the dates.
        pickDate(screen, R.id.rl_begin_date, 3);
        pickDate(screen, R.id.rl_end_date, 1);
        screen.findViewById(R.id.tv_commit).performClick();
        assertEquals("请假事由不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_leave_remark)).setText("参加婚礼");
        screen.findViewById(R.id.tv_commit).performClick();
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        // Still the three seeded leaves: neither refused commit reached the server.
        assertEquals(3, leaves().size());
    }

    @Test
    public void theListShowsTheServersApplicationsAndARowOpensItsDetail() {
        LeaveApplicationActivity screen = openForm();
        screen.findViewById(R.id.ll_leave_list).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_mykey);
        // The three seeded leaves arrive in a reply, so the count is polled.
        await(() -> list.getAdapter().getItemCount() == 3);
        layOut(list);
        // the stand-in lists the newest first: the pending one, the rejected one, the approved one
        View first = list.getChildAt(0);
        assertEquals("审核中", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("请假类型：事假", ((TextView) first.findViewById(R.id.tv_1)).getText().toString());
        assertEquals("开始日期：2025-10-20", ((TextView) first.findViewById(R.id.tv_2)).getText().toString());
        assertEquals("2025-10-18", ((TextView) first.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("已驳回", ((TextView) list.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());

        // A row click stores that row's id in the session and then starts the detail screen; the
        // second row is id 2.
        list.getChildAt(1).findViewById(R.id.item_rl).performClick();
        assertEquals("2", TestSupport.session().getLeaveId());
        assertEquals(LeaveDetailActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDetailShowsAnApplicationAndRevokingItChangesItsStatus() {
        // The detail screen reads which leave to show from the session, so the id must be set
        // before it is built.
        TestSupport.session().setLeaveId("3");
        LeaveDetailActivity screen = Robolectric.buildActivity(LeaveDetailActivity.class).setup().get();
        TextView revoke = screen.findViewById(R.id.tv_revoke);
        // The revoke button shows only once the detail reply is in, so it doubles as the wait
        // condition.
        await(() -> revoke.getVisibility() == View.VISIBLE);
        assertEquals("张小明", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("事假", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("参加省数学竞赛", ((TextView) screen.findViewById(R.id.tv_reason)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_img).getVisibility());
        // At this point the latest dialog is the one shown while loading, so a different, showing
        // dialog after the click is the opened picture.
        Dialog loading = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.iv_img).performClick();
        assertNotSame(loading, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        revoke.performClick();
        // The button hides once the revoke reply has been handled.
        await(() -> revoke.getVisibility() == View.GONE);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, leaves().get(0).getAsJsonObject().get("status").getAsInt()); // the seed's first, id 3
    }

    private static LeaveApplicationActivity openForm() {
        // The list is static and outlives a test. Emptying it makes the await below wait for this
        // screen's own types reply.
        Const.LeaveTypeList = new ArrayList<>();
        LeaveApplicationActivity screen = Robolectric.buildActivity(LeaveApplicationActivity.class).setup().get();
        // the leave types arrive from the stand-in and fill a new type popup
        await(() -> !Const.LeaveTypeList.isEmpty());
        return screen;
    }

    private static void chooseFirstType(LeaveApplicationActivity screen) {
        screen.findViewById(R.id.rl_leave_type).performClick();
        // The type popup is found as the latest popup window the application has recorded.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.rl_list);
        layOut(types);
        types.getChildAt(0).findViewById(R.id.tv_leave_type).performClick();
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("事假", ((TextView) screen.findViewById(R.id.tv_leave_type)).getText().toString());
    }

    /** Picks the day that lies the given number of days ahead in the date picker of a date row. */
    private static void pickDate(Activity screen, int row, int daysAhead) {
        screen.findViewById(row).performClick();
        // The date dialog is an AlertDialog whose custom frame holds the DatePicker as its first
        // child.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Calendar day = Calendar.getInstance();
        // Calendar carries over month and year ends, so 31 January plus one day gives 1 February.
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        ((DatePicker) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0))
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets posted work run so the chosen date reaches the row before the next step.
        ShadowLooper.idleMainLooper();
    }

    private static String day(int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        // Uses the same yyyy-MM-dd form as the server's date strings, for example 2025-10-20.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** Taps the add button and hands back a picture from the image selector. */
    private static void addPicture(LeaveApplicationActivity screen) throws Exception {
        screen.findViewById(R.id.iv_add).performClick();
        // The selector request is kept so receiveResult can answer exactly that request.
        Intent selector = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture(screen));
        Shadows.shadowOf(screen).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
    }

    /** A small picture in the app's files, as the image selector hands one back. */
    private static String picture(Activity screen) throws Exception {
        File file = new File(screen.getFilesDir(), "leave.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file is a valid 40×30 PNG, not arbitrary bytes, so it decodes as an image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static void layOut(View view) {
        // Exact 720×1280 specs make the RecyclerView bind its rows, so getChildAt returns views.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    private static JsonObject state() {
        // Parses the current stub state on every call instead of caching it.
        return JsonParser.parseString(StubServers.state()).getAsJsonObject();
    }

    private static JsonArray leaves() {
        return state().getAsJsonArray("leaves");
    }
}
