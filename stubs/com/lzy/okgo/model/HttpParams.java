/*
 * Small replacement of the OkGo HTTP library, written for this build: the parameters of a
 * request, text values and files.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Parameters in the order they were put. A later put of the same key replaces the earlier value;
 * a null key or a null value is skipped.
 */
public class HttpParams {
    private final Map<String, String> values = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }

    public void put(String key, File file) {
        if (key != null && file != null) {
            files.put(key, file);
        }
    }

    /** Adds every value and file of the other params. */
    public void put(HttpParams other) {
        values.putAll(other.values);
        files.putAll(other.files);
    }

    /** The url with the text values added to its query string (files are not sent by GET). */
    public HttpUrl appendTo(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * The body of a POST: a UTF-8 application/x-www-form-urlencoded form, or multipart/form-data
     * when multipart is asked for or a file is present.
     */
    public RequestBody toBody(boolean multipart) {
        if (!multipart && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : values.entrySet()) {
            parts.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            parts.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        return parts.build();
    }
}
