package com.hj.jinkao.questions.bean;

import android.graphics.Bitmap;

/**
 * A screenshot of a calculator, shown floating over the exam screen.
 */
public class ScreenBitmapEvent {
    private Bitmap bitmap;

    public ScreenBitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
