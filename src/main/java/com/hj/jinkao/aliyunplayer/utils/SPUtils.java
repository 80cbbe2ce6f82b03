package com.hj.jinkao.aliyunplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The player's settings (mobile-data permission, definitions, cached STS credentials, current
 * course), kept in the app's preferences; objects are kept as JSON.
 */
public class SPUtils {
    private static final String FILE_NAME = "alivod_player";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp() {
        return AppUtils.getmInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /** A null value removes the key. */
    public static void putString(String key, String value) {
        if (value == null) {
            sp().edit().remove(key).apply();
        } else {
            sp().edit().putString(key, value).apply();
        }
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putData(String key, Object value) {
        putString(key, value == null ? null : GSON.toJson(value));
    }

    /** The object kept under the key, or null when there is none or it cannot be read. */
    public static <T> T getData(String key, Class<T> cls) {
        String json = getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
