/*
 * Converts dp and sp values to pixels with the context's display density and reads the screen
 * metrics of an activity.
 */
package com.hj.jinkao.aliyunplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp/sp to pixel conversions and the screen metrics, for the player's views built in code.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // The result uses scaledDensity, so it follows the user's font-size setting as well as the
        // screen density.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Fills the metrics of the default display of the activity's window.
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
