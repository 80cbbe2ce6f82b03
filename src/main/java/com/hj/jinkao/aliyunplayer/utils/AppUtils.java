package com.hj.jinkao.aliyunplayer.utils;

import android.content.Context;

import com.hj.jinkao.Myapplication;

/**
 * Hands the application Context to helpers that have none of their own.
 */
public class AppUtils {

    private static final AppUtils mInstance = new AppUtils();

    public static AppUtils getmInstance() {
        return mInstance;
    }

    public Context getContext() {
        return Myapplication.getInstance();
    }
}
