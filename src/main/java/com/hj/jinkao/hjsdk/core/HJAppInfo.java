/*
 * Gathers what the in-house analytics attaches to events and turns each kind of event into a JSON
 * object. init must run first to set the application context, the network helper, the debug flag
 * and the process check, and upSharedPrefs must run before createDid or any builder that reads the
 * preferences. getPackageInfo and getAppDeviceInfo fill appInfo and deviceInfo, which the info
 * event and each upload payload carry.
 */
package com.hj.jinkao.hjsdk.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.util.Log;

import com.hj.jinkao.hjsdk.utils.HJJsonObject;
import com.hj.jinkao.hjsdk.utils.HJLogger;
import com.hj.jinkao.hjsdk.utils.NetConnectionUtils;
import com.hj.jinkao.hjsdk.utils.SystemUtils;
import com.hj.jinkao.hjsdk.utils.WifiManagerUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

/**
 * Installation, app, device and session data of the in-house analytics, and the builder of every
 * event it stores. The session fields are written by HJCore's worker thread.
 */
public class HJAppInfo {

    /** Id of this installation, kept in the preferences. */
    public String did;
    /** Start time of the current session, -1 before the first one. */
    public long sessionID = -1;
    public long lastActivityTime;
    /**
     * Stays true until init checks the running process.
     */
    public boolean isMainProcess = true;
    public boolean debug;
    /** Custom endpoints; null means Constants' endpoints. */
    public String uploadPath;
    public String backupUploadPath;
    public NetConnectionUtils netConnectionUtils;

    private Context context;
    private SharedPreferences sharedPreferences;
    private HJJsonObject appInfo = new HJJsonObject();
    private HJJsonObject deviceInfo = new HJJsonObject();

    void init(Context context) {
        // Keeps the application context, so this object never holds an activity.
        this.context = context.getApplicationContext();
        netConnectionUtils = new NetConnectionUtils(this.context);
        // debug follows the build's debuggable flag.
        debug = (this.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        isMainProcess = isMainProcess(this.context);
    }

    /**
     * The process whose name equals the package name is the main one. When the process list is
     * unavailable or this pid is not in it, the process counts as main.
     */
    private static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return context.getPackageName().equals(process.processName);
                }
            }
        }
        return true;
    }

    void getPackageInfo(Context context) {
        // Rebuilt from scratch on each call. If the package lookup fails, only pkg is set and the
        // version keys are absent.
        appInfo = new HJJsonObject();
        appInfo.put("pkg", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appInfo.put("ver", info.versionName);
            appInfo.put("verCode", info.versionCode);
        } catch (Exception e) {
            HJLogger.logError("HuaJinSDK.HJAppInfo", "无法读取应用版本。", e);
        }
    }

    void upSharedPrefs(Context context) {
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Reads the installation id, or makes and stores one on the first start.
     */
    void createDid(Context context) {
        did = sharedPreferences.getString(Constants.did, null);
        if (did == null) {
            // A random UUID without its four hyphens gives a 32-character hex id. apply writes it
            // asynchronously, and the value in memory is used at once.
            did = UUID.randomUUID().toString().replace("-", "");
            sharedPreferences.edit().putString(Constants.did, did).apply();
        }
    }

    void getAppDeviceInfo() {
        deviceInfo = new HJJsonObject();
        deviceInfo.put("os", "android");
        deviceInfo.put("osVer", SystemUtils.getSystemVersion());
        deviceInfo.put("model", SystemUtils.getSystemModel());
        deviceInfo.put("brand", SystemUtils.getSystemBand());
        deviceInfo.put("maker", SystemUtils.getSystemManufacturer());
        // Reads the context set by init, so init must have run first.
        deviceInfo.put("resolution", SystemUtils.getResolvingPower(context));
        try {
            // A failed MAC lookup is only logged, and the event then carries no mac key.
            deviceInfo.put("mac", new WifiManagerUtils(context).getMacAddress());
        } catch (Exception e) {
            HJLogger.logError("HuaJinSDK.HJAppInfo", "无法读取MAC地址。", e);
        }
    }

    SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    private HJJsonObject event(String type) {
        HJJsonObject event = new HJJsonObject();
        event.put("type", type);
        event.put("ts", System.currentTimeMillis());
        // sid is -1 until a session has started.
        event.put("sid", sessionID);
        return event;
    }

    /**
     * @return the app and device event, or null when one was stored within INFO_INTERVAL
     */
    HJJsonObject buildInfoEvent(Context context) {
        // With no stored time the default 0 makes the gap huge, so the first call always builds
        // the event. This method only reads infoTs and never updates it.
        long last = sharedPreferences.getLong(Constants.infoTs, 0);
        if (System.currentTimeMillis() - last < Constants.INFO_INTERVAL) {
            return null;
        }
        HJJsonObject event = event("info");
        event.put("app", appInfo);
        event.put("device", deviceInfo);
        return event;
    }

    HJJsonObject buildTrackEvent(String eventName, JSONObject properties) {
        HJJsonObject event = event("track");
        event.put("event", eventName);
        // A null properties object becomes an empty one, so props is always present.
        event.put("props", properties != null ? properties : new JSONObject());
        return event;
    }

    HJJsonObject buildIdentifyEvent(String cuid, JSONObject properties) {
        HJJsonObject event = event("identify");
        event.put("cuid", cuid);
        event.put("props", properties != null ? properties : new JSONObject());
        return event;
    }

    /**
     * Closes the previous session, as stored by HJCore ("sessionID|lastActivity").
     *
     * @return its start, end and length, or null when there was none
     */
    HJJsonObject buildSessionEvent() {
        String last = sharedPreferences.getString(Constants.lastSession, "");
        // An empty or malformed stored value does not split into exactly two parts, so no event is
        // built. For example, "1000|61000" gives start 1000, end 61000 and dur 60000.
        String[] parts = last.split("\\|");
        if (parts.length != 2) {
            return null;
        }
        long start = Long.parseLong(parts[0]);
        long end = Long.parseLong(parts[1]);
        // A start equal to the current sessionID means the stored session is still running, so it
        // is not closed yet.
        if (start <= 0 || start == sessionID) {
            return null;
        }
        HJJsonObject event = event("session");
        // Replaces the sid set by event(), so the event is filed under the closed session instead
        // of the current one.
        event.put("sid", start);
        event.put("start", start);
        event.put("end", end);
        event.put("dur", end - start);
        return event;
    }

    HJJsonObject buildSessionStartEvent(String entranceSource) {
        HJJsonObject event = event("session_start");
        event.put("page", entranceSource);
        return event;
    }

    HJJsonObject buildCrashEvent(Thread thread, Throwable throwable, boolean inForeground) {
        HJJsonObject event = event("crash");
        event.put("thread", thread.getName());
        event.put("error", throwable.toString());
        event.put("stack", Log.getStackTraceString(throwable));
        event.put("foreground", inForeground);
        return event;
    }

    /**
     * @param events JSON array of stored events
     */
    HJJsonObject buildUploadPayload(String events) throws JSONException {
        HJJsonObject payload = new HJJsonObject();
        payload.put("did", did);
        // An unknown user id is sent as an empty string.
        payload.put("cuid", sharedPreferences.getString(Constants.cuid, ""));
        payload.put("app", appInfo);
        payload.put("sendTs", System.currentTimeMillis());
        // The stored string is parsed again into a JSONArray, and text that is not a JSON array
        // throws JSONException to the caller.
        payload.put("events", new JSONArray(events));
        return payload;
    }
}
