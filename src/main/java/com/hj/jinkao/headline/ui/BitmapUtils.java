package com.hj.jinkao.headline.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmap helpers of the headline share: fetch an image URL as a Bitmap, and a Bitmap as the
 * bytes of a WeChat thumbnail.
 */
public class BitmapUtils {

    public interface OnUrlToBitMapListener {
        void switchSuccess(Bitmap bitmap);
    }

    /**
     * Downloads the image on a worker thread; the listener hears only of a decoded image.
     */
    public static void returnBitMap(final String url, final OnUrlToBitMapListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    if (bitmap != null && listener != null) {
                        listener.switchSuccess(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    public static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }
}
