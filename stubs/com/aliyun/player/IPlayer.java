// Stand-in for the Aliyun player SDK's com.aliyun.player.IPlayer (the SDK is not served here):
// the player's states, modes, listener types and the members the app calls.
package com.aliyun.player;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

/**
 * Declares the player's integer state constants, its scale modes (each carrying an int from
 * getValue) and seek modes, one listener interface per kind of event with a matching setter, and
 * the playback, track and seek calls. It has no playback behaviour of its own, so every result
 * comes from whichever class implements it.
 */
public interface IPlayer {
    int unknow = -1;
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    enum ScaleMode {
        SCALE_ASPECT_FIT(0), SCALE_ASPECT_FILL(1), SCALE_TO_FILL(2);

        private final int value;

        ScaleMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    enum SeekMode {
        Accurate, Inaccurate
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnSubtitleDisplayListener {
        void onSubtitleShow(long id, String data);

        void onSubtitleHide(long id);
    }

    interface OnTrackChangedListener {
        void onChangedSuccess(TrackInfo trackInfo);

        void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo);
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnSnapShotListener {
        void onSnapShot(Bitmap bitmap, int width, int height);
    }

    void setDisplay(SurfaceHolder holder);

    void redraw();

    void setDataSource(VidSts vidSts);

    void setDataSource(UrlSource urlSource);

    void setAutoPlay(boolean autoPlay);

    void prepare();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    MediaInfo getMediaInfo();

    void selectTrack(int index);

    ScaleMode getScaleMode();

    void setScaleMode(ScaleMode scaleMode);

    void setLoop(boolean loop);

    void setSpeed(float speed);

    void seekTo(long position);

    void seekTo(long position, SeekMode seekMode);

    void setOnErrorListener(OnErrorListener l);

    void setOnInfoListener(OnInfoListener l);

    void setOnPreparedListener(OnPreparedListener l);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l);

    void setOnRenderingStartListener(OnRenderingStartListener l);

    void setOnLoadingStatusListener(OnLoadingStatusListener l);

    void setOnSeekCompleteListener(OnSeekCompleteListener l);

    void setOnSubtitleDisplayListener(OnSubtitleDisplayListener l);

    void setOnTrackChangedListener(OnTrackChangedListener l);

    void setOnStateChangedListener(OnStateChangedListener l);

    void setOnCompletionListener(OnCompletionListener l);

    void setOnSnapShotListener(OnSnapShotListener l);
}
