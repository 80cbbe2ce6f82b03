// Stand-in for the Aliyun downloader SDK's com.aliyun.downloader.AliDownloaderFactory (the SDK is
// not served here). The downloader it creates really fetches the video: prepare(VidSts) checks the
// vid and credentials and reports the media's tracks (LD/SD/HD/HQ); start() fetches
// VOD_URL + vid + ".mp4" over HTTP (through the JVM's proxy setting, i.e. from the API stand-in)
// into the save folder, reporting the progress, then completion, or an error. Callbacks run on
// the main thread.
package com.aliyun.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidSts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AliDownloaderFactory {

    /** Where the stand-in fetches a video by its vid. */
    public static final String VOD_URL = "http://vod.learning.example/vod/";

    public static AliMediaDownloader create(Context context) {
        return new StandInDownloader();
    }

    private static final class StandInDownloader implements AliMediaDownloader {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String saveDir;
        private VidSts vidSts;
        private MediaInfo mediaInfo;
        private String definition;
        private String filePath;
        private volatile boolean cancelled;
        private Thread worker;

        private OnPreparedListener onPrepared;
        private OnProgressListener onProgress;
        private OnErrorListener onError;
        private OnCompletionListener onCompletion;

        private void error(final ErrorCode code, final String msg) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onError != null) {
                        onError.onError(new ErrorInfo(code, msg));
                    }
                }
            });
        }

        @Override
        public void setSaveDir(String saveDir) {
            this.saveDir = saveDir;
        }

        @Override
        public void prepare(VidSts vidSts) {
            this.vidSts = vidSts;
            if (vidSts == null || vidSts.getVid() == null || vidSts.getVid().isEmpty()
                    || vidSts.getAccessKeyId() == null || vidSts.getSecurityToken() == null) {
                error(ErrorCode.ERROR_DATASOURCE_EMPTYURL, "vid or sts credentials are missing");
                return;
            }
            // The tracks are always the fixed four from MediaInfo, whatever the vid, and the
            // duration is 0; the SDK reports the tracks the VOD service holds for that video.
            mediaInfo = new MediaInfo(0);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onPrepared != null) {
                        onPrepared.onPrepared(mediaInfo);
                    }
                }
            });
        }

        @Override
        public void selectItem(int index) {
            if (mediaInfo != null && index >= 0 && index < mediaInfo.getTrackInfos().size()) {
                definition = mediaInfo.getTrackInfos().get(index).getVodDefinition();
            }
        }

        @Override
        public void start() {
            if (vidSts == null || saveDir == null || (worker != null && worker.isAlive())) {
                return;
            }
            cancelled = false;
            final File out = new File(saveDir, vidSts.getVid() + "_" + (definition == null ? "LD" : definition) + ".mp4");
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    fetch(out);
                }
            }, "aliyun-downloader");
            worker.start();
        }

        private void fetch(File out) {
            HttpURLConnection conn = null;
            try {
                // Neither the selected definition nor the STS credentials go into this URL, so
                // every selected item fetches the same file and only the saved name differs. In
                // the SDK, the chosen item decides which stream is downloaded, and the credentials
                // authorize the download.
                conn = (HttpURLConnection) new URL(VOD_URL + vidSts.getVid() + ".mp4").openConnection();
                if (conn.getResponseCode() != 200) {
                    error(ErrorCode.ERROR_SERVER_VOD_UNKNOWN, "HTTP " + conn.getResponseCode());
                    return;
                }
                long total = conn.getContentLengthLong();
                out.getParentFile().mkdirs();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        if (cancelled) {
                            return;
                        }
                        os.write(buf, 0, n);
                        done += n;
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (onProgress != null && !cancelled) {
                                        onProgress.onDownloadingProgress(percent);
                                    }
                                }
                            });
                        }
                    }
                }
                if (cancelled) {
                    return;
                }
                filePath = out.getAbsolutePath();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled) {
                            return;
                        }
                        if (onProgress != null) {
                            onProgress.onDownloadingProgress(100);
                            onProgress.onProcessingProgress(100);
                        }
                        if (onCompletion != null) {
                            onCompletion.onCompletion();
                        }
                    }
                });
            } catch (Exception e) {
                if (!cancelled) {
                    error(ErrorCode.ERROR_NETWORK_UNKNOWN, String.valueOf(e.getMessage()));
                }
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        public void stop() {
            cancelled = true;
        }

        @Override
        public void release() {
            cancelled = true;
            onPrepared = null;
            onProgress = null;
            onError = null;
            onCompletion = null;
        }

        @Override
        public String getFilePath() {
            return filePath;
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener l) {
            onPrepared = l;
        }

        @Override
        public void setOnProgressListener(OnProgressListener l) {
            onProgress = l;
        }

        @Override
        public void setOnErrorListener(OnErrorListener l) {
            onError = l;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener l) {
            onCompletion = l;
        }
    }
}
