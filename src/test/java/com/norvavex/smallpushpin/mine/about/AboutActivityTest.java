/*
 * Opens About after a login and waits for the newest-version line, which is filled from the server
 * reply. It then checks that line and the current version label. Finally it checks that the
 * account-cancel row starts AccountCancelActivity.
 */
package com.norvavex.smallpushpin.mine.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.TestSupport;
import com.norvavex.smallpushpin.mine.account.AccountCancelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsThisAndTheNewestVersionAndLeadsToAccountCancellation() {
        TestSupport.login("13800000001");
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView newest = screen.findViewById(R.id.tv_new_version);
        // The view stays empty until the reply arrives, so any text at all marks the reply.
        TestSupport.await(() -> newest.length() > 0);
        assertEquals("版本1", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
        // The version number and the release notes share one view, separated by a newline.
        assertEquals("最新版本 1.1.0\n新增打卡记录筛选，修复已知问题。", newest.getText().toString());

        screen.findViewById(R.id.rl_account_cancel).performClick();
        assertEquals(AccountCancelActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
