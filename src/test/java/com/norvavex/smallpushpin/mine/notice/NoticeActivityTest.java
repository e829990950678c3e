/*
 * Tests the notice list and the notice detail screen against the stub server, logged in as one
 * phone. Rows are found by title after a forced layout, and read or unread marks are compared by
 * the resource id their drawable was made from. readBy reads a notice's readers from the server
 * state, so a test can confirm that opening a notice was reported to the server. The second test
 * switches the shadowed network off and back on to check the offline panel and its retry button.
 */
package com.norvavex.smallpushpin.mine.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    /**
     * The logged-in phone; readBy's output is searched for it.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void logIn() {
        TestSupport.login(PHONE);
    }

    @Test
    public void openingAnUnreadNoticeShowsItAndMarksItRead() {
        ActivityController<NoticeActivity> list = Robolectric.buildActivity(NoticeActivity.class).setup();
        // building 1 holds three notices; the seed user has read only "停水通知"
        TestSupport.await(() -> row(list.get(), "安全检查") != null);
        assertEquals(3, ((RecyclerView) list.get().findViewById(R.id.rv_mykey)).getAdapter().getItemCount());
        assertEquals(R.mipmap.news_have_read, mark(row(list.get(), "停水通知")));
        assertEquals(R.mipmap.news_unread, mark(row(list.get(), "安全检查")));

        // Clicking a row only records an intent under Robolectric, so the detail screen is built
        // from that intent by hand.
        row(list.get(), "安全检查").performClick();
        Intent open = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(NoticeInfoActivity.class.getName(), open.getComponent().getClassName());
        NoticeInfoActivity info = Robolectric.buildActivity(NoticeInfoActivity.class, open).setup().get();
        // The content text is filled asynchronously, so its length is awaited before the title and
        // body are compared.
        TestSupport.await(() -> ((TextView) info.findViewById(R.id.tv_content_info)).length() > 0);
        assertEquals("安全检查", ((TextView) info.findViewById(R.id.tv_content_title)).getText().toString());
        assertEquals("下周一晚上宿管将逐间检查违规电器，请配合。", ((TextView) info.findViewById(R.id.tv_content_info)).getText().toString());
        // Notice 2 is the one just opened; the wait ends once the server lists this phone among
        // its readers.
        TestSupport.await(() -> readBy(2).contains(PHONE));

        // back on the list, which reloads on resume
        list.pause().resume();
        // After pause and resume the list reloads and shows the opened notice as read, while the
        // notice never opened keeps its unread mark.
        TestSupport.await(() -> mark(row(list.get(), "安全检查")) == R.mipmap.news_have_read);
        assertEquals(R.mipmap.news_unread, mark(row(list.get(), "门禁升级")));
    }

    @Test
    public void offlinePanelRetriesOnceTheNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is saved before it is cleared, so it can be restored halfway
        // through the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        NoticeActivity screen = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        View panel = screen.findViewById(R.id.rl_network);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Retrying while offline only shows the warning toast and loads no rows.
        screen.findViewById(R.id.iv_refresh).performClick();
        assertEquals("网络状态不佳，请检查您的网络", ShadowToast.getTextOfLatestToast());
        assertNull(row(screen, "安全检查"));

        // Restoring the saved network lets the next retry load the rows and hide the offline
        // panel.
        shadowOf(cm).setActiveNetworkInfo(online);
        screen.findViewById(R.id.iv_refresh).performClick();
        TestSupport.await(() -> row(screen, "安全检查") != null);
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** The row (item_rl) whose title is the given one, after laying the list out. */
    private static View row(NoticeActivity screen, String title) {
        // Measuring and laying out creates the child rows; null is returned when no laid-out row
        // has the title, which callers treat as not loaded yet.
        RecyclerView rv = screen.findViewById(R.id.rv_mykey);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.tv_title)).getText().toString())) {
                return item;
            }
        }
        return null;
    }

    private static int mark(View row) {
        // The unread or read state is read as the resource id the mark's drawable was created
        // from.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_click)).getDrawable()).getCreatedFromResId();
    }

    private static String readBy(int noticeId) {
        for (JsonElement n : JsonParser.parseString(StubServers.state()).getAsJsonObject().getAsJsonArray("notices")) {
            JsonObject notice = n.getAsJsonObject();
            if (notice.get("id").getAsInt() == noticeId) {
                // The readers array is returned as JSON text, so contains(PHONE) is a substring
                // match; an unknown id gives an empty string.
                return notice.get("readBy").toString();
            }
        }
        return "";
    }
}
