package com.fenvera.commonlibrary.network;

/** Result and progress of a file upload. fraction runs from 0 to 1; sizes are in bytes. */
public interface UplodFileCallback {
    void onSuccess(int requestId, String result);

    void onError(int requestId, String errorMsg);

    void upProgress(int requestId, long currentSize, long totalSize, float fraction, long speed);
}
