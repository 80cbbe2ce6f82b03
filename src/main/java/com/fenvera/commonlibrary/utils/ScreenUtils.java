package com.fenvera.commonlibrary.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Screen sizes in px and the device type. */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the status bar in px, or 0 when the system doesn't say. */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Full display height in px, system bars included. */
    public static int getRealHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /** "1" for a phone, "2" for a tablet (a large or bigger screen). */
    public static String getDeviceType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "2" : "1";
    }

    /**
     * Width in dp of one item of a grid that fills the screen: the screen width less marginDp,
     * less spaceDp between each two of the columns, shared by the columns.
     */
    public static int getGridImgWidht(Context context, int spaceDp, int marginDp, int columns) {
        int screenDp = DisplayUtil.px2dip(context, getScreenWidth(context));
        return (screenDp - marginDp - spaceDp * (columns - 1)) / columns;
    }
}
