/*
 * Reads the status bar height in pixels from the platform's status_bar_height dimension, returning
 * 0 when that resource is not found.
 */
package com.norvavex.smallpushpin.utils;

import android.content.Context;

public class DeviceUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
