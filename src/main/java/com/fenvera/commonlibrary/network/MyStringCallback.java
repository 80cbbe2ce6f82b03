package com.fenvera.commonlibrary.network;

/**
 * Result of a string request. requestId is the id the caller passed in, so one listener can serve
 * several requests. onBefore and onAfter bracket a request that reached the network.
 */
public interface MyStringCallback {
    void onBefore(int requestId);

    void onSuccess(int requestId, String result);

    void onError(int requestId, String errorMsg);

    void onAfter(int requestId);
}
