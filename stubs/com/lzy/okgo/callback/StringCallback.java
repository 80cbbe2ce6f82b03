/*
 * Small replacement of the OkGo HTTP library, written for this build: a callback that reads the
 * answer as text.
 */
package com.lzy.okgo.callback;

public abstract class StringCallback extends Callback<String> {

    /** The body as text, in the charset the answer names (UTF-8 when it names none). */
    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return response.body().string();
    }
}
