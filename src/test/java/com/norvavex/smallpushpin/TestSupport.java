package com.norvavex.smallpushpin;

import android.widget.EditText;

import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.mine.login.LoginActivity;
import com.norvavex.smallpushpin.network.factory.OKHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServers;

/**
 * Shared by the tests: a fresh stand-in server state and a session opened the way a user opens one,
 * through the login screen.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Re-seeds the stand-in servers (started once per JVM) and logs out: the cached UserState
     * outlives a test. A request still running from an earlier test is let finish first, so its
     * reply can't meet the new state (a -100 there would log this test out).
     */
    public static void freshStart() {
        await(() -> OKHttpClient.INSTANCE.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        StubServers.reset();
        MyApplication.getInstance().getTokenStatu().cleanAuthToken();
    }

    /**
     * Logs in on the login screen with the SMS code the stand-in sent.
     *
     * @return the login screen, for use as a LifecycleProvider
     */
    public static LoginActivity login(String phone) {
        LoginActivity screen = submitLogin(phone);
        await(() -> !session().getToken().isEmpty());
        // the screen the login goes on to (building choice or main screen) is left to the test
        Shadows.shadowOf(screen).getNextStartedActivity();
        return screen;
    }

    /** On a fresh login screen: asks for the SMS code, enters the one the stand-in sent and taps login. */
    static LoginActivity submitLogin(String phone) {
        freshStart();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.tv_get_code).performClick();
        await(() -> StubServers.captcha(phone) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(StubServers.captcha(phone));
        screen.findViewById(R.id.tv_login).performClick();
        return screen;
    }

    public static UserState session() {
        return MyApplication.getInstance().getTokenStatu();
    }

    /** Runs the main looper, where the replies arrive, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply from the stand-in server within 10 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
