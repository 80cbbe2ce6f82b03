// Stand-in for the CC (bokecc) SDK's com.bokecc.sdk.mobile.download.DownloadListener (the CC
// service can't be had here): what a Downloader reports.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;

public interface DownloadListener {
    /** {@code done} of {@code total} bytes of {@code videoId} are written. */
    void handleProcess(long done, long total, String videoId);

    void handleException(DreamwinException e, int status);

    /** The status changed to one of the Downloader constants. */
    void handleStatus(String videoId, int status);
}
