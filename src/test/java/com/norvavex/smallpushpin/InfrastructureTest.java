package com.norvavex.smallpushpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.greendao.bean.AdverLauncherBean;
import com.norvavex.smallpushpin.launcher.helper.AdvHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfrastructureTest {

    /** Records what MyDataObsever hands on. */
    private static class Recorder extends MyDataObsever<String> {
        final List<String> successes = new ArrayList<>();
        final List<String> results = new ArrayList<>();

        @Override public void onSuccess(String json) { successes.add(json); }
        @Override public void onResult(String msg) { results.add(msg); }
        @Override public void onError(Throwable e) { }
        @Override public void onComplete() { }
    }

    private static String reply(String json) throws Exception {
        return CryptLibHelper.encryptData(json, "YOUR_DECRYPT_KEY", "YOUR_DECRYPT_IV");
    }

    @Test
    public void launcherAdvertCacheKeepsOnlyTheLatestAdvert() {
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
        String ok = "{\"code\":100,\"msg\":\"ok\",\"servertime\":1700000000}";
        recorder.onNext(reply(ok));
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
        UserState.set_us(null);

        UserState reloaded = UserState.getInstance();
        assertEquals("t1", reloaded.getToken());
        assertEquals("3", reloaded.getDefaultBuildingId());
        assertEquals(Boolean.TRUE, reloaded.getDeviceConfig());
        assertEquals(1, reloaded.getKeyUserType());
        assertEquals(Short.valueOf((short) 2), reloaded.getPrivilegeType());
    }
}
