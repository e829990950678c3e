/*
 * Stores the latest launcher ad response in the greenDAO table and builds the encrypted request
 * bodies for the ad server: one to fetch ads for a position and one to report an impression or
 * click. It also opens an ad's link. Both builders read the current building id, and for
 * statistics the phone, from the token status on MyApplication, put them in a map with the access
 * id and app id 1, and pass the map to CryptLibHelper for encryption. saveAdv relies on clearAdv
 * so that each save replaces the earlier rows.
 */
package com.norvavex.smallpushpin.launcher.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.greendao.bean.AdverLauncherBean;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.MobileInfoUtils;
import com.norvavex.smallpushpin.utils.NetworkInfo;
import com.norvavex.smallpushpin.utils.encrypt.MD5Util;
import com.norvavex.smallpushpin.webview.WebviewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdvHelper {
    /**
     * Deletes rows only when the DAO exists and loadAll returns a non-empty list, so an empty
     * table is left untouched.
     */
    public static void clearAdv() {
        if (MyApplication.getInstance().getDaoSession().getAdverLauncherBeanDao() != null) {
            List<AdverLauncherBean> list = MyApplication.getInstance().getDaoSession().getAdverLauncherBeanDao().loadAll();
            if (list != null && list.size() > 0) {
                MyApplication.getInstance().getDaoSession().getAdverLauncherBeanDao().deleteAll();
            }
        }
    }

    public static void saveAdv(String json) {
        // Clearing before the insert means each save replaces whatever rows were stored before.
        clearAdv();
        MyApplication.getInstance().getDaoSession().getAdverLauncherBeanDao().insert(new AdverLauncherBean(json));
    }

    /**
     * 广告位的请求报文（启动页与首页的广告位），已加密
     */
    public static String getAdverParams(int appPosition) throws Exception {
        // Read once so the signature and the buildingId field carry the same value; reading it
        // twice could let them differ.
        String buildingId = MyApplication.getInstance().getTokenStatu().getDefaultBuildingId();
        // Taken once for the same reason: the signed timestamp and the timestamp field must be
        // identical.
        long timestamp = System.currentTimeMillis();
        Map<String, Object> encryptMap = new HashMap<>();
        // The signature is the MD5 of access id, timestamp, secret, building id, app id "1" and
        // position joined in that order. These must match the values put into the map below.
        encryptMap.put("signature", MD5Util.md5Decode("YOUR_ACCESS_ID" + timestamp + "YOUR_SECRET_KEY" + buildingId + "1" + appPosition));
        encryptMap.put("timestamp", timestamp);
        encryptMap.put("accessId", "YOUR_ACCESS_ID");
        encryptMap.put("buildingId", buildingId);
        // Sent as the Long 1 while the signature string uses "1", so both describe the same app
        // id.
        encryptMap.put("appId", 1L);
        encryptMap.put("appPositionId", appPosition);
        // Each toString result is parsed into a JSONObject so the payload nests objects rather
        // than strings; a parse failure throws JSONException out through the throws clause.
        encryptMap.put("mobileInfo", new JSONObject(MobileInfoUtils.getInstance().toString()));
        encryptMap.put("networkInfo", new JSONObject(new NetworkInfo(MyApplication.getInstance()).toString()));
        return CryptLibHelper.getTjAdEncryptParams(encryptMap);
    }

    /**
     * 广告展示、点击统计的报文：哪个广告位的哪个计划、素材，哪位用户，已加密
     */
    public static String getAdverStatisticParams(Long appPositionId, Long appPlanId, Long matId) throws Exception {
        // Unlike getAdverParams, this map carries no signature field; only the encryption step
        // protects it.
        Map<String, Object> params = new HashMap<>();
        params.put("accessId", "YOUR_ACCESS_ID");
        params.put("appId", 1L);
        params.put("appPositionId", appPositionId);
        params.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        params.put("appPlanId", appPlanId);
        params.put("matId", matId);
        params.put("phone", MyApplication.getInstance().getTokenStatu().getPhone());
        // The timestamp is taken at build time, not when the ad was shown or clicked.
        params.put("timestamp", System.currentTimeMillis());
        return CryptLibHelper.getTjAdEncryptParams(params);
    }

    /**
     * 打开广告链接：linkOpenType 为 1 时在应用内的网页页打开，否则交给浏览器
     */
    public static void openAdvLink(Activity activity, int linkOpenType, String linkUrl, String title) {
        // A null or empty URL opens nothing and returns silently.
        if (TextUtils.isEmpty(linkUrl)) {
            return;
        }
        Intent intent;
        if (linkOpenType == 1) {
            intent = new Intent(activity, WebviewActivity.class);
            intent.putExtra("url", linkUrl);
            intent.putExtra("title", title);
        } else {
            // Any other linkOpenType, for example 0 or 2, hands the URL to whatever app handles
            // ACTION_VIEW. If no app does, startActivity throws ActivityNotFoundException.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
        }
        activity.startActivity(intent);
    }
}
