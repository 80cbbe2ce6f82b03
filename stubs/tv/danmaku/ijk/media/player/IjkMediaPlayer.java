// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (the native player library
// can't be had here). It decodes nothing: it keeps a player's state (idle, prepared, started,
// paused, completed, stopped) and a position that runs on the clock while started, and calls the
// app's listeners on the main thread as a player would: prepared (after the video size), buffering
// at 100 %, and completion when the position reaches the duration.
// The stand-in streams of the CC stand-in are described by their data source, e.g.
// "standin:duration=2700000;width=1280;height=720" (duration 0 = a live stream, no end); any
// other source plays as a 640x360 stream of unknown (0) duration.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Unlike the library's player, which hands frames to a surface and reports errors and info events,
 * this stub renders nothing and never calls the error or info listener it stores; only the size,
 * buffering, prepared and completion callbacks ever fire.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4,
            PAUSED = 5, COMPLETED = 6, STOPPED = 7, END = 8;

    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = IDLE;
    private String dataSource;
    private long duration;
    private int width, height;
    /** position at the last start/pause/seek, and the clock time it was taken at while started */
    private long basePosition;
    private long startedAt;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (state != STARTED) {
                return;
            }
            basePosition = duration;
            state = COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    public void setDataSource(String path) throws IOException {
        if (state != IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        dataSource = path;
        duration = 0;
        width = 640;
        height = 360;
        if (path != null && path.startsWith("standin:")) {
            for (String part : path.substring("standin:".length()).split(";")) {
                String[] kv = part.split("=");
                if (kv.length != 2) {
                    continue;
                }
                if ("duration".equals(kv[0])) {
                    duration = Long.parseLong(kv[1]);
                } else if ("width".equals(kv[0])) {
                    width = Integer.parseInt(kv[1]);
                } else if ("height".equals(kv[0])) {
                    height = Integer.parseInt(kv[1]);
                }
            }
        }
        state = INITIALIZED;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        if (state != INITIALIZED && state != STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = PREPARING;
        basePosition = 0;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (state != PREPARING) {
                    return;
                }
                state = PREPARED;
                if (onVideoSizeChangedListener != null) {
                    onVideoSizeChangedListener.onVideoSizeChanged(IjkMediaPlayer.this, width, height, 1, 1);
                }
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, 100);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    public void start() {
        if (state == PREPARED || state == PAUSED || state == COMPLETED) {
            if (state == COMPLETED) {
                basePosition = 0;
            }
            state = STARTED;
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public void pause() {
        if (state == STARTED) {
            basePosition = getCurrentPosition();
            main.removeCallbacks(completion);
            state = PAUSED;
        }
    }

    public void stop() {
        if (state >= PREPARED && state <= COMPLETED || state == PREPARING) {
            basePosition = getCurrentPosition();
            main.removeCallbacks(completion);
            state = STOPPED;
        }
    }

    public void reset() {
        main.removeCallbacksAndMessages(null);
        state = IDLE;
        dataSource = null;
        basePosition = 0;
        duration = 0;
        width = 0;
        height = 0;
    }

    public void release() {
        reset();
        state = END;
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    public void seekTo(long msec) {
        if (!isPlayable()) {
            return;
        }
        basePosition = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        if (state == STARTED) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        } else if (state == COMPLETED) {
            state = PAUSED;
        }
    }

    public long getCurrentPosition() {
        if (state == STARTED) {
            long position = basePosition + SystemClock.uptimeMillis() - startedAt;
            return duration > 0 ? Math.min(position, duration) : position;
        }
        return state == IDLE || state == END ? 0 : basePosition;
    }

    public long getDuration() {
        return isPlayable() ? duration : 0;
    }

    public boolean isPlaying() {
        return state == STARTED;
    }

    public boolean isPlayable() {
        return state == PREPARED || state == STARTED || state == PAUSED || state == COMPLETED;
    }

    public int getVideoWidth() {
        return isPlayable() ? width : 0;
    }

    public int getVideoHeight() {
        return isPlayable() ? height : 0;
    }

    /**
     * The holder is ignored, whereas the library's player draws video into the holder's surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * The surface is dropped as well, so no frames reach it, unlike the library's player.
     */
    public void setSurface(Surface surface) {
    }

    /**
     * Ignored here, while the library's player keeps the screen on through the display holder
     * during playback.
     */
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    /**
     * Stored but never invoked in this stub, whereas the library's player reports playback
     * failures through this listener.
     */
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    private void scheduleCompletion() {
        main.removeCallbacks(completion);
        if (duration > 0) {
            main.postDelayed(completion, Math.max(0, duration - basePosition));
        }
    }
}
