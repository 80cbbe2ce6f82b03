/*
 * Routes play requests by source: a downloaded file, a URL, or a vid with credentials fetched over
 * SingleHttp, with a mobile-data prompt that can hold a vid back in pendingVideoInfo. The surface
 * view plays and reports back through the AliVodPlayerListener methods, which update the two
 * control views and the tip popup before fanning out to listeners; control clicks come in through
 * AliVodControlListener in the same way. setPlayerConfig must come first: it builds the controls,
 * and several paths read the config without a null check. A countdown runnable and a count of
 * videos played to their end drive the sleep timer.
 */
package com.hj.jinkao.aliyunplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.hj.jinkao.aliyunplayer.bean.AliVideoBean;
import com.hj.jinkao.aliyunplayer.bean.VideoProgressBean;
import com.hj.jinkao.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.aliyunplayer.listener.AliVodConnectionChangeReceiver;
import com.hj.jinkao.aliyunplayer.listener.AliVodControlListener;
import com.hj.jinkao.aliyunplayer.listener.AliVodPlayerListener;
import com.hj.jinkao.aliyunplayer.listener.AliVodPlayerViewListener;
import com.hj.jinkao.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloadResource;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloaderConfig;
import com.hj.jinkao.aliyunplayer.model.AliVodPlayerConfig;
import com.hj.jinkao.aliyunplayer.model.AliVodVideoInfo;
import com.hj.jinkao.aliyunplayer.utils.AliVodDownloader;
import com.hj.jinkao.aliyunplayer.utils.VideoPlayerUtils;
import com.hj.jinkao.aliyunplayer.view.popwindow.AliVodPlayerTipPopupWindow;
import com.hj.jinkao.network.SingleHttp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The video player view of the course and CFA players. It holds the surface that plays, the page
 * and full-screen controls, and the tips (loading, load error, no network, mobile data, course
 * status). A video is played from its downloaded file when the download registry has it done,
 * otherwise by its vid with STS credentials (SingleHttp). Player and control events are passed to
 * every listener, in the order they were added.
 */
public class AliVodPlayerView extends RelativeLayout implements AliVodControlListener, AliVodPlayerListener {

    private AliVodPlayerSurfaceView surfaceView;
    private AliVodMiniScreenControlView miniScreenControlView;
    /**
     * Built together with the mini controls in setPlayerConfig; before that both are null, which
     * is why several handlers check miniScreenControlView first.
     */
    private AliVodFullScreenControlView fullScreenControlView;
    private AliVodPlayerTipPopupWindow tipPopupWindow;
    private final List<AliVodPlayerViewListener> aliVodPlayerViewListeners = new ArrayList<>();
    private AliVodPlayerConfig playerConfig;
    private AliVodVideoInfo aliVodVideoInfo;
    /** A video held back by the mobile-data prompt until the user answers. */
    private AliVodVideoInfo pendingVideoInfo;
    /**
     * Non-null once full screen has been entered; onConfigurationChanged only resizes the view
     * after that.
     */
    private ViewGroup.LayoutParams miniLayoutParams;
    /**
     * Rebuilt from the media's tracks on each video change; handed out only as copies.
     */
    private final List<AliVodDefinitionModel> definitionModels = new ArrayList<>();
    /**
     * Videos played to their end since a T1 or T2 timer was set.
     */
    private int timerPlayedCount;

    public boolean isFullScreen = false;

    public AliVodPlayerView(Context context) {
        super(context);
        initView();
    }

    public AliVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundColor(0xFF000000);
        // Only the surface is built here; the controls wait for setPlayerConfig.
        surfaceView = new AliVodPlayerSurfaceView(getContext(), this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AliVodPlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    /** Sets the settings; the controls are built with the first one. */
    public void setPlayerConfig(AliVodPlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
        // Controls are built on the first call only; later calls just replace the config. Only
        // listeners added before that first call hear onInitAliVodPlayerViewSuccess. The
        // full-screen controls are added last, so they are drawn above the mini ones, and start
        // hidden.
        if (miniScreenControlView == null) {
            miniScreenControlView = new AliVodMiniScreenControlView(getContext(), this);
            addView(miniScreenControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            fullScreenControlView = new AliVodFullScreenControlView(getContext(), this);
            fullScreenControlView.setVisibility(GONE);
            addView(fullScreenControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
                listener.onInitAliVodPlayerViewSuccess();
            }
        }
    }

    private AliVodPlayerTipPopupWindow getTipPopupWindow() {
        // Created on first use and kept, so every tip shares one popup and dismissing it ends
        // whichever tip is showing.
        if (tipPopupWindow == null) {
            tipPopupWindow = new AliVodPlayerTipPopupWindow(getContext(), this);
        }
        return tipPopupWindow;
    }

    private boolean isAttached() {
        // A window token exists only while the view is attached to a window; tips are shown only
        // then, because a popup needs that token to anchor to.
        return getWindowToken() != null;
    }

    /**
     * Plays the video of a screen: its downloaded file when the registry has it done, else by vid
     * with STS credentials; a course video is first looked up as its courseware (question points).
     * The current courseware of VideoPlayerUtils becomes this video. A click
     * on the video already playing resumes it.
     */
    public void play(final AliVideoBean aliVideoBean, final boolean isClick) {
        // The shared progress bean of VideoPlayerUtils is changed in place, so other readers of it
        // see this video from here on, even if loading later fails.
        VideoProgressBean progressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        progressBean.setCoursewareId(aliVideoBean.getVideoId());
        progressBean.setCoursewareName(aliVideoBean.getTitle());
        // Titles are set only once the controls exist; a play before setPlayerConfig leaves them
        // empty.
        if (miniScreenControlView != null) {
            miniScreenControlView.setTitle(aliVideoBean.getTitle());
            fullScreenControlView.setTitle(aliVideoBean.getTitle());
        }
        String localPath = getDownloadedPath(aliVideoBean.getVideoId(), aliVideoBean.isCfa());
        if (localPath != null) {
            AliVodVideoInfo info = new AliVodVideoInfo(aliVideoBean.getTitle(), null);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(localPath);
            info.setUrlSource(urlSource);
            info.setLocalExampointId(aliVideoBean.getLocalExampointId());
            info.setCfa(aliVideoBean.isCfa());
            // A local file skips the network check and the loading tip, and since it has no vid
            // the mobile-data prompt never applies.
            play(info, isClick);
            return;
        }
        NetworkInfo networkInfo = AliVodConnectionChangeReceiver.getNetworkInfo(getContext());
        // No network info counts as offline, and onNetWorkError receives null in that case.
        if (networkInfo == null || !networkInfo.isConnected()) {
            onNetWorkError(networkInfo);
            return;
        }
        if (isAttached()) {
            getTipPopupWindow().showVideoLoading(aliVideoBean.getTitle());
        }
        // A course video (given with its exampoint) is a courseware of its course: its lookup hands
        // on the question points (jump times) to VideoPlayerUtils, then the vid with credentials.
        final boolean courseware = !TextUtils.isEmpty(aliVideoBean.getLocalExampointId());
        SingleHttp.OnLoadingListener<AliVodVideoInfo> onVideo = new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(AliVodVideoInfo result) {
                if (result == null) {
                    showLoadError(null);
                    return;
                }
                result.setLocalExampointId(aliVideoBean.getLocalExampointId());
                result.setCfa(aliVideoBean.isCfa());
                play(result, isClick);
            }

            @Override
            public void onComplete() {
                // The courseware lookup completes before the credentials it asks for next; a
                // lookup without a video reaches onFinish(null).
                if (!courseware && aliVodVideoInfo == null && pendingVideoInfo == null && tipPopupWindow != null && tipPopupWindow.isShowing()) {
                    showLoadError(null);
                }
            }
        };
        if (courseware) {
            progressBean.setTypeId("1");
            // Replaces the video id set above with the exampoint id, so the lookup asks for the
            // courseware rather than the vid.
            progressBean.setCoursewareId(aliVideoBean.getLocalExampointId());
            // The exampoint alone names the courseware; Retrofit sends no null field.
            progressBean.setCourseId("");
            SingleHttp.getInstance().findOneVideo(progressBean, onVideo);
        } else {
            SingleHttp.getInstance().getStsVideoAuth2(aliVideoBean, onVideo);
        }
    }

    /** The file of a video the download registry has done, or null. */
    private String getDownloadedPath(String vid, boolean cfa) {
        // Null or empty vids match nothing.
        if (TextUtils.isEmpty(vid)) {
            return null;
        }
        // A new downloader is built on each call and its registry read again; only the course or
        // the CFA category is searched, as the flag says.
        AliVodDownloader downloader = new AliVodDownloader(getContext(), new AliVodDownloaderConfig());
        List<AliVodDownloadResource> resources = downloader.getDownloadResourcesByCategoryId(cfa ? AliVodDownloader.CATEGORY_CFA : AliVodDownloader.CATEGORY_COURSE);
        for (AliVodDownloadResource resource : resources) {
            // A resource counts when its vid matches, its status is 3 and its path names an
            // existing file; the first such resource in the list wins.
            if (TextUtils.equals(resource.getVodId(), vid) && resource.getDownStatus() == 3
                    && resource.getFilePath() != null && new File(resource.getFilePath()).isFile()) {
                return resource.getFilePath();
            }
        }
        return null;
    }

    /**
     * Plays a video: from its file or URL, or by vid; on mobile data it first asks, unless
     * mobile data was allowed.
     */
    public void play(AliVodVideoInfo info) {
        // The vid is tested first, so file and URL plays never touch playerConfig; a vid play
        // needs the config set. When held back, aliVodVideoInfo keeps the previous video, so
        // replay and the play button still act on that one.
        if (info.getVidSts() != null && !playerConfig.isAllow4G() && AliVodConnectionChangeReceiver.isMobile(getContext())) {
            pendingVideoInfo = info;
            if (isAttached()) {
                getTipPopupWindow().showMobileNetWork();
            }
            return;
        }
        this.aliVodVideoInfo = info;
        pendingVideoInfo = null;
        // With both a vid and a URL source, the vid wins.
        if (info.getVidSts() != null) {
            surfaceView.play(info.getVidSts());
        } else if (info.getUrlSource() != null) {
            surfaceView.play(info.getUrlSource());
        }
    }

    /** Resumes instead of reloading when a click asks for the video already playing. */
    public void play(AliVodVideoInfo info, boolean isClick) {
        // A click on the same video only resumes when the player is started or paused; any other
        // state, such as stopped or error, loads it again.
        if (isClick && aliVodVideoInfo != null && isSameVideo(aliVodVideoInfo, info)
                && (surfaceView.getState() == IPlayer.started || surfaceView.getState() == IPlayer.paused)) {
            // No new video will end the loading tip (and its endless animation): it goes here.
            if (tipPopupWindow != null) {
                tipPopupWindow.dismiss();
            }
            start();
            return;
        }
        play(info);
    }

    private static boolean isSameVideo(AliVodVideoInfo a, AliVodVideoInfo b) {
        // Two vids compare by vid, two URL sources by URI; a vid against a URL is never the same
        // video, even for a downloaded copy of that vid.
        if (a.getVidSts() != null && b.getVidSts() != null) {
            return TextUtils.equals(a.getVidSts().getVid(), b.getVidSts().getVid());
        }
        return a.getUrlSource() != null && b.getUrlSource() != null
                && TextUtils.equals(a.getUrlSource().getUri(), b.getUrlSource().getUri());
    }

    /**
     * Plays a courseware of a course: an ended course shows "all played", one that is neither
     * open nor a trial shows "not bought" on a click and "trial over" otherwise.
     */
    public void play(final VideoProgressBean videoProgressBean, final boolean isClick) {
        // The checks run in order: an ended course is reported before the open and trial flags are
        // looked at.
        if (videoProgressBean.isEnd()) {
            onAliVodPlayerAllPlayEnd();
            return;
        } else if (videoProgressBean.getIsOpenCourse() == 0 && videoProgressBean.getTryListen() == 0) {
            if (isClick) {
                onAliVodPlayerNoBuyPlayEnd();
            } else {
                onAliVodPlayerTryPlayEnd();
            }
            return;
        }
        SingleHttp.getInstance().findOneVideo(videoProgressBean, new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(AliVodVideoInfo result) {
                if (result == null) {
                    // No video from the lookup is reported like a course that cannot be played:
                    // not bought on a click, trial over otherwise.
                    if (isClick) {
                        onAliVodPlayerNoBuyPlayEnd();
                    } else {
                        onAliVodPlayerTryPlayEnd();
                    }
                    return;
                }
                // Only the course category of the download registry is searched here; a downloaded
                // copy drops the vid, so the mobile-data prompt is skipped for it.
                String localPath = result.getVidSts() == null ? null : getDownloadedPath(result.getVidSts().getVid(), false);
                if (localPath != null) {
                    result.setVidSts(null);
                    UrlSource urlSource = new UrlSource();
                    urlSource.setUri(localPath);
                    result.setUrlSource(urlSource);
                }
                play(result, isClick);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Plays a live stream by its URL. */
    public void playLive(AliVodVideoInfo info) {
        // Stored before the source is checked, so it becomes the current video even when neither a
        // URL source nor a URL is present and nothing plays. Live plays never go through the
        // mobile-data prompt.
        this.aliVodVideoInfo = info;
        UrlSource urlSource = info.getUrlSource();
        if (urlSource == null && !TextUtils.isEmpty(info.getUrl())) {
            urlSource = new UrlSource();
            urlSource.setUri(info.getUrl());
        }
        if (urlSource != null) {
            surfaceView.playLive(urlSource);
        }
    }

    /** Plays the current video again from the start (the tips' "重新加载"). */
    public void rePlay() {
        if (tipPopupWindow != null) {
            tipPopupWindow.dismiss();
        }
        if (aliVodVideoInfo != null) {
            // Goes through play(info), so on mobile data without permission the prompt can show
            // again.
            play(aliVodVideoInfo);
        }
    }

    public void replay() {
        rePlay();
    }

    /** The answer to the mobile-data prompt: go on playing the video held back. */
    public void doOnMobileNetWorkPlay(boolean always) {
        // The held-back video goes straight to the surface rather than through play(info), so the
        // mobile check is not made a second time; with nothing held back, the paused player
        // resumes.
        if (pendingVideoInfo != null) {
            AliVodVideoInfo info = pendingVideoInfo;
            pendingVideoInfo = null;
            this.aliVodVideoInfo = info;
            if (info.getVidSts() != null) {
                surfaceView.play(info.getVidSts());
            } else if (info.getUrlSource() != null) {
                surfaceView.play(info.getUrlSource());
            }
        } else {
            start();
        }
    }

    private void showLoadError(String msg) {
        if (!isAttached()) {
            return;
        }
        AliVodPlayerTipPopupWindow tip = getTipPopupWindow();
        // A null message keeps the error text the popup already has.
        if (msg != null) {
            tip.setTipErrorText(msg);
        }
        tip.showVideoLoadError();
    }

    public void start() {
        surfaceView.start();
    }

    public void pause() {
        surfaceView.pause();
    }

    public void stop() {
        surfaceView.stop();
    }

    public boolean isPlaying() {
        // Paused, prepared or buffering states all count as not playing.
        return surfaceView.getState() == IPlayer.started;
    }

    public void destoryAliPlayer() {
        surfaceView.destoryAliPlayer();
    }

    public boolean getIsFullScreen() {
        return isFullScreen;
    }

    /** Switches between the page and full screen (landscape). */
    public void fullScreen() {
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        // Toggled first; both branches below read the new value. Without an Activity context only
        // the controls are swapped, and the orientation stays as it is.
        isFullScreen = !isFullScreen;
        if (isFullScreen) {
            miniLayoutParams = getLayoutParams();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            if (miniLayoutParams != null) {
                // The same layout params object is stretched to match the parent; leaving full
                // screen does not shrink it here, onConfigurationChanged does.
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(params);
            }
        } else {
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        if (miniScreenControlView != null) {
            miniScreenControlView.setVisibility(isFullScreen ? GONE : VISIBLE);
            fullScreenControlView.setVisibility(isFullScreen ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Back in page mode the height follows the width: a 1080px wide screen gives 1080 × 0.562
        // = 606.96, cut to 606px.
        if (!isFullScreen && miniLayoutParams != null && getContext() instanceof Activity) {
            int width = getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = width;
            params.height = (int) (width * 0.562);
            setLayoutParams(params);
        }
    }

    /** The download button of the full-screen "more" panel. */
    public AliVodImageTextView getDownLoadBtn() {
        // Needs the controls built by setPlayerConfig; the first call also creates the "more"
        // popup.
        return fullScreenControlView.getDownLoadBtn();
    }

    public void resetVideoDownShow() {
        fullScreenControlView.resetVideoDownShow();
    }

    /** The definitions the playing media offers. */
    public List<AliVodDefinitionModel> getDefinitionModels() {
        // A copy, so callers cannot change the list this view rebuilds.
        return new ArrayList<>(definitionModels);
    }

    public void addAliVodPlayerViewListener(AliVodPlayerViewListener listener) {
        // Duplicates are kept, so a listener added twice hears each event twice; remove takes out
        // one entry.
        aliVodPlayerViewListeners.add(listener);
    }

    public void removeAliVodPlayerViewListener(AliVodPlayerViewListener listener) {
        aliVodPlayerViewListeners.remove(listener);
    }

    // ---- controls ----

    @Override
    public void onControlPlay() {
        // Started pauses; paused or prepared starts; any other state reloads the current video
        // through play(info), which may show the mobile prompt; with no video known, a click does
        // nothing.
        if (surfaceView.getState() == IPlayer.started) {
            surfaceView.pause();
        } else if (surfaceView.getState() == IPlayer.paused || surfaceView.getState() == IPlayer.prepared) {
            surfaceView.start();
        } else if (aliVodVideoInfo != null) {
            play(aliVodVideoInfo);
        }
    }

    @Override
    public void onControlPlayNext() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlPlayNext();
        }
    }

    @Override
    public void onControlLoop(boolean isLoop) {
        // Stored in the config as well as on the surface; needs the config set.
        playerConfig.setLoop(isLoop);
        surfaceView.setLoop(isLoop);
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlLoop(isLoop);
        }
    }

    @Override
    public void onControlSpeed(EAliVodSpeed speed) {
        surfaceView.setSpeed(speed);
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlSpeed(speed);
        }
    }

    @Override
    public void onControlScaletFit() {
        surfaceView.switchScale();
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlScaletFit();
        }
    }

    @Override
    public void onControlTimer() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlTimer();
        }
    }

    /** A time is counted down in seconds; T1/T2 count the videos played to their end. */
    @Override
    public void onControlTimer(EAliVodTimer timer) {
        // Any new choice first stops the running countdown and resets the count of played videos,
        // so it replaces the timer set before.
        playerConfig.setAliVodTimer(timer);
        removeCallbacks(timerTick);
        timerPlayedCount = 0;
        // CANCEL, T1 and T2 start no countdown; T1 and T2 are counted in onAliVodPlayerPlayEnd.
        // For other timers getTime is a number of seconds: with 600, the first tick at 1 s reports
        // 599, and the 600th tick reaches 0 and ends the timer.
        if (timer != EAliVodTimer.CANCEL && timer != EAliVodTimer.T1 && timer != EAliVodTimer.T2) {
            timerSecondsLeft = timer.getTime();
            postDelayed(timerTick, 1000);
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlTimer(timer);
        }
    }

    private int timerSecondsLeft;
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            // Reposts itself while time is left, so one removeCallbacks stops the whole chain.
            timerSecondsLeft--;
            if (timerSecondsLeft <= 0) {
                onAliVodPlayerTimerEnd();
            } else {
                onAliVodPlayerTimerChange(timerSecondsLeft);
                postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onControlChangeDefinition(AliVodDefinitionModel model) {
        // The button text and the centre tip do not change here; they follow the player's
        // definition-change event.
        surfaceView.selectTrack(model.getTrackInfo());
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlChangeDefinition(model);
        }
    }

    @Override
    public void onControlFullScreen() {
        // Listeners are told before the toggle, so they still see the old isFullScreen value.
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlFullScreen();
        }
        fullScreen();
    }

    @Override
    public void onControlSeekTo(long position) {
        surfaceView.seekTo(position);
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlSeekTo(position);
        }
    }

    @Override
    public void onMiniControlShare() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onMiniControlShare();
        }
    }

    @Override
    public void onAskClick() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAskClick();
        }
    }

    @Override
    public void onClickBuyCourse() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onClickBuyCourse();
        }
    }

    @Override
    public void onGiftClick() {
    }

    @Override
    public void onDanMuIsOpen(boolean isOpen) {
    }

    @Override
    public void onSendDanMuClick() {
    }

    @Override
    public void onControlDownload(View view) {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlDownload(view);
        }
    }

    @Override
    public void switchLiveDefinition(View view) {
    }

    /** Audio only: the surface is hidden and the audio track chosen, or back. */
    @Override
    public void onControlMusic() {
        // The flag is flipped first and the surface visibility follows its new value; the surface
        // is hidden with INVISIBLE.
        playerConfig.setMusic(!playerConfig.isMusic());
        surfaceView.setVisibility(playerConfig.isMusic() ? INVISIBLE : VISIBLE);
        surfaceView.switchMusic();
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onControlMusic();
        }
    }

    @Override
    public void onMiniControlBack() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onMiniControlBack();
        }
    }

    @Override
    public void onFullScreenControlShareWechatSpace() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onFullScreenControlShareWechatSpace();
        }
    }

    @Override
    public void onFullScreenControlShareWechatFriend() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onFullScreenControlShareWechatFriend();
        }
    }

    // ---- player events ----

    @Override
    public void onAliVodPlayerAllPlayEnd() {
        if (isAttached()) {
            // Status 2 is what play(VideoProgressBean) shows for an ended course.
            getTipPopupWindow().showCourseStatusView(2);
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerAllPlayEnd();
        }
    }

    @Override
    public void onAliVodPlayerVideoChangeListener(long position, MediaInfo mediaInfo) {
        definitionModels.clear();
        if (mediaInfo != null) {
            // One definition model per track of the new media; null media leaves the list empty.
            for (TrackInfo trackInfo : mediaInfo.getTrackInfos()) {
                definitionModels.add(new AliVodDefinitionModel(trackInfo));
            }
        }
        if (tipPopupWindow != null) {
            // A new video ends any tip, including the loading tip started in play.
            tipPopupWindow.dismiss();
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerVideoChangeListener(position, mediaInfo);
        }
    }

    @Override
    public void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView surfaceView) {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerPlayerInitSuccess(surfaceView);
        }
    }

    @Override
    public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {
        // The error tip keeps whatever text it already has.
        showLoadError(null);
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerPlayerError(errorInfo);
        }
    }

    @Override
    public void onAliVodPlayerSpeedChange(EAliVodSpeed speed) {
        // Stored in the config, so a full-screen control view built later starts with this speed.
        playerConfig.setAliVodSpeed(speed);
        if (fullScreenControlView != null) {
            fullScreenControlView.setSpeedText(speed.getDesc());
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerSpeedChange(speed);
        }
    }

    @Override
    public void onAliVodPlayerLoadingBegin() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerLoadingBegin();
        }
    }

    @Override
    public void onAliVodPlayerLoadingProgress(int percent, float kbps) {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerLoadingProgress(percent, kbps);
        }
    }

    @Override
    public void onAliVodPlayerLoadingEnd() {
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerLoadingEnd();
        }
    }

    @Override
    public void onAliVodPlayerInfoListener(InfoBean infoBean) {
        // Positions and durations are passed as int milliseconds, which covers about 596 hours
        // before the cast overflows. Progress updates wait until the controls exist.
        if (infoBean.getCode() == InfoCode.CurrentPosition && miniScreenControlView != null) {
            int duration = (int) surfaceView.getVideoDuration();
            miniScreenControlView.setProgress((int) infoBean.getExtraValue(), duration);
            fullScreenControlView.setProgress((int) infoBean.getExtraValue(), duration);
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerInfoListener(infoBean);
        }
    }

    @Override
    public void onAliVodPlayerStateChangedListener(int state) {
        if (miniScreenControlView != null) {
            // The pause mark shows only in the started state; every other state shows the play
            // mark.
            miniScreenControlView.setPlaying(state == IPlayer.started);
            fullScreenControlView.setPlaying(state == IPlayer.started);
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerStateChangedListener(state);
        }
    }

    /** A video played to its end; with T1/T2 set, the timer counts it and may end instead. */
    @Override
    public void onAliVodPlayerPlayEnd() {
        // Without a config the timer counts as cancelled.
        EAliVodTimer timer = playerConfig == null ? EAliVodTimer.CANCEL : playerConfig.getAliVodTimer();
        if (timer == EAliVodTimer.T1 || timer == EAliVodTimer.T2) {
            timerPlayedCount++;
            // getTime is a count here: with 2, the first video end goes on to listeners, and the
            // second ends the timer instead, so listeners hear the timer end but not that play
            // end.
            if (timerPlayedCount >= timer.getTime()) {
                onAliVodPlayerTimerEnd();
                return;
            }
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerPlayEnd();
        }
    }

    @Override
    public void onAliVodPlayerTryPlayEnd() {
        if (isAttached()) {
            // Status 1 is the trial-over tip, as play(VideoProgressBean) uses it without a click.
            getTipPopupWindow().showCourseStatusView(1);
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerTryPlayEnd();
        }
    }

    @Override
    public void onAliVodPlayerNoBuyPlayEnd() {
        if (isAttached()) {
            // Status 0 is the not-bought tip, as play(VideoProgressBean) uses it on a click.
            getTipPopupWindow().showCourseStatusView(0);
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerNoBuyPlayEnd();
        }
    }

    /** The sleep timer ran out: playback pauses. */
    @Override
    public void onAliVodPlayerTimerEnd() {
        // Stops a running countdown and the T1/T2 count, then sets the config back to CANCEL so a
        // later video end is not counted.
        removeCallbacks(timerTick);
        timerPlayedCount = 0;
        if (playerConfig != null) {
            playerConfig.setAliVodTimer(EAliVodTimer.CANCEL);
        }
        surfaceView.pause();
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerTimerEnd();
        }
    }

    @Override
    public void onAliVodPlayerTimerChange(int time) {
        if (fullScreenControlView != null) {
            // The "more" popup shows the seconds left; the call creates it if it was never opened.
            fullScreenControlView.onAliVodPlayerTimerChange(time);
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerTimerChange(time);
        }
    }

    @Override
    public void onNetWorkError(NetworkInfo info) {
        if (isAttached()) {
            getTipPopupWindow().showNetWorkError();
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onNetWorkError(info);
        }
    }

    @Override
    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel definitionModel, boolean isAuto) {
        // Only when the flag is set does the config keep the model and the full-screen button and
        // tip change; the config must be set then.
        if (isAuto) {
            playerConfig.setAliVodDefinitionModel(definitionModel);
            if (fullScreenControlView != null) {
                fullScreenControlView.showDefinition(definitionModel);
            }
        }
        for (AliVodPlayerViewListener listener : aliVodPlayerViewListeners) {
            listener.onAliVodPlayerDefinitionChangeListener(definitionModel, isAuto);
        }
    }
}
