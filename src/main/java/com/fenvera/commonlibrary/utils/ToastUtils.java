/*
 * Wraps Toast.makeText so a caller shows a message in one call; showShort and showLong differ only
 * in the duration constant they pass.
 */
package com.fenvera.commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

/** Short and long toasts. */
public class ToastUtils {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
