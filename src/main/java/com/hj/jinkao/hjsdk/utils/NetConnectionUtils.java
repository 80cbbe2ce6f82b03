/*
 * Answers whether the device has an active network that is connected, by asking the system
 * ConnectivityManager through the application context.
 */
package com.hj.jinkao.hjsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
public class NetConnectionUtils {

    private final Context context;

    public NetConnectionUtils(Context context) {
        // Keeps the application context rather than the one passed in, so an activity given here
        // is not held by the instance.
        this.context = context.getApplicationContext();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // A missing connectivity service counts as offline.
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
