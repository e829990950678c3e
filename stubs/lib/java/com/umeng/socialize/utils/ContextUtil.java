// Stand-in for the Umeng share SDK's ContextUtil (com.umeng.socialize.utils): hands out the
// application's Context, taken from the running process.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
