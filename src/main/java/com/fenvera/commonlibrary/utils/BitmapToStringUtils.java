package com.fenvera.commonlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/** Decodes the base64 image the server sends as a picture captcha. */
public class BitmapToStringUtils {

    /** The picture in the base64 text, or null when the text holds none. */
    public static Bitmap strToBitmap(String str) {
        try {
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
