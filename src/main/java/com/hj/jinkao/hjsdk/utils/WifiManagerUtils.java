/*
 * Wraps the app-level WifiManager, fetched once in the constructor, to read the MAC address from
 * the current Wi-Fi connection info.
 */
package com.hj.jinkao.hjsdk.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiManagerUtils {

    private WifiManager wifiManager;

    public WifiManagerUtils(Context appContext) {
        wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public String getMacAddress() {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info != null) {
            return info.getMacAddress();
        } else {
            // Callers must handle null when the manager reports no connection info.
            return null;
        }
    }
}
