/*
 * Every value goes into one private preferences file. The put method is picked from the value's
 * runtime class, and reads pick the getter from the default's class, so a key must be read with a
 * default of the type it was saved as. Writes use apply, so the new value is readable at once and
 * reaches disk later.
 */
package com.fenvera.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store. A value is read back with the type of the default given to getData
 * (String, Integer, Boolean, Float or Long).
 */
public class SharePreferencesUtil {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString text. A Double, for example, must then be
            // read back with a String default.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            // A key saved under another type makes the typed getter throw ClassCastException. For
            // example, a value saved as Integer and read with a Long default fails.
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any other default, null included, reads the key as a String.
        return sp.getString(key, (String) defaultValue);
    }

    public static void removeData(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
