package com.fenvera.commonlibrary.network;

import java.util.Map;

/**
 * Like MyStringCallback, and each call carries back the caller's outparms map unchanged.
 */
public interface MyStringCallbackWithOutParams {
    void onBefore(int requestId, Map outparms);

    void onSuccess(int requestId, String result, Map outparms);

    void onError(int requestId, String errorMsg, Map outparms);

    void onAfter(int requestId, Map outparms);
}
