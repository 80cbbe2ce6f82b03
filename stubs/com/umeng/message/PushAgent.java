// Stand-in for the Umeng push SDK's com.umeng.message.PushAgent (the push service can't be had
// here). It records nothing and fails nothing: no registration, no alias, no message ever arrives.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    /** Nothing is registered, so the callback is never called. */
    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
    }
}
