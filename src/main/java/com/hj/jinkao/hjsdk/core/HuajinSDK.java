package com.hj.jinkao.hjsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Entry point of the in-house analytics. init is called once from the application; every other
 * call is handed to HJCore's worker thread.
 */
public class HuajinSDK {

    private static final HuajinSDK instance = new HuajinSDK();

    private final HJAppInfo appInfo = new HJAppInfo();
    private HJCore core;

    private HuajinSDK() {
    }

    public static HuajinSDK getInstance() {
        return instance;
    }

    /**
     * Reads the app and device data, reports the activities going to and leaving the foreground
     * (sessions) and reports uncaught exceptions.
     */
    public synchronized void init(Context context) {
        if (core == null) {
            core = new HJCore(appInfo);
            CrashHandler.getInstance().init(core);
        }
        core.init(context);
        Context appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    core.onActivityResumed(activity.getClass().getName());
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    core.onActivityPaused();
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    public void track(Context context, String eventName) {
        track(context, eventName, null);
    }

    public void track(Context context, String eventName, JSONObject properties) {
        if (core != null) {
            core.track(eventName, properties);
        }
    }

    /**
     * Marks the events that follow as the given user's.
     */
    public void identify(Context context, String cuid, JSONObject properties) {
        if (core != null) {
            core.identify(cuid, properties);
        }
    }

    /**
     * @return the id of this installation, or null before init
     */
    public String getDid() {
        return appInfo.did;
    }
}
