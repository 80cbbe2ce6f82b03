/*
 * Runs one video download through the CC SDK's Downloader and exposes its progress to a bound
 * client. A start intent with a videoId creates a fresh Downloader for that video. That
 * downloader's listener stores byte counts in volatile fields and broadcasts the start, finish and
 * error events. The binder reads those fields and forwards pause, resume and cancel to the current
 * Downloader. Each new start replaces the downloader that the binder works on.
 */
package com.hj.jinkao.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.hj.jinkao.utils.MediaUtil;

import java.io.File;

/**
 * Downloads CC course videos one at a time for DownloadActivity. Started with the extras
 * "videoId" and "title"; reports on the broadcast action "demo.service.downloading" (extras
 * videoId, title, status 200 started / 400 done, or errorCode).
 */
public class DownloadService extends Service {

    public static final String ACTION = "demo.service.downloading";

    private final DownloadBinder binder = new DownloadBinder();
    private Downloader downloader;
    private String videoId;
    private String title;
    /**
     * Volatile because the listener writes these values and binder calls read them, possibly from
     * different threads.
     */
    private volatile long done;
    private volatile long total;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or an intent without a videoId, is ignored and starts nothing.
        if (intent != null && intent.getStringExtra("videoId") != null) {
            download(intent.getStringExtra("videoId"), intent.getStringExtra("title"));
        }
        return START_NOT_STICKY;
    }

    private void download(String id, String name) {
        videoId = id;
        title = name;
        // Reset so the binder does not report the previous video's counts before the first
        // progress callback of this one arrives.
        done = 0;
        total = 0;
        File file = MediaUtil.createFile(id + "-" + DWMediaPlayer.NORMAL_DEFINITION, this);
        downloader = new Downloader(file, id, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY");
        downloader.setDownloadDefinition(DWMediaPlayer.NORMAL_DEFINITION);
        downloader.setDownloadListener(new DownloadListener() {
            @Override
            public void handleProcess(long d, long t, String vid) {
                done = d;
                total = t;
            }

            @Override
            public void handleException(DreamwinException e, int status) {
                Intent intent = report();
                // Error reports carry errorCode but no status extra, which is how a receiver tells
                // them apart from status reports.
                intent.putExtra("errorCode", e.getErrorCode().Value());
                sendBroadcast(intent);
            }

            @Override
            public void handleStatus(String vid, int status) {
                // Other states, such as pause, are not broadcast, so receivers only hear about the
                // start and the finish.
                if (status != Downloader.DOWNLOAD && status != Downloader.FINISH) {
                    return;
                }
                Intent intent = report();
                intent.putExtra("status", status);
                sendBroadcast(intent);
            }
        });
        downloader.start();
    }

    private Intent report() {
        Intent intent = new Intent(ACTION);
        intent.putExtra("videoId", videoId);
        intent.putExtra("title", title);
        return intent;
    }

    public class DownloadBinder extends Binder {

        /** True while no video is being downloaded or paused. */
        public boolean isStop() {
            return downloader == null || downloader.getStatus() == Downloader.FINISH;
        }

        public String getVideoId() {
            return videoId;
        }

        public int getDownloadStatus() {
            // Reports WAIT before any download has started.
            return downloader == null ? Downloader.WAIT : downloader.getStatus();
        }

        /** Percent done. */
        public int getProgress() {
            // Example: 5242880 of 10485760 bytes gives 5242880*100/10485760 = 50. A total of 0
            // gives 0 instead of dividing by zero.
            return total > 0 ? (int) (done * 100 / total) : 0;
        }

        public String getProgressText() {
            // 1048576 bytes is one megabyte, so the same counts give "5.0M/10.0M".
            return String.format("%.1fM/%.1fM", done / 1048576f, total / 1048576f);
        }

        public void pause() {
            if (downloader != null) {
                downloader.pause();
            }
        }

        public void download() {
            if (downloader != null) {
                // Resumes the current downloader and never starts a new one, so it does nothing
                // before the first start intent.
                downloader.resume();
            }
        }

        public void cancel() {
            if (downloader != null) {
                downloader.cancel();
            }
        }
    }
}
