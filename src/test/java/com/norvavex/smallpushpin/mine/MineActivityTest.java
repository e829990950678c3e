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

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.TestSupport;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.manager.UpdateManager;
import com.norvavex.smallpushpin.mine.login.LoginActivity;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.webview.WebviewActivity;

import org.json.JSONObject;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    private static MineActivity open() {
        TestSupport.login("13800000001");
        return Robolectric.buildActivity(MineActivity.class).setup().get();
    }

    private static String text(MineActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndOffersTheNewerVersion() {
        MineActivity screen = open();
        assertEquals("张小明", text(screen, R.id.tv_name));
        assertEquals("138****0001", text(screen, R.id.tv_phone));
        // a student (key user type 1) has leave and punch card, not the device unlock
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_mine_card).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_mine_unlock).getVisibility());
        TestSupport.await(() -> "新版本".equals(text(screen, R.id.tv_mine_version)));

        screen.findViewById(R.id.rl_mine_version).performClick();
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("!)!)!", shadowOf(dialog).getMessage().toString());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility()); // level 1: optional
    }

    @Test
    public void forcedUpdateDownloadsThePackageForTheInstallerAndAsksAgainWhenItFails() throws Exception {
        MineActivity screen = open();
        byte[] apk = {0x50, 0x4b, 3, 4, 42};
        String link = upload(apk);

        new UpdateManager(screen).checkUpdate("!)!)!", link, true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.norvavex.smallpushpin.fileprovider", install.getData().getAuthority());
        assertEquals("/external_files/Download/update.apk", install.getData().getPath());
        File saved = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));

        new UpdateManager(screen).checkUpdate("!)!)!", link + "-missing", true);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the progress dialog comes first; the toast and the new prompt come with the failure
        TestSupport.await(() -> "下载失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, again);
        assertEquals("!)!)!", shadowOf(again).getMessage().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void logOutAsksThenOpensLoginWithTheSessionCleared() {
        MineActivity screen = open();
        screen.findViewById(R.id.btn_app_exit).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        UserState.set_us(null); // read back what was stored
        assertEquals("", TestSupport.session().getToken());
        assertEquals("", TestSupport.session().getPhone());
    }

    @Test
    public void helpOpensTheHelpPage() {
        MineActivity screen = open();
        screen.findViewById(R.id.rl_mine_help).performClick();
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("帮助中心", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://www.sohu.com/", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** Puts a file on the app server stand-in, as the app's uploads do, and returns its address. */
    private static String upload(byte[] bytes) throws Exception {
        UserState user = TestSupport.session();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mobile", user.getPhone())
                .addFormDataPart("token", user.getToken())
                .addFormDataPart("fileType", "2")
                .addFormDataPart("dataFile", "new.apk", RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
                .build();
        String reply = new OkHttpClient().newCall(new Request.Builder().url("http://app.example:8081/uploadFile").post(body).build())
                .execute().body().string();
        return new JSONObject(CryptLibHelper.decryptData(reply, "YOUR_DECRYPT_KEY", "YOUR_DECRYPT_IV")).getString("data");
    }
}
