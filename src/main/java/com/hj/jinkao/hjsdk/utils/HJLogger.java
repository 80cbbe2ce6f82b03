/*
 * Forwards error, info and verbose messages to Android's Log; the first three methods take the
 * caller's tag, while logVerbose writes under the shared tag "HuaJinSDK".
 */
package com.hj.jinkao.hjsdk.utils;

import android.util.Log;

/**
 * Log output of the in-house analytics.
 */
public class HJLogger {

    private static final String TAG = "HuaJinSDK";

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logMessage(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logVerbose(String message) {
        Log.v(TAG, message);
    }
}
