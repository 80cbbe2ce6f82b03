// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayerFactory (the SDK is not served
// here). The player it creates decodes and shows nothing: it keeps its state and calls the app's
// listeners on the main thread as a player would. prepare() checks the source (a VidSts needs a
// vid and credentials, a local file must exist), then reports loading, prepared (media info with
// the tracks LD/SD/HD/HQ and a duration of DURATION_MS) and, with auto-play, started; while
// started it reports the current position every second (times the speed), and at the end it
// reports completion, or starts again when looping.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

import java.io.File;

public class AliPlayerFactory {

    /** The length the stand-in gives every media. */
    public static final int DURATION_MS = 60 * 1000;
    private static final long TICK_MS = 1000;

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }

    private static final class StandInPlayer implements AliPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private int state = idle;
        private VidSts vidSts;
        private UrlSource urlSource;
        private boolean autoPlay;
        private boolean loop;
        private float speed = 1f;
        private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
        private MediaInfo mediaInfo;
        private long position;
        private boolean rendered;

        private OnErrorListener onError;
        private OnInfoListener onInfo;
        private OnPreparedListener onPrepared;
        private OnVideoSizeChangedListener onVideoSize;
        private OnRenderingStartListener onRendering;
        private OnLoadingStatusListener onLoading;
        private OnSeekCompleteListener onSeekComplete;
        private OnTrackChangedListener onTrackChanged;
        private OnStateChangedListener onStateChanged;
        private OnCompletionListener onCompletion;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (state != started) {
                    return;
                }
                position = Math.min(position + (long) (TICK_MS * speed), mediaInfo.getDuration());
                info(InfoCode.CurrentPosition, position);
                if (position >= mediaInfo.getDuration()) {
                    if (loop) {
                        position = 0;
                        info(InfoCode.LoopingStart, 0);
                        handler.postDelayed(this, TICK_MS);
                    } else {
                        setState(completion);
                        if (onCompletion != null) {
                            onCompletion.onCompletion();
                        }
                    }
                } else {
                    handler.postDelayed(this, TICK_MS);
                }
            }
        };

        private void setState(int newState) {
            state = newState;
            if (onStateChanged != null) {
                onStateChanged.onStateChanged(newState);
            }
        }

        private void info(InfoCode code, long value) {
            if (onInfo != null) {
                onInfo.onInfo(new InfoBean(code, value));
            }
        }

        private String sourceError() {
            if (vidSts != null) {
                if (vidSts.getVid() == null || vidSts.getVid().isEmpty()) {
                    return "vid is empty";
                }
                if (vidSts.getAccessKeyId() == null || vidSts.getSecurityToken() == null) {
                    return "sts credentials are missing";
                }
                return null;
            }
            if (urlSource == null || urlSource.getUri() == null || urlSource.getUri().isEmpty()) {
                return "no data source";
            }
            String uri = urlSource.getUri();
            // Any http or https URI passes without being fetched, so an unreachable address still
            // reaches prepared; the SDK would report a network or source error instead.
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                return null;
            }
            File file = new File(uri.startsWith("file://") ? uri.substring(7) : uri);
            return file.isFile() ? null : "file not found: " + uri;
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void redraw() {
        }

        @Override
        public void setDataSource(VidSts vidSts) {
            this.vidSts = vidSts;
            this.urlSource = null;
            state = initalized;
        }

        @Override
        public void setDataSource(UrlSource urlSource) {
            this.urlSource = urlSource;
            this.vidSts = null;
            state = initalized;
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public void prepare() {
            handler.removeCallbacksAndMessages(null);
            if (onLoading != null) {
                onLoading.onLoadingBegin();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    String problem = sourceError();
                    if (onLoading != null) {
                        onLoading.onLoadingProgress(100, 0f);
                        onLoading.onLoadingEnd();
                    }
                    if (problem != null) {
                        setState(error);
                        if (onError != null) {
                            onError.onError(new ErrorInfo(ErrorCode.ERROR_DATASOURCE_EMPTYURL, problem));
                        }
                        return;
                    }
                    mediaInfo = new MediaInfo(DURATION_MS);
                    position = 0;
                    rendered = false;
                    setState(prepared);
                    if (onVideoSize != null) {
                        onVideoSize.onVideoSizeChanged(getVideoWidth(), getVideoHeight());
                    }
                    if (onPrepared != null) {
                        onPrepared.onPrepared();
                    }
                    if (autoPlay && state == prepared) {
                        start();
                    }
                }
            });
        }

        @Override
        public void start() {
            if (state != prepared && state != paused && state != started && state != completion) {
                return;
            }
            if (state == completion) {
                position = 0;
            }
            if (state != started) {
                setState(started);
                if (!rendered) {
                    rendered = true;
                    if (onRendering != null) {
                        onRendering.onRenderingStart();
                    }
                }
                handler.removeCallbacks(tick);
                handler.postDelayed(tick, TICK_MS);
            }
        }

        @Override
        public void pause() {
            if (state == started) {
                handler.removeCallbacks(tick);
                setState(paused);
            }
        }

        @Override
        public void stop() {
            handler.removeCallbacksAndMessages(null);
            if (state != idle && state != stopped) {
                setState(stopped);
            }
        }

        @Override
        public void reset() {
            handler.removeCallbacksAndMessages(null);
            vidSts = null;
            urlSource = null;
            mediaInfo = null;
            position = 0;
            state = idle;
        }

        @Override
        public void release() {
            reset();
            onError = null;
            onInfo = null;
            onPrepared = null;
            onVideoSize = null;
            onRendering = null;
            onLoading = null;
            onSeekComplete = null;
            onTrackChanged = null;
            onStateChanged = null;
            onCompletion = null;
        }

        @Override
        public long getDuration() {
            return mediaInfo == null ? 0 : mediaInfo.getDuration();
        }

        /**
         * Every prepared media reports 1280 by 720 here, where the SDK reports the decoded video's
         * size.
         */
        @Override
        public int getVideoWidth() {
            return mediaInfo == null ? 0 : 1280;
        }

        @Override
        public int getVideoHeight() {
            return mediaInfo == null ? 0 : 720;
        }

        @Override
        public MediaInfo getMediaInfo() {
            return mediaInfo;
        }

        /**
         * A matching index only reaches the listener through onChangedSuccess: nothing played
         * changes and onChangedFail is never called. The SDK switches to that stream.
         */
        @Override
        public void selectTrack(int index) {
            if (mediaInfo == null || onTrackChanged == null) {
                return;
            }
            for (TrackInfo t : mediaInfo.getTrackInfos()) {
                if (t.getIndex() == index) {
                    onTrackChanged.onChangedSuccess(t);
                    return;
                }
            }
        }

        @Override
        public ScaleMode getScaleMode() {
            return scaleMode;
        }

        @Override
        public void setScaleMode(ScaleMode scaleMode) {
            this.scaleMode = scaleMode;
        }

        @Override
        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        @Override
        public void setSpeed(float speed) {
            this.speed = speed;
        }

        @Override
        public void seekTo(long position) {
            seekTo(position, SeekMode.Inaccurate);
        }

        /**
         * seekMode is ignored, so both overloads land exactly on the clamped value; in the SDK an
         * inaccurate seek goes to a nearby key frame.
         */
        @Override
        public void seekTo(long position, SeekMode seekMode) {
            if (mediaInfo == null) {
                return;
            }
            this.position = Math.max(0, Math.min(position, mediaInfo.getDuration()));
            if (onSeekComplete != null) {
                onSeekComplete.onSeekComplete();
            }
            info(InfoCode.CurrentPosition, this.position);
        }

        @Override
        public void setOnErrorListener(OnErrorListener l) {
            onError = l;
        }

        @Override
        public void setOnInfoListener(OnInfoListener l) {
            onInfo = l;
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener l) {
            onPrepared = l;
        }

        @Override
        public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
            onVideoSize = l;
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener l) {
            onRendering = l;
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
            onLoading = l;
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
            onSeekComplete = l;
        }

        /**
         * The listener is dropped, so subtitle show and hide calls never come, where the SDK calls
         * them for the subtitles it displays.
         */
        @Override
        public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener l) {
        }

        @Override
        public void setOnTrackChangedListener(OnTrackChangedListener l) {
            onTrackChanged = l;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener l) {
            onStateChanged = l;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener l) {
            onCompletion = l;
        }

        /**
         * The listener is dropped and no snapshot is ever delivered, unlike the SDK.
         */
        @Override
        public void setOnSnapShotListener(OnSnapShotListener l) {
        }
    }
}
