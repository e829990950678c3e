/*
 * Forwards a message to the Android log at error level under the given tag.
 */
package com.norvavex.smallpushpin.utils;

import android.util.Log;

public class Loger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
