/*
 * Small replacement of the OkGo HTTP library, written for this build: the progress of an upload
 * or a download.
 */
package com.lzy.okgo.model;

public class Progress {
    /** Bytes sent or received so far. */
    public long currentSize;
    /** All bytes to send or receive, -1 when the server does not say. */
    public long totalSize;
    /** currentSize / totalSize, from 0 to 1; 0 while totalSize is unknown. */
    public float fraction;
    /** Average bytes per second since the transfer began. */
    public long speed;

    /** A progress snapshot, measured from startMillis (System.currentTimeMillis()). */
    public static Progress of(long currentSize, long totalSize, long startMillis) {
        Progress progress = new Progress();
        progress.currentSize = currentSize;
        progress.totalSize = totalSize;
        progress.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
        progress.speed = currentSize * 1000 / Math.max(1, System.currentTimeMillis() - startMillis);
        return progress;
    }
}
