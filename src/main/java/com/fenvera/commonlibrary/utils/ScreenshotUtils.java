package com.fenvera.commonlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Pictures of single views, for sharing. */
public class ScreenshotUtils {

    /** The view drawn at its current size. */
    public static Bitmap getViewBp(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
