/*
 * Records the connection type and the carrier name once, in the constructor. toString serialises
 * them as a two-field JSON object, so later network changes appear only in a new instance.
 */
package com.norvavex.smallpushpin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络信息（广告请求用），toString 为 JSON 文本
 */
public class NetworkInfo {

    private final String networkType;
    private final String operator;

    public NetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network gives "none" and Wi-Fi gives "wifi". Every other connection type is
        // reported as "mobile".
        networkType = info == null ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service leaves an empty operator name.
        operator = telephony == null ? "" : telephony.getNetworkOperatorName();
    }

    @Override
    public String toString() {
        JSONObject info = new JSONObject();
        try {
            info.put("networkType", networkType);
            info.put("operator", operator);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }
}
