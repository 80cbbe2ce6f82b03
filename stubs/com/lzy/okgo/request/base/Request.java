/*
 * Small replacement of the OkGo HTTP library, written for this build: the request builder and
 * its execution over one shared OkHttpClient.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * A request to one url with its params. execute sends it off the main thread and hands every
 * callback to the main looper (see Callback for the order).
 */
public abstract class Request<T, R extends Request> {
    /** One client for all requests; its default ProxySelector follows http.proxyHost/Port. */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The url without surrounding blanks. */
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url.trim();
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Adds the map's entries; a null map adds nothing, and null keys or values are skipped. */
    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return self();
    }

    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.put(httpParams);
        }
        return self();
    }

    /** NO_CACHE is the only mode, so every request asks the network. */
    public R cacheMode(CacheMode cacheMode) {
        return self();
    }

    /** No cache is kept, so the key is not used. */
    public R cacheKey(String cacheKey) {
        return self();
    }

    /** The OkHttp request to send; may report upload progress to the callback through main. */
    protected abstract okhttp3.Request build(Callback<T> callback, Handler main);

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                okhttp3.Request request;
                try {
                    request = build(callback, main);
                } catch (RuntimeException e) {
                    // a url or params that cannot make a request
                    deliver(main, callback, false, new Response<T>(-1, null));
                    return;
                }
                CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(main, callback, false, new Response<T>(-1, null));
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response raw) {
                        int code = raw.code();
                        try {
                            T body = callback.convertResponse(raw);
                            deliver(main, callback, true, new Response<>(code, body));
                        } catch (Exception e) {
                            deliver(main, callback, false, new Response<T>(code, null));
                        } finally {
                            raw.close();
                        }
                    }
                });
            }
        });
    }

    private static <T> void deliver(Handler main, final Callback<T> callback, final boolean success,
                                    final Response<T> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
