/*
 * Starts two activities directly, without logging in, and checks their own behaviour: the clock
 * screen's list of ten rows and its toast when a search is asked for without a start date, and the
 * animation screen's rotation of its image and its finishing when that image is tapped.
 */
package com.norvavex.smallpushpin.mine.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.mine.clock.ClockActivity;
import com.norvavex.smallpushpin.mine.map.presenter.TxtDongHuaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The screens nothing opens: started directly, they do what their code does. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {

    @Test
    public void clockScreenListsItsRowsAndAsksForTheStartDate() {
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_clock);
        // The row count is asserted right after setup with nothing awaited, so no server reply is
        // needed to fill it.
        assertEquals(10, rows.getAdapter().getItemCount());
        activity.findViewById(R.id.iv_search).performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void animationScreenSpinsTheCircleAndClosesOnIt() {
        TxtDongHuaActivity activity = Robolectric.buildActivity(TxtDongHuaActivity.class).setup().get();
        activity.findViewById(R.id.btn).performClick();
        // One second of main-looper time runs the rotation to its end value of 359 degrees; the
        // 0.01 tolerance allows for float rounding.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(359f, activity.findViewById(R.id.iv_punch).getRotation(), 0.01f);
        activity.findViewById(R.id.iv_punch).performClick();
        assertTrue(activity.isFinishing());
    }
}
