/*
 * Wraps an Aliyun AliPlayer in a SurfaceView and forwards its events to the owning
 * AliVodPlayerView. The constructor creates the player, ties its display to the surface holder's
 * lifecycle, and registers callbacks for errors, info, loading, preparation, track changes, state
 * and completion. Those callbacks also cache the last reported position and player state in
 * fields. After prepare, onPrepared picks a definition track through getDefTrackInfo and selects
 * it. The play, pause, start and stop calls drive the player and also notify every
 * OnCurrentPlayPositionListener held by the AudioVideoPlayListener singleton, using course IDs
 * from VideoPlayerUtils. destoryAliPlayer ends the instance; after it, only the null-checked
 * methods return quietly.
 */
package com.hj.jinkao.aliyunplayer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.hj.jinkao.aliyunplayer.enums.EAliVodMusicDefinition;
import com.hj.jinkao.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.aliyunplayer.enums.EAliVodVideoDefinition;
import com.hj.jinkao.aliyunplayer.listener.AudioVideoPlayListener;
import com.hj.jinkao.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.aliyunplayer.utils.VideoPlayerUtils;
import com.hj.jinkao.utils.CrashHandlerUtil;

import java.util.List;

public class AliVodPlayerSurfaceView extends SurfaceView {
    /**
     * Holds -1 until the first onStateChanged callback, then the last state code the player
     * reported; setState can overwrite it until the next callback.
     */
    private int state=-1;
    private AliVodPlayerView aliVodPlayerView;
    private AliPlayer aliPlayer;
    /**
     * Last playback position in milliseconds, taken from CurrentPosition info events; it stays 0
     * until the first such event arrives.
     */
    private long currentTime;
    /**
     * 5 * 60 * 1000 = 300,000 ms, so media up to five minutes long gets accurate seeking in
     * seekTo.
     */
    private static final int ACCURATE = 5 * 60 * 1000;
    /**
     * The order matters: initAliPlayer must create aliPlayer before initAliPlayerListener
     * registers listeners on it, or those calls would hit a null player.
     */
    public AliVodPlayerSurfaceView(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);
        this.aliVodPlayerView = aliVodPlayerView;
        initAliPlayer();
        initAliPlayerListener();
    }

    /**
     * 获取当前清晰度的TrackInfo
     */
    public TrackInfo getDefTrackInfo() {

        // First pass looks for a track whose definition equals the configured default, using the
        // music setting when isMusic is true and the video setting otherwise.
        for (TrackInfo trackInfo : aliPlayer.getMediaInfo().getTrackInfos()) {
            if (aliVodPlayerView.getPlayerConfig().isMusic()) {
                if (trackInfo.getVodDefinition().equals(aliVodPlayerView.getPlayerConfig().getAliVodMusicDefinition().getDefinition())) {
                    //主动播放默认清晰度
                    return trackInfo;
                }
            } else {
                if (trackInfo.getVodDefinition().equals(aliVodPlayerView.getPlayerConfig().getAliVodVideoDefinition().getDefinition())) {
                    //主动播放默认清晰度
                    return trackInfo;
                }
            }
        }
        // Fallback when the default is absent: walks the enum constants in declaration order and
        // returns the first track matching any of them, so enum order sets priority. For example,
        // if the first constant has no track but the second does, the second's track is returned.
        if (aliVodPlayerView.getPlayerConfig().isMusic()) {
            for (EAliVodMusicDefinition aliVodDefinition : EAliVodMusicDefinition.values()) {
                for (TrackInfo trackInfo : aliPlayer.getMediaInfo().getTrackInfos()) {
                    if (aliVodDefinition.getDefinition().equals(trackInfo.getVodDefinition())) {
                        return trackInfo;
                    }
                }
            }

        } else {//如果没有找到默认随机播放可使用的清晰度
            for (EAliVodVideoDefinition aliVodDefinition : EAliVodVideoDefinition.values()) {
                for (TrackInfo trackInfo : aliPlayer.getMediaInfo().getTrackInfos()) {
                    if (aliVodDefinition.getDefinition().equals(trackInfo.getVodDefinition())) {
                        return trackInfo;
                    }
                }
            }
        }
        // Reached when no track matches, including an empty track list; onPrepared then selects
        // nothing, and switchMusic shows a toast.
        return null;
    }

    /**
     * 初始化播放器
     */
    public void initAliPlayer() {
        // A new player is made on each call; the holder callback below binds it to this view's
        // surface.
        aliPlayer = AliPlayerFactory.createAliPlayer(getContext());
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                if (aliPlayer == null) {
                    return;
                }
                // Rendering can only start once a surface exists, so the display is attached here
                // rather than at creation.
                aliPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                if (aliPlayer == null) {
                    return;
                }
                // Asks the player to redraw after the surface's format or size changes, so the
                // picture follows the new geometry.
                aliPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                if (aliPlayer == null) {
                    return;
                }
                // Detaches the display before the surface is torn down, because the holder is no
                // longer valid once surfaceDestroyed returns.
                aliPlayer.setDisplay(null);
            }
        });
    }

    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * 初始化播放器事件
     */
    public void initAliPlayerListener() {
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                aliVodPlayerView.onAliVodPlayerPlayerError(errorInfo);

                // After forwarding, the error message is also passed to CrashHandlerUtil under the
                // tag videoLoadFail.
                CrashHandlerUtil.getInstance().writeStringToFile("videoLoadFail",errorInfo.getMsg());
            }
        });
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                aliVodPlayerView.onAliVodPlayerInfoListener(infoBean);
                // Every info event is forwarded first; only CurrentPosition events update
                // currentTime, which getCurrentTime returns.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    //获取当前播放进度
                    currentTime = infoBean.getExtraValue();
                }
            }
        });
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Duration and media info are reported only here, once preparation has finished.
                // If getDefTrackInfo then finds a track, it is selected and reported as a
                // successful definition change; if it finds none, neither happens.
                aliVodPlayerView.onAliVodPlayerVideoChangeListener(aliPlayer.getDuration(), aliPlayer.getMediaInfo());
                //查询当前的清晰度
                TrackInfo trackInfo = getDefTrackInfo();
                if (trackInfo != null) {
                    aliPlayer.selectTrack(trackInfo.getIndex());
                    aliVodPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(trackInfo), true);
                }
            }
        });
        aliPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {

            }
        });
        aliPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

            }
        });
        aliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                aliVodPlayerView.onAliVodPlayerLoadingBegin();

            }

            @Override
            public void onLoadingProgress(int i, float v) {
                aliVodPlayerView.onAliVodPlayerLoadingProgress(i, v);
            }

            @Override
            public void onLoadingEnd() {
                aliVodPlayerView.onAliVodPlayerLoadingEnd();

            }
        });
        aliPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {

            }
        });
        aliPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleHide(long l) {

            }

            @Override
            public void onSubtitleShow(long l, String s) {

            }
        });
        aliPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                // Success and failure both go through the same view callback, told apart by the
                // boolean flag.
                aliVodPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(trackInfo), true);
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
                aliVodPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(trackInfo), false);
            }
        });
        aliPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                aliVodPlayerView.onAliVodPlayerStateChangedListener(i);
                // The state is stored after forwarding, so getState still returns the previous
                // state while the view's handler runs.
                state=i;
            }
        });

        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                aliVodPlayerView.onAliVodPlayerPlayEnd();
            }
        });
        aliPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int i, int i1) {

            }
        });

    }

    /**
     * 配置VidSts 播放地址    播放
     */
    public void play(VidSts vidSts) {
        // Does nothing if the player was destroyed or the source is missing. setAutoPlay(true)
        // makes playback begin as soon as the player is prepared, with no start call, and the
        // follow-up work happens in onPrepared.
        if (aliPlayer == null || vidSts == null) {
            return;
        }
        aliPlayer.setDataSource(vidSts);
        aliPlayer.setAutoPlay(true);
        aliPlayer.prepare();

        // A null config counts as not live. Only non-live playback notifies each position listener
        // with playCourseWareId(false, coursewareId, courseId), read from VideoPlayerUtils'
        // progress bean.
        if (null!=aliVodPlayerView.getPlayerConfig() && aliVodPlayerView.getPlayerConfig().isLiveVideo()) {
        } else {
            final List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
            if (null != onCurrentPlayPositionListener && onCurrentPlayPositionListener.size() > 0) {
                for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                    onCurrentPlayPositionListener.get(i).playCourseWareId(false, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(),VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
                }
            }
        }
    }

    /**
     * 配置UrlSource 播放地址    播放
     */
    public void play(UrlSource urlSource) {
        // Unlike the VidSts overload, this one does not check the source for null or the live
        // flag, so listeners are notified on every call.
        if (aliPlayer == null) {
            return;
        }
        aliPlayer.setDataSource(urlSource);
        aliPlayer.setAutoPlay(true);
        aliPlayer.prepare();

        final List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        Log.i("tag","onCurrentPlayPositionListener="+onCurrentPlayPositionListener);
        if (null != onCurrentPlayPositionListener && onCurrentPlayPositionListener.size() > 0) {
            for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                onCurrentPlayPositionListener.get(i).playCourseWareId(false, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(),VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
            }
        }
    }


    /**
     * Same setup as play(UrlSource) but with no position-listener notifications.
     */
    public void playLive(UrlSource urlSource) {
        if (aliPlayer == null) {
            return;
        }
        aliPlayer.setDataSource(urlSource);
        aliPlayer.setAutoPlay(true);
        aliPlayer.prepare();
    }

    public void pause() {
        // After pausing, each position listener receives pauseCourseWareId(false).
        aliPlayer.pause();
        final List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (null != onCurrentPlayPositionListener && onCurrentPlayPositionListener.size() > 0) {
            for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                onCurrentPlayPositionListener.get(i).pauseCourseWareId(false);
            }
        }
    }

    public void start() {
        // Resuming re-sends playCourseWareId with the current courseware and course IDs, just as
        // play does.
        aliPlayer.start();
        final List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (null != onCurrentPlayPositionListener && onCurrentPlayPositionListener.size() > 0) {
            for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                onCurrentPlayPositionListener.get(i).playCourseWareId(false, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(),VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
            }
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (aliPlayer == null) {
            return;
        }
        // After stopping, each listener receives the same pauseCourseWareId(false) that pause
        // sends.
        aliPlayer.stop();
        final List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (null != onCurrentPlayPositionListener && onCurrentPlayPositionListener.size() > 0) {
            for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                onCurrentPlayPositionListener.get(i).pauseCourseWareId(false);
            }
        }
    }

    public void switchScale() {
        // Modes are compared by value. SCALE_TO_FILL switches to aspect-fit with scaleFit false;
        // any other mode switches to fill with scaleFit true.
        if (aliPlayer.getScaleMode().getValue() == IPlayer.ScaleMode.SCALE_TO_FILL.getValue()) {
            aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            aliVodPlayerView.getPlayerConfig().setScaleFit(false);
        } else {
            aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
            aliVodPlayerView.getPlayerConfig().setScaleFit(true);
        }
    }

    public void setLoop(boolean loop) {
        aliPlayer.setLoop(loop);
    }

    public void switchMusic() {

        aliPlayer.getMediaInfo().getTrackInfos();
        //查询当前音频
        TrackInfo trackInfo = getDefTrackInfo();
        if (trackInfo != null) {
            aliVodPlayerView.onControlChangeDefinition(new AliVodDefinitionModel(trackInfo));
        } else {
            Toast.makeText(getContext(), "暂无音频播放源", Toast.LENGTH_SHORT).show();
        }
    }

    public void seekTo(long msec) {
        // For example, a 300,000 ms video seeks accurately, while a 300,001 ms video uses
        // inaccurate seeking.
        if (aliPlayer.getDuration() <= ACCURATE) {
            aliPlayer.seekTo(msec, IPlayer.SeekMode.Accurate);
        } else {
            aliPlayer.seekTo(msec, IPlayer.SeekMode.Inaccurate);
        }
    }

    public void setSpeed(EAliVodSpeed aliVodSpeed) {
        // The speed is applied to the player first, then the view is told of the new speed.
        aliPlayer.setSpeed(aliVodSpeed.getSpeed());
        aliVodPlayerView.onAliVodPlayerSpeedChange(aliVodSpeed);
    }

    public void selectTrack(TrackInfo infos) {
        // Selects by track index; the outcome arrives later through the OnTrackChangedListener
        // callbacks.
        aliPlayer.selectTrack(infos.getIndex());
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public MediaInfo getMediaInfo() {
        return aliPlayer.getMediaInfo();
    }
    public long getVideoDuration(){
        return aliPlayer.getDuration();
    }

    public void destoryAliPlayer(){
        // Stop, then reset, then release, then drop the reference. The null makes the surface
        // callbacks and the null-checked play and stop methods return early.
        aliPlayer.stop();
        aliPlayer.reset();
        aliPlayer.release();
        //销毁播放器
        aliPlayer = null;
    }
}
