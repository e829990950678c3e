/*
 * Small app-wide helpers: reading this package's version code as text, opening the system settings
 * page for this app, and removing duplicates from a string list while keeping the order in which
 * items first appeared.
 */
package com.norvavex.smallpushpin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class CommonUtils {

    /**
     * 当前应用的版本号
     */
    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup gives an empty string instead of an exception.
            return "";
        }
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void toSelfSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * 去掉重复项，保留第一次出现的顺序
     */
    public static List<String> removeSimeStr(List<String> list) {
        // LinkedHashSet keeps insertion order, so [a, b, a, c] becomes [a, b, c]. The result is a
        // new list.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
