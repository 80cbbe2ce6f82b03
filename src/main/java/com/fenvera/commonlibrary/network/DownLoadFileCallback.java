package com.fenvera.commonlibrary.network;

import java.io.File;

/** Result and progress of a file download. fraction runs from 0 to 1; sizes are in bytes. */
public interface DownLoadFileCallback {
    void onSuccess(int requestId, File file);

    void downloadProgress(int requestId, long currentSize, long totalSize, float fraction, long speed);

    void onError(int requestId, String errorMsg);
}
