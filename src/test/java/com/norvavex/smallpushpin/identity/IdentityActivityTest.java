/*
 * Checks the identity screen against the stub servers after a login. The screen first fills its
 * info rows and building name from the server reply. The avatar then leads through the chooser
 * popup to a gallery pick intent, and the picked file is fed back as that intent's result.
 * Server-side effects are read from StubServers.state() as JSON, and each asynchronous step is
 * polled with TestSupport.await, which runs the main looper where the replies land.
 */
package com.norvavex.smallpushpin.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.TestSupport;
import com.norvavex.smallpushpin.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class IdentityActivityTest {

    @Test
    public void showsIdentityAndUploadsTheChosenPictureForReview() throws Exception {
        TestSupport.login("13800000001");
        // Built after the login, so the requests sent during setup carry the session token.
        IdentityActivity screen = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_info);
        // The rows come from a reply, so the count is polled until all four are in the adapter.
        TestSupport.await(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("东区1号学生公寓", ((TextView) screen.findViewById(R.id.tv_school_name)).getText().toString());
        // A RecyclerView creates no child views until it is measured and laid out. Measuring with
        // 0 specs is unspecified, and the 1000×1000 layout gives room for the rows, so
        // getChildAt(1) returns the second row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals("学号:", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_key)).getText().toString());
        assertEquals("20210101", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_value)).getText().toString());

        // the avatar opens the chooser; the gallery's pick is uploaded and submitted as the new avatar
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Permission and mounted storage are both set before the tap, so the pick path that
        // follows finds them in place.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen.findViewById(R.id.iv_round_photo).performClick();
        // Lets posted work run so the chooser popup is actually showing before it is fetched.
        ShadowLooper.idleMainLooper();
        PopupWindow chooser = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
        assertTrue(chooser.isShowing());
        chooser.getContentView().findViewById(R.id.tv_photo_gallery).performClick();
        // The recorded for-result request is kept so receiveResult can answer that same request
        // below.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Four bytes in a temp file are enough content to upload; the result carries only its file
        // URI as data.
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Polls both the server record and the screen: avatarStatus 2 in the stub's user, and the
        // avatar view disabled.
        TestSupport.await(() -> user().get("avatarStatus").getAsInt() == 2 && !screen.findViewById(R.id.iv_round_photo).isEnabled());
        assertTrue(user().get("avatar").getAsString().contains("/files/"));
        assertFalse(screen.findViewById(R.id.iv_round_photo).isEnabled());
    }

    /**
     * Parses a fresh state snapshot on each call and takes the first entry of users, which this
     * test reads as the logged-in user.
     */
    private static JsonObject user() {
        return JsonParser.parseString(StubServers.state()).getAsJsonObject().getAsJsonArray("users").get(0).getAsJsonObject();
    }
}
