/*
 * Hosts one audio player surface that fills this layout, forwards user control actions to that
 * surface and passes every player event on to the registered view listeners. To play a course
 * item, play(VideoProgressBean, boolean) first checks the end and access flags. It then fetches
 * the item's info through SingleHttp and points the source at a local file when the courseware's
 * download record has status 3. Finally it hands the result to play(AliVodVideoInfo, boolean),
 * which resumes instead of reloading when the source matches the last one played. The shared state
 * is playerConfig, the last played info and an optional timer that counts finished items.
 */
package com.hj.jinkao.aliyunplayer.view;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.hj.jinkao.aliyunplayer.bean.VideoProgressBean;
import com.hj.jinkao.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.aliyunplayer.listener.AliVodConnectionChangeReceiver;
import com.hj.jinkao.aliyunplayer.listener.AliVodControlListener;
import com.hj.jinkao.aliyunplayer.listener.AliVodPlayerListener;
import com.hj.jinkao.aliyunplayer.listener.AliVodPlayerViewListener;
import com.hj.jinkao.aliyunplayer.model.AliAudioTimerCalc;
import com.hj.jinkao.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloadResource;
import com.hj.jinkao.aliyunplayer.model.AliVodPlayerConfig;
import com.hj.jinkao.aliyunplayer.model.AliVodVideoInfo;
import com.hj.jinkao.aliyunplayer.utils.CourseDownLoadUtil;
import com.hj.jinkao.network.SingleHttp;
import com.fenvera.commonlibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor sets playerConfig, so setPlayerConfig must run first. Loop, timer, music,
 * state-change, video-change, speed and definition callbacks all read it.
 */
public class AliAudioPlayerView extends RelativeLayout implements AliVodControlListener, AliVodPlayerListener {
    private static final String TAG = AliAudioPlayerView.class.getName();

    //播放器
    private AliAudioPlayerSurfaceView surfaceView;


    //播放事件监听
    private List<AliVodPlayerViewListener> aliVodPlayerViewListeners = new ArrayList<>();
    //播放配置
    private AliVodPlayerConfig playerConfig;
    //定时器
    private AliAudioTimerCalc aliVodTimerCalc;
    //保存视频信息
    private AliVodVideoInfo aliVodVideoInfo;


    public AliAudioPlayerView(Context context) {
        super(context);
        initView();
    }

    public AliAudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AliAudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        initPlayerView();
    }

    private void initPlayerView() {
        // The surface gets this view as its second argument and is added with MATCH_PARENT in both
        // directions, so it covers the whole layout.
        surfaceView = new AliAudioPlayerSurfaceView(getContext(),this);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(surfaceView,params);
    }

    /**
     * The info is stored before any check. A vid source wins when both kinds are set. If neither
     * is set, nothing plays but the info is still kept for later comparison and replay.
     */
    public void play(AliVodVideoInfo aliVodVideoInfo) {
        this.aliVodVideoInfo = aliVodVideoInfo;
        if (aliVodVideoInfo.getVidSts() != null){
            LogUtils.e("播放网络文件");
            surfaceView.play(aliVodVideoInfo.getVidSts());
        }else if (aliVodVideoInfo.getUrlSource() != null){
            LogUtils.e("播放本地文件");
            surfaceView.play(aliVodVideoInfo.getUrlSource());
        }
    }

    /**
     * Resumes playback instead of reloading when the new source matches the stored one. Vid
     * sources must have equal vids and isClick must be true; URL sources only need equal URIs.
     * Example: stored and new info both have vid "a" and isClick is false, so the vid branch
     * fails. The URL branch fails too if either URL source is null, and play(info) then reloads.
     */
    public void play(AliVodVideoInfo aliVodVideoInfo, boolean isClick) {
        if (this.aliVodVideoInfo != null){
            if (this.aliVodVideoInfo.getVidSts() != null
                    && aliVodVideoInfo.getVidSts() != null
                    && TextUtils.equals(this.aliVodVideoInfo.getVidSts().getVid(),aliVodVideoInfo.getVidSts().getVid())
                    && isClick){
                start();
                return;
            }else if (this.aliVodVideoInfo.getUrlSource() != null
                    && aliVodVideoInfo.getUrlSource() != null
                    && TextUtils.equals(this.aliVodVideoInfo.getUrlSource().getUri(),aliVodVideoInfo.getUrlSource().getUri())){
                start();
                return;
            }
        }
        play(aliVodVideoInfo);
    }

    /**
     * An ended item reports all-play-end. An item with both the open-course flag and try-listen at
     * 0 reports no-buy when the user clicked and try-play-end otherwise. Any other item is looked
     * up asynchronously and played in onFinish.
     */
    public void play(final VideoProgressBean videoProgressBean, final boolean isClick) {
        if (videoProgressBean.isEnd()){
            onAliVodPlayerAllPlayEnd();
            return;
        }else if (videoProgressBean.getIsOpenCourse() == 0 && videoProgressBean.getTryListen() == 0){
            if (isClick){
                onAliVodPlayerNoBuyPlayEnd();
            }else {
                onAliVodPlayerTryPlayEnd();
            }
            return;
        }

        SingleHttp.getInstance().findOneVideo(videoProgressBean, new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
            @Override
            public void onStart() {}

            @Override
            public void onComplete() {

            }

            @Override
            public void onFinish(AliVodVideoInfo result) {
                if (result != null) {
                    //已下载完成的课件改为播放本地文件
                    List<AliVodDownloadResource> resourceList = CourseDownLoadUtil.getDownloadByCategoryId(getContext(), videoProgressBean.getCourseId());
                    if (resourceList != null && resourceList.size() != 0) {
                        for (AliVodDownloadResource resource : resourceList) {
                            if (TextUtils.equals(resource.getVodId(), videoProgressBean.getCoursewareId())) {
                                if (resource.downStatus == 3) {
                                    // The vid is cleared because play(AliVodVideoInfo) prefers a
                                    // vid source; without this the local URL would be ignored.
                                    result.setVidSts(null);
                                    UrlSource urlSource = new UrlSource();
                                    urlSource.setUri(resource.getFilePath());
                                    result.setUrlSource(urlSource);
                                    urlSource.setCacheFilePath("");
                                    break;
                                }
                            }
                        }
                    }
                    // Passes true whatever the caller's isClick was, so an item with the same vid
                    // as the current one is resumed rather than reloaded.
                    play(result,true);
                } else {
                    // A null lookup result is reported the same way as a locked item: no-buy on
                    // click, try-play-end otherwise.
                    if (isClick){
                        onAliVodPlayerNoBuyPlayEnd();
                    }else {
                        onAliVodPlayerTryPlayEnd();
                    }
                }
            }
        });
    }


    public void stop() {
        surfaceView.stop();
    }

    @Override
    public void onControlPlay() {
        NetworkInfo networkInfo = AliVodConnectionChangeReceiver.getNetworkInfo(getContext());
        if (networkInfo != null){
            networkInfo.isConnected();
        }

        // Works as a toggle. Started pauses and paused starts. Any other state replays the last
        // info from the beginning, or does nothing if no info was ever played.
        if (surfaceView.getState() == IPlayer.started){
            surfaceView.pause();
        }else if (surfaceView.getState() == IPlayer.paused){
            surfaceView.start();
        }else {
            if (aliVodVideoInfo != null){
                play(aliVodVideoInfo);
            }
        }
    }


    public boolean isPlaying(){
        return surfaceView.getState() == IPlayer.started;
    }


    public boolean isPause(){
        return surfaceView.getState() == IPlayer.paused;
    }

    public boolean isStop(){
        return surfaceView.getState() == IPlayer.stopped;
    }

    public long getDuration() {
        // Reads the duration from the surface's current media info, so it depends on media having
        // been loaded.
        return surfaceView.getMediaInfo().getDuration();
    }


    public void pause() {
        surfaceView.pause();
    }

    public void start() {
        surfaceView.start();
    }

    @Override
    public void onNetWorkError(NetworkInfo networkInfo) {}

    public void setLoop(boolean loop) {
        surfaceView.setLoop(loop);
    }

    @Override
    public void onControlFullScreen() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlFullScreen();
        }
    }

    @Override
    public void onControlSeekTo(long position) {
        // The surface seeks first, then listeners receive the same position.
        surfaceView.seekTo(position);
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlSeekTo(position);
        }
    }

    @Override
    public void onControlSpeed(EAliVodSpeed eAliVodSpeed) {
        surfaceView.setSpeed(eAliVodSpeed);

        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlSpeed(eAliVodSpeed);
        }
    }

    @Override
    public void onControlChangeDefinition(AliVodDefinitionModel model) {
        surfaceView.selectTrack(model.getTrackInfo());

        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlChangeDefinition(model);
        }
    }

    @Override
    public void switchLiveDefinition(View switchDefinition) {}

    @Override
    public void onMiniControlShare() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onMiniControlShare();
        }
    }

    @Override
    public void onMiniControlBack() {
        // Listeners are told before playback stops. All children, including the surface, are then
        // detached from this layout, while the surfaceView field still refers to the surface.
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onMiniControlBack();
        }
        stop();
        detachAllViewsFromParent();
    }

    @Override
    public void onFullScreenControlShareWechatFriend() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onFullScreenControlShareWechatFriend();
        }
    }

    @Override
    public void onFullScreenControlShareWechatSpace() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onFullScreenControlShareWechatSpace();
        }
    }

    @Override
    public void onControlDownload(View view) {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlDownload(view);
        }
    }

    @Override
    public void onControlTimer() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlTimer();
        }
    }

    @Override
    public void onControlLoop(boolean isLoop) {
        // Loop is saved in the shared config as well as applied to the surface, so the choice
        // persists beyond this surface call.
        playerConfig.setLoop(isLoop);
        surfaceView.setLoop(isLoop);
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlLoop(isLoop);
        }
    }

    @Override
    public void onControlMusic() {
        // Music mode is toggled before listeners are called, so they see the new config value.
        switchMusic();
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlMusic();
        }
    }

    /**
     * Shared by explicit cancel, timer expiry and a timer that ends through the played count. It
     * destroys any running timer, records CANCEL in the config and fires onAliVodPlayerTimerEnd to
     * listeners.
     */
    private void cancelAliVodTimerCalc() {
        if (aliVodTimerCalc != null) {
            aliVodTimerCalc.destory();
        }
        aliVodTimerCalc = null;
        playerConfig.setAliVodTimer(EAliVodTimer.CANCEL);
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerTimerEnd();
        }
    }

    @Override
    public void onControlTimer(EAliVodTimer aliVodTimer) {
        // The config is set first. On CANCEL, the cancel path records CANCEL again and fires
        // timer-end, then listeners also receive onControlTimer(CANCEL). Any other value destroys
        // the previous timer and starts a new one bound to this view.
        playerConfig.setAliVodTimer(aliVodTimer);
        if (aliVodTimer == EAliVodTimer.CANCEL) {
            cancelAliVodTimerCalc();
        } else {
            if (aliVodTimerCalc != null) {
                aliVodTimerCalc.destory();
            }
            aliVodTimerCalc = new AliAudioTimerCalc(this, aliVodTimer);
        }

        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlTimer(aliVodTimer);
        }
    }

    @Override
    public void onControlScaletFit() {
        surfaceView.switchScale();
    }

    @Override
    public void onControlPlayNext() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlPlayNext();
        }
    }

    @Override
    public void onSendDanMuClick() {

    }

    @Override
    public void onAskClick() {

    }

    @Override
    public void onGiftClick() {

    }

    @Override
    public void onDanMuIsOpen(boolean bDmIsOpen) {

    }

    @Override
    public void onClickBuyCourse() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onClickBuyCourse();
        }
    }


    public AliVodPlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public void setPlayerConfig(AliVodPlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }


    @Override
    public void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView surfaceView) {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerPlayerInitSuccess(surfaceView);
        }
    }


    @Override
    public void onAliVodPlayerStateChangedListener(int newState) {
        // Visibility is only decided when playback starts: the surface is hidden in music mode and
        // shown otherwise. Other states leave it as it is.
        if (newState == IPlayer.started){
            if (playerConfig.isMusic()){
                surfaceView.setVisibility(INVISIBLE);
            }else {
                surfaceView.setVisibility(VISIBLE);
            }
        }

        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerStateChangedListener(newState);
        }
    }



    @Override
    public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerPlayerError(errorInfo);
        }
    }

    @Override
    public void onAliVodPlayerLoadingBegin() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerLoadingBegin();
        }
    }

    @Override
    public void onAliVodPlayerLoadingProgress(int i, float v) {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerLoadingProgress(i, v);
        }
    }

    @Override
    public void onAliVodPlayerLoadingEnd() {
    }

    @Override
    public void onAliVodPlayerInfoListener(InfoBean infoBean) {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerInfoListener(infoBean);
        }
    }

    @Override
    public void onAliVodPlayerVideoChangeListener(long startTime, MediaInfo mediaInfo) {
        // When the config disallows mobile data and the device is on a mobile network, each newly
        // loaded video is paused right away; listeners are still notified.
        if (!playerConfig.isAllow4G()){
            if (AliVodConnectionChangeReceiver.isMobile(getContext())){
                surfaceView.pause();
            }
        }

        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerVideoChangeListener(startTime,mediaInfo);
        }
    }

    @Override
    public void onAliVodPlayerSpeedChange(EAliVodSpeed speed) {
        // The speed reported by the surface is stored in the config so it carries over to later
        // playback.
        playerConfig.setAliVodSpeed(speed);
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerSpeedChange(speed);
        }
    }

    @Override
    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel aliVodDefinitionModel, boolean isSrting) {
        // The definition is stored in the config only when isSrting is true; listeners are told in
        // both cases.
        if (isSrting){
            playerConfig.setAliVodDefinitionModel(aliVodDefinitionModel);
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerDefinitionChangeListener(aliVodDefinitionModel,isSrting);
        }
    }

    @Override
    public void onAliVodPlayerPlayEnd() {
        // Each finished item adds one to the timer's played count. Once the timer reports its end,
        // it is cancelled and the method returns, so listeners get timer-end but not play-end for
        // that item.
        if (aliVodTimerCalc != null) {
            aliVodTimerCalc.appendPlayedCount();
            if (aliVodTimerCalc.isEnd()) {
                cancelAliVodTimerCalc();
                LogUtils.e("播放一条===>");
                return;
            }
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            LogUtils.e("setOnCompletionListener===>222222" );
            listener.onAliVodPlayerPlayEnd();
        }
    }

    @Override
    public void onAliVodPlayerTimerEnd() {
        // Timer expiry cancels the timer, which also notifies listeners, and then pauses the
        // surface instead of stopping it, so onControlPlay can resume it.
        cancelAliVodTimerCalc();
        surfaceView.pause();
    }

    @Override
    public void onAliVodPlayerTimerChange(int second) {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerTimerChange(second);
        }
    }


    @Override
    public void onAliVodPlayerAllPlayEnd() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerAllPlayEnd();
        }
    }

    @Override
    public void onAliVodPlayerTryPlayEnd() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerTryPlayEnd();
        }
    }

    @Override
    public void onAliVodPlayerNoBuyPlayEnd() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerNoBuyPlayEnd();
        }
    }

    public AliAudioPlayerSurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void addAliVodPlayerViewListener(AliVodPlayerViewListener listener) {
        aliVodPlayerViewListeners.add(listener);
    }

    public void removeAliVodPlayerViewListener(AliVodPlayerViewListener listener) {
        // Removes only the first equal entry, so a listener added twice stays registered once.
        aliVodPlayerViewListeners.remove(listener);
    }

    public void switchMusic() {
        // The config flag is flipped here, but the surface's visibility follows it only at the
        // next transition to the started state.
        playerConfig.setMusic(!playerConfig.isMusic());
        surfaceView.switchMusic();
    }


}
