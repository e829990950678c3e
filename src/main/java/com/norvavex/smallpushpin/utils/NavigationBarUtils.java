/*
 * Reads the navigation bar height from the platform dimension resource. It decides whether the bar
 * is showing by comparing the real full screen height with the bottom of the window's visible
 * frame.
 */
package com.norvavex.smallpushpin.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class NavigationBarUtils {

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 导航栏是否显示：窗口可见区域比屏幕矮出导航栏的高度
     */
    public static boolean isNavigationBarShow(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        Rect visible = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
        int navigationBarHeight = getNavigationBarHeight(activity);
        // Worked example: a real height of 2400, a visible bottom of 2274 and a bar of 126 leave a
        // gap of 126, which is at least 126, so the bar counts as shown. A zero resource height
        // always gives false.
        return navigationBarHeight > 0 && metrics.heightPixels - visible.bottom >= navigationBarHeight;
    }
}
