/*
 * Small replacement of the OkGo HTTP library, written for this build: a POST request.
 */
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends the params as a form body (see HttpParams.toBody) and reports uploadProgress on the main
 * thread while the body is written.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    /** true sends multipart/form-data even when no file is among the params. */
    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    @Override
    protected okhttp3.Request build(Callback<T> callback, Handler main) {
        return new okhttp3.Request.Builder()
                .url(url)
                .tag(tag)
                .post(new ProgressBody(params.toBody(multipart), callback, main))
                .build();
    }

    /** A body that counts the bytes written and posts the progress to the callback. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final Callback<?> callback;
        private final Handler main;

        ProgressBody(RequestBody body, Callback<?> callback, Handler main) {
            this.body = body;
            this.callback = callback;
            this.main = main;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = System.currentTimeMillis();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long current;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    current += byteCount;
                    final Progress progress = Progress.of(current, total, start);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.uploadProgress(progress);
                        }
                    });
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
