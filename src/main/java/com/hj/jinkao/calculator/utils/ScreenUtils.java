package com.hj.jinkao.calculator.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Screenshots for the pinned (floating) calculator.
 */
public class ScreenUtils {

    /**
     * Draws the activity's window into a bitmap, or returns null when the window has no size yet.
     */
    public static Bitmap getBitmap(Activity activity) {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
