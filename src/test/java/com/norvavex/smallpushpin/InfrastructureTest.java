/*
 * Checks app plumbing one piece at a time under Robolectric: the launcher advert cache in the
 * greenDAO session, the reply observer that decrypts server replies and routes them by code,
 * persistence of the user session, activity stack and process lifecycle cleanup, the fragment
 * loading dialog, and file size reading. The tests read results straight from the app's singletons
 * MyApplication, UserState and ActivityStackManager. State left there by one test can be seen by
 * the next, which is why the stack test first clears screens that are still registered.
 */
package com.norvavex.smallpushpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.greendao.bean.AdverLauncherBean;
import com.norvavex.smallpushpin.launcher.helper.AdvHelper;
import com.norvavex.smallpushpin.main.fragment.TestFragment;
import com.norvavex.smallpushpin.manager.ActivityStackManager;
import com.norvavex.smallpushpin.mine.account.AccountNextActivity;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.FileSizeUtil;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Robolectric creates MyApplication from the manifest, so its DAO session and preferences exist
 * when each test runs.
 */
@RunWith(RobolectricTestRunner.class)
public class InfrastructureTest {

    /** Records what MyDataObsever hands on. */
    private static class Recorder extends MyDataObsever<String> {
        /**
         * successes gets the raw JSON handed to onSuccess, and results gets the msg handed to
         * onResult, both in call order.
         */
        final List<String> successes = new ArrayList<>();
        final List<String> results = new ArrayList<>();

        @Override public void onSuccess(String json) { successes.add(json); }
        @Override public void onResult(String msg) { results.add(msg); }
        /**
         * Errors and completion are not recorded, so the tests judge a reply only by what reaches
         * onSuccess and onResult.
         */
        @Override public void onError(Throwable e) { }
        @Override public void onComplete() { }
    }

    /**
     * Produces the encrypted form that onNext decrypts, using the same CryptLibHelper call the
     * app's replies go through.
     */
    private static String reply(String json) throws Exception {
        return CryptLibHelper.encryptData(json, "YOUR_DECRYPT_KEY", "YOUR_DECRYPT_IV");
    }

    @Test
    public void launcherAdvertCacheKeepsOnlyTheLatestAdvert() {
        // Two saves in a row must leave a single row holding the later advert; the row count shows
        // that the earlier advert was replaced rather than kept alongside it.
        AdvHelper.saveAdv("{\"appPositionId\":2}");
        AdvHelper.saveAdv("{\"appPositionId\":3}");
        List<AdverLauncherBean> rows = MyApplication.getInstance().getDaoSession().getAdverLauncherBeanDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("{\"appPositionId\":3}", rows.get(0).getAdverlauncherinfo());

        AdvHelper.clearAdv();
        assertTrue(MyApplication.getInstance().getDaoSession().getAdverLauncherBeanDao().loadAll().isEmpty());
    }

    @Test
    public void replyCodesReachSuccessOrResult() throws Exception {
        Recorder recorder = new Recorder();
        // Of the three codes only 100 must reach onSuccess, and its servertime must also be
        // written to SharedPreferences under servertime as a long.
        String ok = "{\"code\":100,\"msg\":\"ok\",\"servertime\":1700000000}";
        recorder.onNext(reply(ok));
        // Codes -200 and -413 must both reach onResult with their msg, in arrival order.
        recorder.onNext(reply("{\"code\":-200,\"msg\":\"验证码错误\",\"servertime\":1}"));
        recorder.onNext(reply("{\"code\":-413,\"msg\":\"refused\",\"servertime\":1}"));

        assertEquals(List.of(ok), recorder.successes);
        assertEquals(1700000000L, (long) SharedPreferenceUtils.get("servertime", 0L));
        assertEquals(List.of("验证码错误", "refused"), recorder.results);

        // a reply that can't be decrypted on a fresh observer keeps code -1: onResult with no message
        Recorder fresh = new Recorder();
        fresh.onNext("not encrypted");
        assertEquals(List.of(""), fresh.results);
        assertTrue(fresh.successes.isEmpty());
    }

    @Test
    public void sessionSurvivesARestart() {
        MyApplication.getInstance().getTokenStatu().updateUserState("13800000000", "t1", "7", "Li", "3", "North Hall",
                "", "acc", "lk", "", "", "", true, false, 1, "业主", true, "", (short) 2);
        // Clearing the cached UserState makes getInstance rebuild it from what updateUserState
        // persisted, as happens after a process restart.
        UserState.set_us(null);

        UserState reloaded = UserState.getInstance();
        assertEquals("t1", reloaded.getToken());
        assertEquals("3", reloaded.getDefaultBuildingId());
        assertEquals(Boolean.TRUE, reloaded.getDeviceConfig());
        assertEquals(1, reloaded.getKeyUserType());
        assertEquals(Short.valueOf((short) 2), reloaded.getPrivilegeType());
    }

    @Test
    public void destroyedScreensLeaveTheStackAndTheProcessLifecycle() {
        ActivityStackManager stack = ActivityStackManager.getInstance();
        // The loop exits only when getTopActivity returns null, so each removeActivity call has to
        // take the top screen off.
        while (stack.getTopActivity() != null) { // screens left over by earlier tests
            stack.removeActivity(stack.getTopActivity().getClass());
        }
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The count is taken before the screens open, so the final equality shows the two
        // activities took away as many process lifecycle observers as they added.
        int observers = process.getObserverCount();
        ActivityController<AccountNextActivity> older = Robolectric.buildActivity(AccountNextActivity.class).setup();
        ActivityController<AccountNextActivity> newer = Robolectric.buildActivity(AccountNextActivity.class).setup();

        // The older screen is destroyed while it is not on top; it must still leave the stack,
        // with the newer one both on top and returned by getTopSecondActivity for its class.
        older.pause().stop().destroy();
        assertSame(newer.get(), stack.getTopActivity());
        assertSame(newer.get(), stack.getTopSecondActivity(AccountNextActivity.class));
        // The stack status must read true while the newer screen is live and turn false as soon as
        // finish is called, before that screen is destroyed.
        assertTrue(stack.getActivitieStatu());
        newer.get().finish();
        assertFalse(stack.getActivitieStatu());
        newer.pause().stop().destroy();
        assertEquals(observers, process.getObserverCount());
    }

    @Test
    public void fragmentLoadingDialogShowsUntilHidden() {
        AccountNextActivity host = Robolectric.buildActivity(AccountNextActivity.class).setup().get();
        TestFragment fragment = new TestFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();

        // Hiding right after showing, before the main looper runs anything either call posted,
        // must still leave no child fragment once the looper idles.
        fragment.showLoading();
        fragment.hideLoading();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.getChildFragmentManager().getFragments().isEmpty());

        // Second round: the looper is idled after showing, so the dialog is really attached before
        // hideLoading removes it.
        fragment.showLoading();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.isShowDialog());
        fragment.hideLoading();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void fileSizesReadBackInALocaleWithADecimalComma() throws Exception {
        File file = File.createTempFile("size", ".bin");
        // 1536 zero bytes are 1.5 KB at 1024 bytes per KB.
        Files.write(file.toPath(), new byte[1536]);
        Locale locale = Locale.getDefault();
        // A German default locale writes decimals with a comma, and the size must still come back
        // as 1.5; finally restores the old locale so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(1.5, FileSizeUtil.getFileOrFilesSize(file.getPath(), FileSizeUtil.SIZETYPE_KB), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
