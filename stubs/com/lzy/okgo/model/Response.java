/*
 * Small replacement of the OkGo HTTP library, written for this build: the answer handed to the
 * callbacks.
 */
package com.lzy.okgo.model;

/**
 * The HTTP status code and the converted body. A request that got no answer at all (no
 * connection, bad url, failed conversion) has code -1, or the status code, and a null body.
 */
public class Response<T> {
    private final int code;
    private final T body;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }
}
