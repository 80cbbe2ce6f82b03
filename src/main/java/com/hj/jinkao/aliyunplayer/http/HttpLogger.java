/*
 * Routes each OkHttp logging line to LogUtils.e under the tag okHttpLog.
 */
package com.hj.jinkao.aliyunplayer.http;

import com.fenvera.commonlibrary.utils.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtils.e("okHttpLog",message);
    }
}
