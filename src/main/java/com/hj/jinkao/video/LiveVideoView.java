/*
 * The constructor creates a SurfaceView and a DWLivePlayer once and registers the player with the
 * DWLive singleton. The view's own surface callbacks bind the surface to the player when the
 * surface is created and unbind it when it is destroyed. The hosting context's listener interfaces
 * are wired in through separate type checks.
 */
package com.hj.jinkao.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLivePlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The live room's video: a surface and the live player that DWLive plays the room's stream on.
 * The screen it sits in gets the player's events when it listens for them (prepared, size,
 * buffering, info, error, completion) and the surface's events when it is a SurfaceHolder.Callback.
 */
public class LiveVideoView extends RelativeLayout implements SurfaceHolder.Callback {

    private final DWLivePlayer player;

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
        player = new DWLivePlayer(context);
        // Each check stands alone, so a context that implements only some of these interfaces gets
        // only those, and the other listeners stay unset on the player.
        if (context instanceof SurfaceHolder.Callback) {
            surfaceView.getHolder().addCallback((SurfaceHolder.Callback) context);
        }
        if (context instanceof IMediaPlayer.OnPreparedListener) {
            player.setOnPreparedListener((IMediaPlayer.OnPreparedListener) context);
        }
        if (context instanceof IMediaPlayer.OnVideoSizeChangedListener) {
            player.setOnVideoSizeChangedListener((IMediaPlayer.OnVideoSizeChangedListener) context);
        }
        if (context instanceof IMediaPlayer.OnBufferingUpdateListener) {
            player.setOnBufferingUpdateListener((IMediaPlayer.OnBufferingUpdateListener) context);
        }
        if (context instanceof IMediaPlayer.OnInfoListener) {
            player.setOnInfoListener((IMediaPlayer.OnInfoListener) context);
        }
        if (context instanceof IMediaPlayer.OnErrorListener) {
            player.setOnErrorListener((IMediaPlayer.OnErrorListener) context);
        }
        if (context instanceof IMediaPlayer.OnCompletionListener) {
            player.setOnCompletionListener((IMediaPlayer.OnCompletionListener) context);
        }
        // This runs after every listener has been set, so DWLive receives a player that is already
        // fully wired.
        DWLive.getInstance().setDWLivePlayer(player);
    }

    public DWLivePlayer getPlayer() {
        return player;
    }

    /** Stops the stream; DWLive.start plays it again. */
    public void stop() {
        player.stop();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without a display the player has nowhere to draw. Binding here means the video can
        // appear only once the surface exists.
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface is gone after this callback, so the player is unbound from it. A new surface
        // is bound again in surfaceCreated.
        player.setDisplay(null);
    }
}
