package com.hj.jinkao.hjsdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event or payload of the in-house analytics. Its puts never throw: a value that JSON cannot
 * hold (NaN, infinity) is logged and left out.
 */
public class HJJsonObject extends JSONObject {

    @Override
    public HJJsonObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            HJLogger.logError("HuaJinSDK.HJJsonObject", "无法写入 " + name, e);
        }
        return this;
    }

    @Override
    public HJJsonObject put(String name, long value) {
        return put(name, Long.valueOf(value));
    }

    @Override
    public HJJsonObject put(String name, int value) {
        return put(name, Integer.valueOf(value));
    }

    @Override
    public HJJsonObject put(String name, boolean value) {
        return put(name, Boolean.valueOf(value));
    }
}
