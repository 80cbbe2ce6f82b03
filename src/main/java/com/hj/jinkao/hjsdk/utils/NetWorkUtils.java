package com.hj.jinkao.hjsdk.utils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking form posts of the in-house analytics; called on its worker thread only.
 */
public class NetWorkUtils {

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * Posts the fields to path and, when that fails, to backupPath.
     *
     * @return the HTTP status code as text ("200"), or "" when no server answered
     */
    public String postString(String path, String backupPath, Map<String, String> params) {
        String code = post(path, params);
        if (!"200".equals(code) && backupPath != null) {
            HJLogger.logMessage("HuaJinSDK.NetWork", "发送失败(" + code + ")，改用备用地址。");
            code = post(backupPath, params);
        }
        return code;
    }

    private String post(String path, Map<String, String> params) {
        if (path == null) {
            return "";
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(path).post(body.build()).build();
        try (Response response = client.newCall(request).execute()) {
            return String.valueOf(response.code());
        } catch (Exception e) {
            HJLogger.logError("HuaJinSDK.NetWork", "无法连接 " + path, e);
            return "";
        }
    }
}
