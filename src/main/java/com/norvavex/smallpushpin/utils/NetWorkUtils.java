/*
 * Reports whether the active network, looked up through the application instance, exists and is
 * connected. A missing connectivity service or no active network gives false.
 */
package com.norvavex.smallpushpin.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import com.norvavex.smallpushpin.application.MyApplication;

public class NetWorkUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
