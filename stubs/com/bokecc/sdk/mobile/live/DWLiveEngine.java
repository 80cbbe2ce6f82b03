// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.DWLiveEngine (the SDK's engine, which
// holds the application context). The stand-in takes the context from the first DWLivePlayer.
package com.bokecc.sdk.mobile.live;

import android.content.Context;

public class DWLiveEngine {

    private static final DWLiveEngine INSTANCE = new DWLiveEngine();
    private Context context;

    public static DWLiveEngine getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    void setContext(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
    }
}
