// Stand-in for the CC (bokecc) SDK's com.bokecc.sdk.mobile.download.Downloader (the CC service
// can't be had here). It really fetches the video: start() reads VOD_URL + videoId + ".mp4" over
// HTTP (through the JVM's proxy setting, i.e. from the API stand-in) into the given file and
// reports progress, the status (DOWNLOAD, PAUSE, FINISH) and errors to its DownloadListener on a
// worker thread; pause() stops it and resume() starts over. The definition is kept as given.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.exception.ErrorCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {

    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;

    /** Where the stand-in fetches a video by its id. */
    public static final String VOD_URL = "http://vod.learning.example/vod/";

    private final File file;
    private final String videoId;
    private int definition;
    private volatile int status = WAIT;
    private volatile boolean stopped;
    private DownloadListener listener;
    private Thread worker;

    public Downloader(File file, String videoId, String userId, String apiKey) {
        this.file = file;
        this.videoId = videoId;
    }

    public void setDownloadDefinition(int definition) {
        this.definition = definition;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public int getStatus() {
        return status;
    }

    public synchronized void start() {
        if (status == DOWNLOAD || status == FINISH) {
            return;
        }
        stopped = false;
        setStatus(DOWNLOAD);
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                fetch();
            }
        }, "cc-downloader");
        worker.start();
    }

    public void resume() {
        start();
    }

    public void pause() {
        if (status == DOWNLOAD || status == WAIT) {
            stopped = true;
            setStatus(PAUSE);
        }
    }

    public void cancel() {
        stopped = true;
    }

    private void setStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.handleStatus(videoId, status);
        }
    }

    private void fetch() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(VOD_URL + videoId + ".mp4").openConnection();
            if (conn.getResponseCode() != 200) {
                fail(ErrorCode.INVALID_REQUEST, "HTTP " + conn.getResponseCode());
                return;
            }
            long total = conn.getContentLengthLong();
            long done = 0;
            try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (stopped) {
                        return;
                    }
                    os.write(buf, 0, n);
                    done += n;
                    if (listener != null) {
                        listener.handleProcess(done, total, videoId);
                    }
                }
            }
            if (!stopped) {
                setStatus(FINISH);
            }
        } catch (Exception e) {
            if (!stopped) {
                fail(ErrorCode.NETWORK_ERROR, String.valueOf(e.getMessage()));
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void fail(ErrorCode code, String message) {
        status = PAUSE;
        if (listener != null) {
            listener.handleException(new DreamwinException(code, message), PAUSE);
        }
    }
}
