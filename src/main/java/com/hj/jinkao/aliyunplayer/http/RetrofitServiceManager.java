/*
 * Builds one Retrofit per process, and service interfaces are created from it. It uses an OkHttp
 * client with matching connect and read timeouts, DevCookiesInterceptor followed by a logging
 * interceptor, Gson for bodies and RxJava2 call adapters. getInstance creates the singleton lazily
 * under the class lock. create hands each interface to that single Retrofit, so every service
 * shares one client and its connection pool.
 */
package com.hj.jinkao.aliyunplayer.http;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit of the player's requests (LearnApi): the app's API host, Gson answers, RxJava2
 * calls, OkHttp with the response-header check and the request log.
 */
public class RetrofitServiceManager {
    /** The app's API root; LearnApi's "app/video/getStsVideoAuth.htm" is NetworkRequestAPI's /api/app/video/getStsVideoAuth.htm. */
    public static final String BASE_URL = "https://api.learning.example/api/";
    /**
     * Seconds, used for both the connect and the read timeout.
     */
    private static final int TIME_OUT = 15;

    private static RetrofitServiceManager mInstance;
    private final Retrofit retrofit;

    private RetrofitServiceManager() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        // Full bodies are logged only while Config.isDebug is set; otherwise the interceptor logs
        // nothing.
        logging.setLevel(Config.isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order added, so the logger sees each request after
        // DevCookiesInterceptor has handled it.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new DevCookiesInterceptor())
                .addInterceptor(logging)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two threads calling on first use cannot build two clients.
     */
    public static synchronized RetrofitServiceManager getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitServiceManager();
        }
        return mInstance;
    }

    public <T> T create(Class<T> service) {
        // Each call returns a new proxy for the interface, but all of them share this Retrofit and
        // its client.
        return retrofit.create(service);
    }
}
