/*
 * Tests the Mine screen for a logged-in student. It covers the profile fields and visible rows,
 * the version check running through UpdateManager's dialog to a downloaded APK and an installer
 * intent, and a forced update that fails because the servers are stopped. It also covers logout
 * clearing the stored session and the help row opening a web page. Every test enters through
 * open(), which logs in first, so MineActivity's setup requests already carry a token.
 */
package com.norvavex.smallpushpin.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.TestSupport;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.manager.UpdateManager;
import com.norvavex.smallpushpin.mine.about.AboutActivity;
import com.norvavex.smallpushpin.mine.login.LoginActivity;
import com.norvavex.smallpushpin.webview.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    /**
     * The login must come before the build, because the screen sends its requests during setup.
     */
    private static MineActivity open() {
        TestSupport.login("13800000001");
        return Robolectric.buildActivity(MineActivity.class).setup().get();
    }

    private static String text(MineActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndUpdatesToTheNewerVersionThroughTheInstaller() throws Exception {
        MineActivity screen = open();
        assertEquals("张小明", text(screen, R.id.tv_name));
        // The middle four digits of the logged-in number are masked.
        assertEquals("138****0001", text(screen, R.id.tv_phone));
        // a student (key user type 1) has leave and punch card, not the device unlock
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_mine_card).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_mine_unlock).getVisibility());
        // The label changes only once the version reply has arrived, so it is polled rather than
        // asserted at once.
        TestSupport.await(() -> "新版本".equals(text(screen, R.id.tv_mine_version)));

        screen.findViewById(R.id.rl_mine_version).performClick();
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt's message is the version text held by the stub server, the same text the
        // forced test passes to checkUpdate.
        assertEquals("!)!)!", shadowOf(dialog).getMessage().toString());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility()); // level 1: optional
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs off the main looper, so the test polls until an activity start has
        // been recorded.
        TestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is exposed through the app's FileProvider authority, so its path begins with
        // external_files followed by Download.
        assertEquals("com.norvavex.smallpushpin.fileprovider", install.getData().getAuthority());
        assertEquals("/external_files/Download/update.apk", install.getData().getPath());
        File saved = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        File served = new File(System.getProperty("stubs.dir"), "server/files/smallpushpin-1.1.0.apk");
        // Compares the bytes with the file the stub serves from the stubs.dir folder, which shows
        // the whole download was saved unchanged.
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void forcedUpdateCanNotBeDeclinedAndAsksAgainWhenTheDownloadFails() {
        MineActivity screen = open();
        // The link has to be read before stop(), because state() asks the stub servers.
        String link = JsonParser.parseString(StubServers.state()).getAsJsonObject()
                .getAsJsonObject("version").get("link").getAsString();
        // With the servers stopped, the download started below can only fail.
        StubServers.stop();

        // Calls UpdateManager directly with forced set to true, since the screen's version request
        // would itself fail now.
        new UpdateManager(screen).checkUpdate("!)!)!", link, true);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // A forced prompt can't be cancelled and hides its decline button.
        assertFalse(shadowOf(first).isCancelable());
        assertEquals(View.GONE, first.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the progress dialog comes first; the toast and the new prompt come with the failure
        TestSupport.await(() -> "下载失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure a new dialog with the same message is shown, so the user is asked
        // again rather than left without an update path.
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, again);
        assertEquals("!)!)!", shadowOf(again).getMessage().toString());
        // No installer is started when nothing was downloaded.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void logOutAsksThenOpensLoginWithTheSessionCleared() {
        MineActivity screen = open();
        // a screen opened from Mine and closed again
        screen.findViewById(R.id.rl_mine_about).performClick();
        // About is driven through its whole lifecycle up to destroy, so the logout below runs
        // after a screen opened from Mine has come and gone.
        Robolectric.buildActivity(AboutActivity.class, shadowOf(screen).getNextStartedActivity()).setup().pause().stop().destroy();
        screen.findViewById(R.id.btn_app_exit).performClick();
        // Lets the confirm dialog show before it is looked up.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Dropping the cached UserState makes the asserts below check the stored values, not just
        // the object that was cleared in memory.
        UserState.set_us(null); // read back what was stored
        assertEquals("", TestSupport.session().getToken());
        assertEquals("", TestSupport.session().getPhone());
    }

    @Test
    public void helpOpensTheHelpPage() {
        MineActivity screen = open();
        screen.findViewById(R.id.rl_mine_help).performClick();
        // The WebView screen is built from the intent Mine started, so it gets that intent's title
        // and URL extras.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("帮助中心", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://www.sohu.com/", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
