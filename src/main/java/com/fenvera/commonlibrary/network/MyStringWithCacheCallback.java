package com.fenvera.commonlibrary.network;

/** MyStringCallback for cached requests: onCacheSuccess delivers the cached body. */
public interface MyStringWithCacheCallback extends MyStringCallback {
    void onCacheSuccess(int requestId, String result);
}
