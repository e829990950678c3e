/*
 * Robolectric tests that drive the launcher, the launch advert screen, the home fragment and the
 * background reports. They check what reached the servers through counts and logs read from
 * StubServers. Every test starts from TestSupport.freshStart, and StubServers.start runs after
 * each one. Screens are built by hand from the Intents returned by nextStarted. Asynchronous work
 * is waited on with await, and the same condition is then asserted.
 */
package com.norvavex.smallpushpin;

import static com.norvavex.smallpushpin.StartTest.home;
import static com.norvavex.smallpushpin.StartTest.nextStarted;
import static com.norvavex.smallpushpin.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.event.EventBusUtils;
import com.norvavex.smallpushpin.event.EventMessage;
import com.norvavex.smallpushpin.greendao.DaoSession;
import com.norvavex.smallpushpin.greendao.bean.AdverBannerBean;
import com.norvavex.smallpushpin.launcher.LauncherActivity;
import com.norvavex.smallpushpin.launcher.LauncherAdverActivity;
import com.norvavex.smallpushpin.main.NewMainActivity;
import com.norvavex.smallpushpin.main.adapter.MainAdverAdapter;
import com.norvavex.smallpushpin.main.bean.AdverBean;
import com.norvavex.smallpushpin.main.fragment.HomeFragment;
import com.norvavex.smallpushpin.lekai.OperationBean;
import com.norvavex.smallpushpin.mine.login.LoginActivity;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;
import com.norvavex.smallpushpin.webview.WebviewActivity;
import com.youth.banner.Banner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;

/** The launch advert, the home page's adverts and the background reports, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdvertTest {

    @Before
    public void setUp() {
        TestSupport.freshStart();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so StubServers.start is called after every
        // test.
        StubServers.start();
    }

    /**
     * Runs the launcher through its whole lifecycle and returns the Intent it started. It fails
     * unless that Intent targets LauncherAdverActivity, and the callers build the advert screen
     * from it.
     */
    private static Intent advertScreen() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(LauncherAdverActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void launcherShowsTheAdvertImageCountsTheShowAndGoesOn() throws Exception {
        Intent next = advertScreen();
        // Before the advert screen even opens, the launcher has stored a path under ADV_URL, and
        // that path names an existing file.
        assertTrue(new File(SharedPreferenceUtils.get("ADV_URL", "")).isFile());
        LauncherAdverActivity advert = Robolectric.buildActivity(LauncherAdverActivity.class, next).setup().get();
        ImageView image = advert.findViewById(R.id.iv_adver);
        // Both the show report and the image load are asynchronous, so the test waits for both.
        // The asserts below restate the condition so a failure points at the exact part.
        await(() -> StubServers.advertStatistics("uploadAppStatistic") == 1 && image.getDrawable().getIntrinsicWidth() > 100);
        assertEquals(1, StubServers.advertStatistics("uploadAppStatistic"));
        assertTrue(image.getDrawable().getIntrinsicWidth() > 100); // the advert, not the small placeholder

        // Advancing the main looper clock three seconds lets the advert screen open the login
        // screen and finish itself, without any click being reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(advert.isFinishing());
        assertEquals(0, StubServers.advertStatistics("uploadAppClickStatistic"));
    }

    @Test
    public void tappingTheAdvertOpensItsLinkAndIsCounted() throws Exception {
        LauncherAdverActivity advert = Robolectric.buildActivity(LauncherAdverActivity.class, advertScreen()).setup().get();
        advert.findViewById(R.id.iv_adver).performClick();
        Intent link = nextStarted(); // the last one started: the link above the login screen
        assertEquals(WebviewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://dsp.example:9091/images/launcher.png", link.getStringExtra("url"));
        // The second call reaches the login screen, which was started before the link.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The click report arrives asynchronously, so its count is awaited before it is asserted.
        await(() -> StubServers.advertStatistics("uploadAppClickStatistic") == 1);
        assertEquals(1, StubServers.advertStatistics("uploadAppClickStatistic"));
    }

    @Test
    public void homeShowsTheBannerAndListAdvertsAndTheCachedOnesOffline() throws Exception {
        TestSupport.login("13800000001");
        HomeFragment home = home(Robolectric.buildActivity(NewMainActivity.class).setup().get());
        Banner banner = home.getView().findViewById(R.id.banner_home);
        RecyclerView list = home.getView().findViewById(R.id.rv_adver);
        View popDim = home.getView().findViewById(R.id.rl_alpha1);
        // Waits until the banner holds one advert, the list holds one advert, and the pop-up's dim
        // layer is on screen.
        await(() -> banner.getRealCount() == 1 && list.getAdapter().getItemCount() == 1 && popDim.isShown());
        assertAdverts(home);
        assertEquals(View.VISIBLE, popDim.getVisibility()); // the pop-up advert, once per start of the main screen

        // With no active network, a second main screen must still show the same adverts, so they
        // can only come from what the first run stored.
        offline();
        assertAdverts(home(Robolectric.buildActivity(NewMainActivity.class).setup().get()));
    }

    /**
     * Clears the active network on Robolectric's connectivity shadow, so code that reads
     * getActiveNetworkInfo from the application's ConnectivityManager gets null.
     */
    private static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void anExpiredBannerAdvertIsNotShown() {
        // endDate is in epoch seconds, one minute before now, so the stored banner advert has
        // already expired.
        long past = System.currentTimeMillis() / 1000 - 60;
        // The advert row is written straight into the local table, and the device then goes
        // offline, so this expired entry is the only banner source.
        MyApplication.getInstance().getDaoSession().getAdverBannerBeanDao().insert(new AdverBannerBean(
                "{\"advMatList\":[{\"endDate\":" + past + ",\"materialInfo\":{\"matUrl\":\"http://dsp.example:9091/images/banner.png\"}}]}"));
        offline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no unexpired advert, the error placeholder shows and the banner itself is gone.
        assertEquals(View.VISIBLE, main.bannerHomeError.getVisibility());
        assertEquals(View.GONE, main.bannerHome.getVisibility());
    }

    /**
     * Checks that the home fragment holds exactly one banner advert whose image ends in
     * /banner.png, a hidden error placeholder, and a list whose first advert image ends in
     * /home.png.
     */
    private static void assertAdverts(HomeFragment home) {
        Banner banner = home.getView().findViewById(R.id.banner_home);
        assertEquals(1, banner.getRealCount());
        assertTrue(((AdverBean.AdvMatListBean) banner.getAdapter().getData(0)).getMaterialInfo().getMatUrl().endsWith("/banner.png"));
        assertEquals(View.GONE, home.getView().findViewById(R.id.banner_home_error).getVisibility());
        RecyclerView list = home.getView().findViewById(R.id.rv_adver);
        assertTrue(((MainAdverAdapter) list.getAdapter()).getMainAdverList().get(0).getMaterialInfo().getMatUrl().endsWith("/home.png"));
    }

    @Test
    public void appUseTimeAndKeyUseReachTheAppServerOnce() throws Exception {
        TestSupport.login("13800000001");
        // The process comes to the foreground and goes to the background, twice. Robolectric starts
        // no content provider and keeps ProcessLifecycleOwner between tests, so it is moved directly.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Two start-and-stop cycles are expected to yield the two use-time rows asserted below.
        for (int i = 0; i < 2; i++) {
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        // two unlock results of OperationService, before the server answered
        EventBusUtils.post(new EventMessage<>(10006, new OperationBean(1, "AABBCCDDEEFF")));
        EventBusUtils.post(new EventMessage<>(10006, new OperationBean(0, "AABBCCDDEE00")));
        // the rows the server took are not kept
        DaoSession rows = MyApplication.getInstance().getDaoSession();
        // Empty tables mean the uploads finished and their rows were deleted, so the server logs
        // are read only after this point.
        await(() -> rows.getAppUseTimeBeanDao().loadAll().isEmpty() && rows.getKeyUseDataBeanDao().loadAll().isEmpty());
        // The logs object keeps an array of received reports under each endpoint name.
        JSONObject logs = new JSONObject(StubServers.state()).getJSONObject("logs");
        List<JSONObject> uses = sent(logs.getJSONArray("reportAppUseLog"), "appUseLogList");
        assertEquals("13800000001", logs.getJSONArray("reportAppUseLog").getJSONObject(0).getString("mobile"));
        assertEquals(2, uses.size());
        // The first use row's open time is compared as text with its close time and must not sort
        // after it.
        assertTrue(uses.get(0).getString("openTime").compareTo(uses.get(0).getString("closeTime")) <= 0);
        List<JSONObject> keys = sent(logs.getJSONArray("reportKeyData"), "keyDataList");
        assertEquals(2, keys.size());
        // The first key row is the first event posted, with code 1 and the address ending in FF.
        assertEquals("AABBCCDDEEFF", keys.get(0).getString("deviceMac"));
        // getString turns a number into text, so this passes whether code was sent as 1 or as "1".
        assertEquals("1", keys.get(0).getString("code"));
    }

    /** The rows of all the reports, in the order sent. */
    private static List<JSONObject> sent(JSONArray reports, String listName) throws Exception {
        // Flattens the named list of every report in order, so rows split across several uploads
        // count together: reports holding [a] and [b] give [a, b].
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < reports.length(); i++) {
            JSONArray list = reports.getJSONObject(i).getJSONArray(listName);
            for (int j = 0; j < list.length(); j++) {
                rows.add(list.getJSONObject(j));
            }
        }
        return rows;
    }
}
