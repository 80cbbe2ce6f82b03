package com.hj.jinkao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hj.jinkao.my.bean.NetworkConnectStateMessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by the players and download screens for the Wi-Fi and connectivity broadcasts. Tells
 * them the network now in use as a NetworkConnectStateMessageEvent: "0" none, "1" Wi-Fi, "2"
 * mobile data.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        String state;
        if (info == null || !info.isConnected()) {
            state = "0";
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            state = "1";
        } else {
            state = "2";
        }
        EventBus.getDefault().post(new NetworkConnectStateMessageEvent(state));
    }
}
