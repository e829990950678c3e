// Plain stand-in for the Umeng analytics service: the app reports named events, and nothing is sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }
}
