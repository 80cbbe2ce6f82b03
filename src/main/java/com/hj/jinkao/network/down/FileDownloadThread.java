package com.hj.jinkao.network.down;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;

/**
 * Fetches one byte range of a file into its place in the target file: worker threadIndex (from 1)
 * takes bytes (threadIndex - 1) * blockSize up to threadIndex * blockSize - 1.
 */
public class FileDownloadThread extends Thread {

    private static final String TAG = FileDownloadThread.class.getSimpleName();

    private final URL downloadUrl;
    private final File file;
    private final int blockSize;
    private final int threadIndex;
    private volatile int downloadLength;
    private volatile boolean isCompleted;

    public FileDownloadThread(URL downloadUrl, File file, int blockSize, int threadIndex) {
        this.downloadUrl = downloadUrl;
        this.file = file;
        this.blockSize = blockSize;
        this.threadIndex = threadIndex;
    }

    @Override
    public void run() {
        long start = (long) blockSize * (threadIndex - 1);
        long end = (long) blockSize * threadIndex - 1;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rwd")) {
            URLConnection conn = downloadUrl.openConnection();
            conn.setAllowUserInteraction(true);
            conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
            raf.seek(start);
            try (InputStream in = new BufferedInputStream(conn.getInputStream())) {
                byte[] buffer = new byte[8 * 1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    raf.write(buffer, 0, len);
                    downloadLength += len;
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "thread " + threadIndex + " download error", e);
        }
        // Also on an error, so that the task's polling loop ends.
        isCompleted = true;
    }

    /**
     * Bytes written so far by this worker.
     */
    public int getDownloadLength() {
        return downloadLength;
    }

    public boolean isCompleted() {
        return isCompleted;
    }
}
