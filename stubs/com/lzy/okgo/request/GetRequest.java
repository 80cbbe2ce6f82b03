/*
 * Small replacement of the OkGo HTTP library, written for this build: a GET request.
 */
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

/** Sends the params in the query string. */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request build(Callback<T> callback, Handler main) {
        return new okhttp3.Request.Builder()
                .url(params.appendTo(HttpUrl.get(url)))
                .tag(tag)
                .get()
                .build();
    }
}
