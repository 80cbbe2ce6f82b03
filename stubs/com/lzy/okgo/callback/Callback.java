/*
 * Small replacement of the OkGo HTTP library, written for this build: the callback of a request.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Every method but convertResponse runs on the main thread, in this order: onStart before the
 * request is sent, uploadProgress / downloadProgress while the body moves, then onSuccess (any
 * HTTP answer, whatever its code) or onError (no answer, or a body that could not be read), and
 * last onFinish.
 */
public abstract class Callback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** Called only for a cached answer; no cache is kept, so it is not called. */
    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Reads the body of the answer; runs on a background thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;
}
