/*
 * Small replacement of the OkGo HTTP library, written for this build: only the members that the
 * app calls, doing real requests over OkHttp (see request/base/Request.java).
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/** Entry point: starts a request builder for a url. */
public class OkGo {

    private OkGo() {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
