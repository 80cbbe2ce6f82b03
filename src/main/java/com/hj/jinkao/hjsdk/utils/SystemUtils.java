/*
 * Static helpers that return device details from android.os.Build, plus the default display size
 * as text. They keep no state, so they can be called in any order.
 */
package com.hj.jinkao.hjsdk.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class SystemUtils {

    //手机系统
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    //手机型号
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    //手机品牌信息
    public static String getSystemBand() {
        return Build.BRAND;
    }

    //手机制造商
    public static String getSystemManufacturer() {
        return Build.MANUFACTURER;
    }

    //分辨率
    public static String getResolvingPower(Context mContext) {
        StringBuilder sb = new StringBuilder();
        try {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // A missing window service yields the text "null", not a null reference.
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                // Height comes first: a portrait screen 1080 wide and 2340 tall gives "2340x1080".
                sb.append(dm.heightPixels).append("x").append(dm.widthPixels);
            } else
                sb.append("null");
        } catch (Exception e) {
            // The error is only logged, and the builder may still be empty, so the caller can
            // receive an empty string.
            Log.e("AcmeKit", "没有检测到分辨率");
        }
        return sb.toString();
    }
}
