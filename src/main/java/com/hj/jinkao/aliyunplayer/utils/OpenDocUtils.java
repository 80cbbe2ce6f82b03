/*
 * Fetches a document by URL on a new background thread. It writes the document into a "doc" folder
 * in the app's cache, named after the URL's last path segment. onStart runs at once on the
 * caller's thread, before the thread starts. Then, in one post to the main looper, onData runs
 * only when the server answered 200 and the whole body was copied, and onFinish runs in every
 * case.
 */
package com.hj.jinkao.aliyunplayer.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a courseware document into the app's cache folder; the listener hears of it on the
 * main thread (onStart, onData with the file when it is complete, onFinish in any case).
 */
public class OpenDocUtils {

    public interface DownDocListener {
        void onStart();

        void onData(File file);

        void onFinish();
    }

    public static void downDocFile(final String url, final DownDocListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    // Takes everything after the last slash: ".../files/a.pdf" gives "a.pdf". A
                    // URL ending in a slash gives an empty name, which is replaced by "doc".
                    String name = url.substring(url.lastIndexOf('/') + 1);
                    File dir = new File(AppUtils.getmInstance().getContext().getCacheDir(), "doc");
                    dir.mkdirs();
                    // FileOutputStream truncates any existing file of the same name.
                    File out = new File(dir, name.isEmpty() ? "doc" : name);
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Any other status leaves file null, so the listener hears only onFinish.
                    if (conn.getResponseCode() == 200) {
                        // Try-with-resources closes both streams even when the copy fails. The
                        // failure then reaches the catch, and result stays null.
                        try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                os.write(buf, 0, n);
                            }
                        }
                        // Set only after the whole body has been copied.
                        file = out;
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    file = null;
                }
                // A final copy, so the main-thread Runnable can capture it.
                final File result = file;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.onData(result);
                        }
                        // Runs after onData in the same post, so a listener can close its loading
                        // state here whatever the outcome.
                        listener.onFinish();
                    }
                });
            }
        }).start();
    }
}
