package com.hj.jinkao.network;

import android.content.Context;

import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hj.jinkao.utils.CommonDialogUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers and the common check of the server's answer envelope (stateCode, message, result).
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    /**
     * @return the parsed bean, or null when the text is not JSON of that shape
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            LogUtils.e("JsonUtils", "GsonToBean " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * @return the items of a JSON array, or null when the text is not such an array
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            List<T> list = new ArrayList<>();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, cls));
            }
            return list;
        } catch (Exception e) {
            LogUtils.e("JsonUtils", "jsonToList " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * True when the answer's stateCode is "success". Otherwise the failure is handled here: code
     * "9" (logged in elsewhere) opens the re-login dialog, any other code toasts the message.
     */
    public static boolean jsonResultSuccess(Context context, String json, String logTag) {
        String stateCode;
        String message;
        try {
            JSONObject jsonObject = new JSONObject(json);
            stateCode = jsonObject.optString("stateCode");
            message = jsonObject.optString("message");
        } catch (Exception e) {
            LogUtils.e(logTag, "result parse error: " + json);
            ToastUtils.showShort(context, "解析失败，请重试");
            return false;
        }
        String code = StateCodeUitls.getEorrInfoByStateCode(0, stateCode, context);
        if (StateCodeUitls.SUCCESS.equals(code)) {
            return true;
        }
        LogUtils.e(logTag, "result " + stateCode + ": " + message);
        if (StateCodeUitls.LONGIN_OUT_CODE.equals(code)) {
            CommonDialogUtils.CreateLoginOutDialog(context, message);
        } else {
            ToastUtils.showShort(context, message);
        }
        return false;
    }
}
