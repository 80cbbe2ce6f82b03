package com.fenvera.commonlibrary.utils;

import android.util.Log;

/** Log output under one tag, or the caller's tag. */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
