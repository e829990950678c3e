/*
 * Drives VersionUptatePresenter directly, with a Recorder as its view and the login screen as its
 * lifecycle provider. The @Before login opens a session, and the test then resets the stub servers
 * so they forget it. It sends the screen's version request and waits until the token is cleared.
 * Finally it checks that login was started from the given screen and that the Recorder got
 * nothing.
 */
package com.norvavex.smallpushpin.mine.about.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvavex.smallpushpin.TestSupport;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.mine.about.contract.VersionUpdateContract;
import com.norvavex.smallpushpin.mine.login.LoginActivity;
import com.norvavex.smallpushpin.utils.CommonUtils;
import com.norvavex.smallpushpin.utils.CryptLibHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServers;

/**
 * Session expiry: a request of a session the server no longer knows gets code -100, which
 * clears the token and opens login instead of reaching the view.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUptatePresenterTest {

    /**
     * The same number TestSupport logs in with throughout these tests.
     */
    private static final String PHONE = "13800000001";

    /** Records what the presenter hands its view. */
    private static class Recorder implements VersionUpdateContract.IVersionUpdateView {
        /**
         * Both lists stay empty unless the presenter reaches the view, which is what the expiry
         * test asserts.
         */
        final List<String> infos = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        @Override public void showVersionUpdateInfo(String result) { infos.add(result); }
        @Override public void showNetError(String tip) { errors.add(tip); }
        /**
         * Loading calls are ignored, and isShowDialog answers false.
         */
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public boolean isShowDialog() { return false; }
    }

    private LoginActivity screen;

    @Before
    public void logIn() {
        // The returned screen is kept for two uses: as the lifecycle provider passed to the
        // presenter, and as the activity the login start is read from.
        screen = TestSupport.login(PHONE);
    }

    @Test
    public void expiredSessionOpensLoginInsteadOfTheReply() throws Exception {
        StubServers.reset(); // the server forgets every session, as after a restart
        Recorder view = new Recorder();
        // The request still holds the old token, because the reset cleared only the server's
        // sessions and not the client's UserState.
        new VersionUptatePresenter(view).getVersionUpdateFromNet(versionRequest(), screen);
        // Polls until handling the -100 reply has emptied the token.
        TestSupport.await(() -> MyApplication.getInstance().getTokenStatu().getToken().isEmpty());

        // The login start is recorded on the screen that was handed to the presenter.
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(view.infos.isEmpty());
        assertTrue(view.errors.isEmpty());
    }

    /** The request MineActivity sends for its version check. */
    private String versionRequest() throws Exception {
        UserState user = MyApplication.getInstance().getTokenStatu();
        // The parameters go into a HashMap and then into a JSONObject, so their order in the JSON
        // is whatever the map yields.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", user.getPhone());
        params.put("token", user.getToken());
        params.put("platform", "Android");
        params.put("appVersionCode", CommonUtils.getVersionCode(screen));
        // The JSON is encrypted with CryptLibHelper using the given key and IV strings, so the
        // presenter receives the request already encrypted, as MineActivity sends it.
        return CryptLibHelper.encryptData(new JSONObject(params).toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
    }
}
