/*
 * Wraps one private preferences file. put picks the typed setter from the runtime class of the
 * value, and get picks the typed getter from the runtime class of the default.
 */
package com.norvavex.smallpushpin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvavex.smallpushpin.application.MyApplication;

/**
 * App-wide preferences. The type of the default value picks how a key is read, so a short is
 * stored as an int and read back with an Integer default.
 */
public class SharedPreferenceUtils {

    private static final String FILE_NAME = "smallpushpin";

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer || value instanceof Short) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Everything else, including Float and Double, is stored as its toString text, so such
            // a value must be read back with a String default. A null value stores a null string.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply returns before the write reaches disk, while a get straight afterwards already
        // sees the new value.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences sp = sp();
        Object value;
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else {
            // A null default also lands here and reads the key as a String. Reading a key with a
            // getter of a different type than it was written with throws ClassCastException.
            value = sp.getString(key, (String) defaultValue);
        }
        return (T) value;
    }
}
