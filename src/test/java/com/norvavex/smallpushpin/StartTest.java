/*
 * Follows the app from launch to its home page against StubServers: launcher routing, SMS-code
 * login, building choice, the main screen's version prompt, tabs and back handling, and the home
 * fragment's notices and courses. setUp calls TestSupport.freshStart before each test, and
 * tearDown starts StubServers again because the launcher test stops it. Three helpers do the
 * shared work. nextStarted waits for and consumes the next started activity intent, texts lays a
 * list out 720 pixels wide and collects one text per child, and home finds the HomeFragment among
 * the main screen's fragments.
 */
package com.norvavex.smallpushpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.launcher.LauncherActivity;
import com.norvavex.smallpushpin.main.AllSchoolActivity;
import com.norvavex.smallpushpin.main.NewMainActivity;
import com.norvavex.smallpushpin.main.adapter.MainAdapter;
import com.norvavex.smallpushpin.main.bean.MergeDataBean;
import com.norvavex.smallpushpin.main.fragment.HomeFragment;
import com.norvavex.smallpushpin.mine.login.LoginActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;

/** Launcher, login, building choice, main screen and home page, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.freshStart();
    }

    @After
    public void tearDown() {
        StubServers.start();
    }

    /** The screen started last, once it is started. */
    static Intent nextStarted() {
        // A one-element array lets the lambda store the intent it consumed; getNextStartedActivity
        // removes each intent it returns, so calling it again would miss this one.
        Intent[] next = new Intent[1];
        TestSupport.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in on the login screen with the SMS code the stand-in sent; returns the screen it goes on to. */
    private static Intent logIn(String mobile) {
        TestSupport.submitLogin(mobile);
        return nextStarted();
    }

    static List<String> texts(RecyclerView list, int textId) {
        // An unspecified height lets the list grow to hold every row, so each row has a child view
        // to read; a bounded height would leave rows past the bottom out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        // Children are read in layout order, which for a vertical list is adapter order.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static HomeFragment home(NewMainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        // null when the main screen has not added a HomeFragment.
        return null;
    }

    @Test
    public void launcherGoesOnToLoginWithoutSessionAndToMainWithOne() throws Exception {
        // With the server stopped no advert reply arrives, so the launcher goes straight on, and
        // it must also finish itself.
        StubServers.stop(); // no advert to show
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // A non-empty token alone is enough for the second launch to skip login.
        TestSupport.session().setToken("t");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(NewMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginStoresTheSessionAndOpensBuildingChoiceOrMain() throws Exception {
        // The first user has no default building, so login goes to building choice; the second has
        // one and goes to the main screen.
        assertEquals(AllSchoolActivity.class.getName(), logIn("13800000002").getComponent().getClassName());
        UserState user = TestSupport.session();
        assertEquals("13800000002", user.getPhone());
        assertEquals("李华", user.getUserName());
        assertEquals("", user.getDefaultBuildingId());
        // The token must appear in the server state, which shows it is the one the server issued.
        assertTrue(StubServers.state().contains(user.getToken()));

        // user is read again after this second login, so the session object has to be updated in
        // place.
        assertEquals(NewMainActivity.class.getName(), logIn("13800000001").getComponent().getClassName());
        assertEquals("东区1号学生公寓", user.getDefaultBuildingName());
        assertEquals("lk13800000001", user.getLekaiToken());
    }

    @Test
    public void wrongCodeIsRefusedWithAToast() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_code)).setText("000000x");
        login.findViewById(R.id.tv_login).performClick();
        // Waiting for the toast first means the checks below run only after the reply has been
        // handled.
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", TestSupport.session().getToken());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void choosingABuildingOpensTheMainScreenWithItsName() throws Exception {
        TestSupport.login("13800000002");
        AllSchoolActivity choice = Robolectric.buildActivity(AllSchoolActivity.class).setup().get();
        RecyclerView list = choice.findViewById(R.id.rv_allschool);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("西区3号学生公寓", "南区教职工宿舍"), texts(list, R.id.tv_school_name));

        // Clicking the second school must store building 3 as the user's default in server state;
        // a new main screen then shows its name.
        list.getChildAt(1).performClick();
        assertEquals(NewMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(choice.isFinishing());
        assertEquals(3, new JSONObject(StubServers.state()).getJSONArray("users").getJSONObject(1).getInt("defaultBuildingId"));
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertEquals("南区教职工宿舍", ((TextView) main.findViewById(R.id.tv_school_name)).getText().toString());
    }

    @Test
    public void mainScreenChecksTheVersionSwitchesTabsAndExitsOnDoubleBack() throws Exception {
        TestSupport.login("13800000001");
        ActivityController<NewMainActivity> screen = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity main = screen.get();
        // The version check runs when the screen starts; waiting for any alert dialog is enough,
        // and the title then identifies it as the update prompt.
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        ViewPager pager = main.findViewById(R.id.main_view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        // The leave button selects page 2 of 5, and paging to 4 checks the mine button, so pager
        // and buttons stay in step in both directions.
        main.findViewById(R.id.btn_leave).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(4);
        assertTrue(((RadioButton) main.findViewById(R.id.btn_mine)).isChecked());

        // The first back press only shows a toast; the second finishes the screen.
        main.onBackPressed();
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // gone, the main screen no longer looks at the saved keys when the app comes back offline
        screen.destroy();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Drains the record of stopped services, so the final check sees only stops caused by the
        // lifecycle events below.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
        }
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // A process start and stop while offline must stop no service once the main screen is
        // gone.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
    }

    @Test
    public void rowsAddedToTheMixedHomeListAreShown() {
        // A bare Activity hosts the adapter, so only MainAdapter is under test, not the home
        // screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        MainAdapter adapter = new MainAdapter(host);
        list.setAdapter(adapter);
        List<MergeDataBean> rows = new ArrayList<>();
        // Two otherwise equal rows of view types 1 and 2; the second is added after a layout pass,
        // and both must have child views after the next pass.
        for (int type : new int[]{1, 2}) {
            rows.add(new MergeDataBean("08:00", "教1-201", "高等数学", "09:40", 1, "", type, 0, "", 0L, null, null));
        }
        adapter.addAll(rows.subList(0, 1));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        adapter.addAll(rows.subList(1, 2));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void homeShowsUnreadNoticesAndTheCoursesOfTheChosenDay() throws Exception {
        TestSupport.login("13800000001");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        HomeFragment home = home(main);
        TextView unread = home.getView().findViewById(R.id.tv_notice_num);
        TestSupport.await(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("2", unread.getText().toString()); // notices 2 and 3 of building 1

        String[] byDay = {"高等数学", "大学英语", "吉他社团", "数据结构", "体育", null, null};
        RecyclerView courses = home.getView().findViewById(R.id.rv_main);
        // 0 for Monday through 6 for Sunday, matching byDay, where Saturday and Sunday have no
        // courses.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        // On a day with no courses the list may stay empty, so the wait ends at once.
        TestSupport.await(() -> courses.getAdapter().getItemCount() > 0 || byDay[today] == null);
        assertEquals(byDay[today] == null ? List.of() : List.of(byDay[today]), texts(courses, R.id.tv_class_name));

        GridView week = home.getView().findViewById(R.id.gv_this_week);
        // Always a weekday other than today: cell 1 (Tuesday), or cell 0 (Monday) when today is
        // Tuesday.
        int other = today == 1 ? 0 : 1;
        week.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        week.layout(0, 0, 720, week.getMeasuredHeight());
        week.getChildAt(other).findViewById(R.id.tv_date).performClick();
        // Clicking a date must reload the course list with that day's course.
        TestSupport.await(() -> texts(courses, R.id.tv_class_name).equals(List.of(byDay[other])));
        assertEquals(List.of(byDay[other]), texts(courses, R.id.tv_class_name));

        // MainActivity shows the same home page: its bound views are HomeFragment's
        MainActivity old = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("东区1号学生公寓", old.tvSchoolName.getText().toString());
    }
}
