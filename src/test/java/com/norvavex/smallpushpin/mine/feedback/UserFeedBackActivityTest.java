/*
 * Checks the feedback form. Empty text is refused locally with a toast and the screen stays open.
 * A picture is then chosen through the grid's add cell, and its result is delivered as the
 * picker's "select_result" path list. With a type and text set, the commit uploads the picture and
 * stores the feedback, and the test reads that back from the stub state.
 */
package com.norvavex.smallpushpin.mine.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.giftedcat.picture.lib.selector.MultiImageSelectorActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class UserFeedBackActivityTest {

    @Test
    public void refusesAnEmptyTextThenStoresTextWithPicture() throws Exception {
        TestSupport.login("13800000001");
        UserFeedBackActivity screen = Robolectric.buildActivity(UserFeedBackActivity.class).setup().get();
        // Nothing is sent for an empty text, so the toast and the open screen can be asserted
        // without waiting.
        screen.findViewById(R.id.btn_commit).performClick();
        assertEquals("请填写您的建议和意见", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // the grid's only cell is "add picture": it opens the picker, whose pick takes that cell's place
        RecyclerView pictures = screen.findViewById(R.id.rv_pic);
        // Measuring and laying out the grid creates its cells, so the add cell can be fetched and
        // clicked.
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1000, 1000);
        assertEquals(1, pictures.getChildCount());
        pictures.getChildAt(0).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File picture = File.createTempFile("feedback", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        // The picker's answer is a list of file paths under the "select_result" extra.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        assertEquals(1, pictures.getAdapter().getItemCount());

        ((RadioButton) screen.findViewById(R.id.rb_other)).setChecked(true);
        ((EditText) screen.findViewById(R.id.edit_login_phone)).setText("门禁偶尔打不开");
        screen.findViewById(R.id.btn_commit).performClick();
        // The screen finishes only on a successful commit, which makes isFinishing the wait
        // condition.
        TestSupport.await(screen::isFinishing);
        assertEquals("用户反馈成功", ShadowToast.getTextOfLatestToast());
        JsonArray stored = JsonParser.parseString(StubServers.state()).getAsJsonObject().getAsJsonArray("feedback");
        assertEquals(1, stored.size());
        JsonObject feedback = stored.get(0).getAsJsonObject();
        // Choosing rb_other is stored as the string "3".
        assertEquals("3", feedback.get("type").getAsString());
        assertEquals("门禁偶尔打不开", feedback.get("description").getAsString());
        // The stored image is a URL under /files/, which shows the picture was uploaded before the
        // feedback was saved.
        assertTrue(feedback.get("img").getAsString().contains("/files/"));
    }
}
