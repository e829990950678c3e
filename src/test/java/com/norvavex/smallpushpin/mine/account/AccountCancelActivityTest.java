/*
 * Logs in, taps next on the account-cancel screen, and waits for it to finish. It then checks that
 * the success page was started and that the stub recorded exactly one mail for the logged-in
 * phone. Last, it opens that success page and checks that its back button closes it.
 */
package com.norvavex.smallpushpin.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class AccountCancelActivityTest {

    @Test
    public void sendsTheCancellationMailThenShowsTheSuccessPage() {
        TestSupport.login("13800000001");
        AccountCancelActivity screen = Robolectric.buildActivity(AccountCancelActivity.class).setup().get();
        screen.findViewById(R.id.btn_next).performClick();
        // The screen finishes only after the mail request succeeds, so isFinishing serves as the
        // wait condition.
        TestSupport.await(screen::isFinishing);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AccountNextActivity.class.getName(), next.getComponent().getClassName());
        JsonArray mails = JsonParser.parseString(StubServers.state()).getAsJsonObject().getAsJsonArray("mails");
        // Exactly one mail, because freshStart reseeded the stub servers at login.
        assertEquals(1, mails.size());
        assertEquals("13800000001", mails.get(0).getAsJsonObject().get("mobile").getAsString());

        // Built from the started intent, so the page gets whatever extras the cancel screen
        // passed.
        AccountNextActivity success = Robolectric.buildActivity(AccountNextActivity.class, next).setup().get();
        success.findViewById(R.id.iv_back).performClick();
        assertTrue(success.isFinishing());
    }
}
