// Stand-in for the MeiQia customer-chat SDK's com.meiqia.meiqiasdk.util.MQIntentBuilder (the chat
// service can't be had here). build() gives an Intent for MQChatUnavailableActivity, a screen that
// only says the chat service is not available; the client info travels along as an extra.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQChatUnavailableActivity;

import java.util.HashMap;

public class MQIntentBuilder {

    public static final String EXTRA_CLIENT_INFO = "clientInfo";

    private final Context context;
    private HashMap<String, String> clientInfo;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, MQChatUnavailableActivity.class);
        if (clientInfo != null) {
            intent.putExtra(EXTRA_CLIENT_INFO, clientInfo);
        }
        return intent;
    }
}
