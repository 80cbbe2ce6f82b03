/*
 * Wraps an AliPlayer in a SurfaceView so a host AliAudioPlayerView can play audio or video from a
 * VidSts or URL source. The three-argument constructor creates the player, binds it to this view's
 * surface through a holder callback, and registers listeners that forward player events (errors,
 * info, buffering, state, completion, track changes) to the host view. After preparation the class
 * picks the track that matches the host's configured music or video definition. The play, start,
 * pause and stop controls also notify the shared list of current-play-position listeners, using
 * the course ids held by AudioPlayerUtils.
 */
package com.hj.jinkao.aliyunplayer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.hj.jinkao.aliyunplayer.enums.EAliVodMusicDefinition;
import com.hj.jinkao.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.aliyunplayer.enums.EAliVodVideoDefinition;
import com.hj.jinkao.aliyunplayer.listener.AudioVideoPlayListener;
import com.hj.jinkao.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.aliyunplayer.utils.AudioPlayerUtils;
import com.fenvera.commonlibrary.utils.LogUtils;

import java.util.List;

public class AliAudioPlayerSurfaceView extends SurfaceView{

    /**
     * Host view that receives every forwarded player callback and supplies the player config; only
     * the three-argument constructor sets it.
     */
    private AliAudioPlayerView aliAudioPlayerView;
    /**
     * Created in initAliPlayer; the two framework-style constructors leave it null, so every
     * control method here depends on the three-argument constructor having run.
     */
    private AliPlayer aliPlayer;
    /**
     * Last player state seen by onStateChanged, starting at -1 before any callback arrives;
     * setState can overwrite it from outside.
     */
    private int state = -1;
    /**
     * Duration threshold in milliseconds: 5 * 60 * 1000 = 300000, i.e. five minutes, which seekTo
     * uses to choose the seek mode.
     */
    private static final int ACCURATE = 5 * 60 * 1000;

    public AliAudioPlayerSurfaceView(Context context) {
        super(context);
    }

    public AliAudioPlayerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The player must exist before listeners can be attached to it, so initAliPlayer runs before
     * initAliPlayerListener.
     */
    public AliAudioPlayerSurfaceView(Context context, AliAudioPlayerView aliAudioPlayerView) {
        super(context);
        this.aliAudioPlayerView = aliAudioPlayerView;
        //1.初始化阿里云视频播放器
        initAliPlayer();
        //2.初始化阿里云视频播放器事件监听
        initAliPlayerListener();
    }


    /**
     * 获取默认清晰度对应的轨道
     */
    public TrackInfo getDefTrackInfo() {
        // First pass: return the first track whose definition equals the one in the host's player
        // config, checking the music definition in music mode and the video definition otherwise.
        List<TrackInfo> trackInfos = aliPlayer.getMediaInfo().getTrackInfos();
        for (TrackInfo trackInfo : trackInfos) {
            if (aliAudioPlayerView.getPlayerConfig().isMusic()) {
                if (trackInfo.getVodDefinition().equals(aliAudioPlayerView.getPlayerConfig().getAliVodMusicDefinition().getDefinition())) {
                    return trackInfo;
                }
            } else {
                if (trackInfo.getVodDefinition().equals(aliAudioPlayerView.getPlayerConfig().getAliVodVideoDefinition().getDefinition())) {
                    return trackInfo;
                }
            }
        }
        //如果没有选中的清晰度则按枚举顺序返回第一个可用的清晰度
        if (aliAudioPlayerView.getPlayerConfig().isMusic()) {
            // Fallback pass: the outer loop walks the enum constants in declaration order, so the
            // result is the track for the earliest constant that has any track. For example, if
            // the configured definition is absent and only the second and fourth constants have
            // tracks, the second constant's track wins.
            for (EAliVodMusicDefinition aliVodMusicDefinition : EAliVodMusicDefinition.values()) {
                for (TrackInfo trackInfo : aliPlayer.getMediaInfo().getTrackInfos()) {
                    if (aliVodMusicDefinition.getDefinition().equals(trackInfo.getVodDefinition())) {
                        return trackInfo;
                    }
                }
            }
        } else {
            for (EAliVodVideoDefinition aliVodVideoDefinition : EAliVodVideoDefinition.values()) {
                for (TrackInfo trackInfo : aliPlayer.getMediaInfo().getTrackInfos()) {
                    if (aliVodVideoDefinition.getDefinition().equals(trackInfo.getVodDefinition())) {
                        return trackInfo;
                    }
                }
            }
        }
        // Reached only when no track's definition matches any enum constant, including when the
        // track list is empty.
        return null;
    }


    /**
     * 初始化阿里云视频播放器
     */
    public void initAliPlayer(){
        // The callback ties the player's output to this view's surface lifecycle. The display is
        // set when the surface is created, cleared when it is destroyed so the player does not
        // render into a released surface, and redrawn when the size or format changes.
        aliPlayer = AliPlayerFactory.createAliPlayer(getContext());
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                aliPlayer.setDisplay(holder);
            }
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                aliPlayer.redraw();
            }
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                aliPlayer.setDisplay(null);
            }
        });
    }


    /**
     * 初始化阿里云视频播放器事件监听
     */
    public void initAliPlayerListener(){
        //设置错误监听
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo arg0) {
                // Errors are not handled here; the host view decides how to react.
                aliAudioPlayerView.onAliVodPlayerPlayerError(arg0);
            }
        });
        //播放信息事件监听
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean arg0) {
                aliAudioPlayerView.onAliVodPlayerInfoListener(arg0);
            }
        });
        //视频准备完成监听
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Reports the duration and media info to the host first, then selects the default
                // track. When getDefTrackInfo finds nothing, no track is selected and no
                // definition callback is sent.
                aliAudioPlayerView.onAliVodPlayerVideoChangeListener(aliPlayer.getDuration(), aliPlayer.getMediaInfo());
                TrackInfo trackInfo = getDefTrackInfo();
                if (trackInfo != null) {
                    aliPlayer.selectTrack(trackInfo.getIndex());
                    // The host is told this selection succeeded right away, without waiting for
                    // onChangedSuccess.
                    aliAudioPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(trackInfo), true);
                }
            }
        });
        //视频分辨率改变监听
        aliPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
            }
        });
        //首帧显示监听
        aliPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
            }
        });
        //缓冲状态监听
        aliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // Buffering begin, progress (percent and kbps) and end are passed to the host
                // unchanged so it can reflect the loading status.
                aliAudioPlayerView.onAliVodPlayerLoadingBegin();
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
                aliAudioPlayerView.onAliVodPlayerLoadingProgress(percent, kbps);
            }

            @Override
            public void onLoadingEnd() {
                aliAudioPlayerView.onAliVodPlayerLoadingEnd();
            }
        });
        //seek完成监听
        aliPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {

            }
        });
        //字幕显示监听
        aliPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleHide(long arg0) {
            }
            @Override
            public void onSubtitleShow(long arg0, String arg1) {
            }
        });
        //轨道(清晰度)切换事件监听
        aliPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {

            @Override
            public void onChangedSuccess(TrackInfo arg0) {
                // Success and failure of a track switch both reach the same host callback,
                // differing only by the boolean flag.
                aliAudioPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(arg0), true);
            }

            @Override
            public void onChangedFail(TrackInfo arg0, ErrorInfo arg1) {
                aliAudioPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(arg0), false);
            }

        });
        //播放状态改变事件监听
        aliPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                aliAudioPlayerView.onAliVodPlayerStateChangedListener(newState);
                LogUtils.e("onStateChanged" + newState);

                // Cached after forwarding so that getState reflects the most recent player state.
                state = newState;

            }
        });

        //播放结束
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                LogUtils.e("setOnCompletionListener===>1111");
                aliAudioPlayerView.onAliVodPlayerPlayEnd();
            }
        });

        //截图监听
        aliPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap arg0, int arg1, int arg2) {
            }
        });
    }



    /**
     * 开始播放
     * @param sts
     */
    public void play(VidSts sts) {
        // With auto-play on, playback begins as soon as prepare finishes, so no separate start
        // call is needed; onPrepared then picks the default track.
        aliPlayer.setDataSource(sts);
        aliPlayer.setAutoPlay(true);
        aliPlayer.prepare();
        LogUtils.e("vidSts111111");
        // Each registered position listener is told this course is playing, with the courseware
        // and course ids read from the shared progress bean in AudioPlayerUtils; a null or empty
        // listener list skips the notification.
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (onCurrentPlayPositionListener!=null&&onCurrentPlayPositionListener.size()>0) {
            for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                onCurrentPlayPositionListener.get(i).playCourseWareId(true,AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(),AudioPlayerUtils.getInstance().getVideoProgressBean().getCourseId());

            }
        }
    }
    /**
     * 开始播放
     * @param urlSource
     */
    public void play(UrlSource urlSource) {
        // Follows the same sequence as the VidSts overload; only the type of data source differs.
        aliPlayer.setDataSource(urlSource);
        aliPlayer.setAutoPlay(true);
        aliPlayer.prepare();
        LogUtils.e("urlSource111111");
        LogUtils.e("vidSts111111");
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (onCurrentPlayPositionListener!=null&&onCurrentPlayPositionListener.size()>0) {
            for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                onCurrentPlayPositionListener.get(i).playCourseWareId(true,AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(),AudioPlayerUtils.getInstance().getVideoProgressBean().getCourseId());

            }
        }

    }

    public void pause(){
        aliPlayer.pause();
        LogUtils.e("pause111111");
        LogUtils.e("vidSts111111");
        // Pause reports through pauseCourseWareId rather than playCourseWareId, so listeners see
        // the course as not playing.
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (onCurrentPlayPositionListener!=null&&onCurrentPlayPositionListener.size()>0) {
            for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                onCurrentPlayPositionListener.get(i).pauseCourseWareId(true);

            }
        }
    }

    public void start(){
        aliPlayer.start();
        LogUtils.e("start1111111");
        LogUtils.e("vidSts111111");
        // Resuming sends the same playing notification as play, with the current ids from the
        // progress bean.
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (onCurrentPlayPositionListener!=null&&onCurrentPlayPositionListener.size()>0) {
            for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                onCurrentPlayPositionListener.get(i).playCourseWareId(true,AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(),AudioPlayerUtils.getInstance().getVideoProgressBean().getCourseId());

            }
        }
    }

    public void stop(){
        aliPlayer.stop();
        LogUtils.e("stop1111111");
        // Stop notifies listeners the same way pause does.
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (onCurrentPlayPositionListener!=null&&onCurrentPlayPositionListener.size()>0) {
            for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                onCurrentPlayPositionListener.get(i).pauseCourseWareId(true);

            }
        }
    }

    /**
     * 切换视频画面是否全屏显示
     */
    public void switchScale() {
        // Toggles between stretch-to-fill and aspect-fit by comparing numeric mode values, and
        // records the new mode in the host config, where scaleFit true means fill. Any mode other
        // than fill switches to fill.
        if (aliPlayer.getScaleMode().getValue() == IPlayer.ScaleMode.SCALE_TO_FILL.getValue()) {
            aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            aliAudioPlayerView.getPlayerConfig().setScaleFit(false);
        } else {
            aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
            aliAudioPlayerView.getPlayerConfig().setScaleFit(true);
        }
    }
    /**
     * 设置循环播放
     * true循环,false不循环
     */
    public void setLoop(boolean isLoop) {
        // Passed straight to the player; true repeats the current source when it ends.
        aliPlayer.setLoop(isLoop);
    }
    /**
     * 切换音频源
     */
    public void switchMusic() {
        aliPlayer.getMediaInfo().getTrackInfos();
        // Reuses the default-track selection. The host view performs the actual switch through
        // onControlChangeDefinition, and a short toast appears when no matching track exists.
        TrackInfo trackInfo = getDefTrackInfo();
        if (trackInfo != null) {
            aliAudioPlayerView.onControlChangeDefinition(new AliVodDefinitionModel(trackInfo));
        }else {
            Toast.makeText(getContext(), "暂无音频播放源", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置播放位置
     */
    public void seekTo(long progress) {
        // Example: a 4-minute clip (240000 ms) is at most 300000 ms, so it seeks accurately; a
        // 20-minute clip (1200000 ms) uses inaccurate seeking.
        if (aliPlayer.getDuration() <= ACCURATE) {
            aliPlayer.seekTo(progress, IPlayer.SeekMode.Accurate);
        } else {
            aliPlayer.seekTo(progress, IPlayer.SeekMode.Inaccurate);
        }
    }

    /**
     * 设置视频播放速度
     */
    public void setSpeed(EAliVodSpeed aliVodSpeed) {
        // Applies the enum's speed to the player first, then tells the host so its display can
        // follow.
        aliPlayer.setSpeed(aliVodSpeed.getSpeed());
        aliAudioPlayerView.onAliVodPlayerSpeedChange(aliVodSpeed);
    }

    public void selectTrack(TrackInfo trackInfo) {
        // Selects by the track's index within the media info; the outcome arrives through the
        // track-changed listener registered in initAliPlayerListener.
        aliPlayer.selectTrack(trackInfo.getIndex());
    }

    public int getState() {
        // Returns -1 until the player has reported its first state change, unless setState was
        // called.
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public MediaInfo getMediaInfo() {
        // Delegates directly to the player, with no caching here.
        return aliPlayer.getMediaInfo();
    }
}
