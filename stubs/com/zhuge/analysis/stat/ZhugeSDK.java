// Stand-in for the Zhuge analytics SDK's com.zhuge.analysis.stat.ZhugeSDK (the analytics service
// can't be had here). It records nothing and fails nothing.
package com.zhuge.analysis.stat;

import android.content.Context;

import org.json.JSONObject;

public class ZhugeSDK {

    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String eventName) {
    }

    public void track(Context context, String eventName, JSONObject properties) {
    }

    public void identify(Context context, String userId, JSONObject properties) {
    }
}
