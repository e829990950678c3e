/*
 * Exposes one shared instance whose toString builds a JSON object of the device brand, model, a
 * fixed Android OS type and the OS release version.
 */
package com.norvavex.smallpushpin.utils;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机信息（广告请求用），toString 为 JSON 文本
 */
public class MobileInfoUtils {

    private static final MobileInfoUtils INSTANCE = new MobileInfoUtils();

    public static MobileInfoUtils getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        // A fresh object is built on each call, so no JSON state is kept in the shared instance.
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("osType", "Android");
            info.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }
}
