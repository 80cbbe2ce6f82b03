/*
 * Plays a subject's course videos in a player area, with a chapter-list fragment below it.
 * `start()` passes the subject ids, and `onCreate` builds the player and starts a 600 ms network
 * poll on the shared `Timer`. A `PlayVideoEvent` selects a video, and `changeVideo` rebuilds the
 * player and calls `prepareAsync`. `onPrepared` then resumes at a saved position and starts a
 * one-second task, which makes `playerHandler` refresh progress and accumulate watch time.
 * `next`/`pre` step through `mCurrentChapter`, and `saveCurrentVideoRecord` posts progress when
 * switching or leaving. `isPrepared` gates ticks, touches and seeks throughout.
 */
package com.hj.jinkao.my.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.WebViewActivity;
import com.hj.jinkao.base.BaseWithNoSystemBarColorActivity;
import com.hj.jinkao.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.main.ui.ProblemFeekbackActivity;
import com.hj.jinkao.my.bean.AutoChangeVideoUpUIEvent;
import com.hj.jinkao.my.bean.ChapterItem;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.my.bean.DanMuEvent;
import com.hj.jinkao.my.bean.PlayVideoEvent;
import com.hj.jinkao.my.bean.UpSeeTimeEvent;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.ParamsUtil;
import com.hj.jinkao.widgets.CommonProblemDialog;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.VerticalSeekBar;
import com.hj.jinkao.widgets.VideoHorizontalPlayerMenuDialog;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.StatusBarUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CoursePlayerActivity extends BaseWithNoSystemBarColorActivity implements SurfaceHolder.Callback,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener, SensorEventListener, IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnInfoListener {

    @BindView(R.id.backPlayList)
    ImageView backPlayList;
    @BindView(R.id.videoIdText)
    TextView videoIdText;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.playerSurfaceView)
    SurfaceView playerSurfaceView;
    @BindView(R.id.iv_top_audio)
    ImageView ivTopAudio;
    @BindView(R.id.iv_top_menu)
    ImageView ivTopMenu;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.tv_pmd)
    TextView tvPmd;
    @BindView(R.id.ll_pmd)
    LinearLayout llPmd;
    @BindView(R.id.playerTopLayout)
    LinearLayout playerTopLayout;
    @BindView(R.id.volumeSeekBar)
    VerticalSeekBar volumeSeekBar;

    @BindView(R.id.volumeLayout)
    LinearLayout volumeLayout;
    @BindView(R.id.subtitleText)
    TextView subtitleText;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.ll_pre)
    LinearLayout llPre;
    @BindView(R.id.rl_below_info)
    RelativeLayout rlBelowInfo;
    @BindView(R.id.activity_course_player)
    LinearLayout activityCoursePlayer;
    @BindView(R.id.myBar)
    MytitleBar mybar;

    @BindView(R.id.fl_content)
    FrameLayout flContent;


    @BindView(R.id.iv_center_play)
    ImageView ivCenterPlay;
    @BindView(R.id.iv_download_play)
    ImageView ivDownloadPlay;
    @BindView(R.id.playDuration)
    TextView playDuration;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    @BindView(R.id.tv_speed_play)
    TextView tvSpeedPlay;
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.playerBottomLayout)
    LinearLayout playerBottomLayout;
    @BindView(R.id.iv_audio_bg)
    ImageView ivAudioBg;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    /**
     * Set only by `setLayoutVisibility`; single taps and scroll gestures read it to decide whether
     * to show or hide the controls.
     */
    private boolean isDisplay = false; // 是否显示控制图层
    /**
     * Both are on the `STREAM_MUSIC` scale of 0..`maxVolume`. The volume seek bar, its listener
     * and the vertical-scroll gesture all read and write `currentVolume`.
     */
    private int maxVolume, currentVolume;

    /**
     * A new instance is created by `initPlayInfo` on every video change. `onDestroy` releases it
     * and sets the field to null.
     */
    private DWIjkMediaPlayer player;
    private WindowManager wm;

    private boolean isLocalPlay = false;
    private String path;
    private final static String TAG = "videoPlayer";
    /**
     * One `Timer` thread runs both the network poll and the progress task. Cancelling one
     * `TimerTask` leaves the other running; only `timer.cancel()` in `onDestroy` stops both.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    private int screenWidth, screenHeight;
    /**
     * Playback position in ms, refreshed on each `playerHandler` tick. Divided by 1000, it becomes
     * the seetime reported to the server and written back into the chapter beans.
     */
    private int currentPlayPosition;
    /**
     * Resume point in ms, captured before a definition switch or when the surface is destroyed.
     * `onPrepared` seeks here first, and video switches reset it to 0 so the saved seetime is used
     * instead.
     */
    int currentPosition;
    /**
     * Saved seetime of the newly selected video, converted to ms. `onPrepared` uses it only when
     * `currentPosition` is 0.
     */
    private int lastPlayPosition;
    private String videoId;
    /**
     * "1" once accumulated watch time exceeds 80% of the duration, otherwise "0". It stays null
     * until the first progress tick computes it.
     */
    private String isFull;

    private GestureDetector detector;

    private String[] definitionArray;
    /**
     * Maps definition labels to definition codes and is refreshed in `onPrepared`. The menus index
     * `keySet()` and `values()` of the same map, which iterate in matching order, so index i picks
     * the same pair in both.
     */
    private Map<String, Integer> definitionMap;

    // 当前网络情况
    private NetworkStatus currentNetworkStatus;
    // 是否连接网络
    private boolean networkConnected = true;
    private PopupWindow definitionPopWindow;
    private ConnectivityManager cm;
    // 默认清晰度
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;
    // 当前屏幕状态
    private int currentScreenSizeFlag = 1;
    /**
     * An entry containing "%" fits the video into the box and then scales it by that percentage.
     * The first entry fills the box without keeping the aspect ratio.
     */
    private final String[] screenSizeArray = {"满屏", "100%", "75%", "50%"};
    // 当前倍速播放速度
    private final String[] speedArrayStr = {"0.8X", "1.0X", "1.2X", "1.5X", "2.0X"};
    private AudioManager audioManager;
    private SensorManager sensorManager;
    private int mX, mY, mZ;


    /**
     * Parallel to `speedArrayStr`, so one index selects both the rate and its label.
     */
    private final float[] speedArray = {0.8f, 1.0f, 1.2f, 1.5f, 2.0f};
    private float currentSpeed = 1.0f; // 当前播放倍速
    /**
     * Index 1 selects 1.0. `onPrepared` reapplies this rate to every newly created player.
     */
    private int currentSpeedIndex = 1;
    private int currentDefinitionIndex = 1;

    /**
     * The Activity's own record of whether playback should be running. `playerHandler` adds watch
     * time only while it is true.
     */
    private boolean isVideoPlaying = false;
    /**
     * Set in `onPause` when the player was not yet prepared. While it is set, `onPrepared` does
     * not auto-start; `onResume` clears it and starts playback if the player is ready.
     */
    private boolean isFreeze = false;
    private SurfaceHolder surfaceHolder;
    private boolean isSurfaceDestroy = false;

    private PopupWindow speedPopWindow;
    private boolean isAudio = false; // 是否切换至音频
    /**
     * Set when the user deliberately leaves. `surfaceDestroyed` then stops and resets the player,
     * and `onPause` pauses it; otherwise both leave playback alone.
     */
    private boolean isAcitveBack = false;
    private boolean isInitNetworkTimerTask = false;  // 是否为初始化网络监听
    private long lastTimeStamp = 0L; // 播放时间戳
    /**
     * Counts Wi-Fi detections. The first one, which comes from the poll at startup, shows no toast
     * and does not start playback.
     */
    private int isFirstIntoActivity = 0;

    private CommonProblemDialog commonProblemDialog;

    /**
     * Scroll distance in px summed since the last `onDown`. It is shared by the seek and volume
     * gestures because only one of them runs per gesture.
     */
    private float scrollTotalDistance;
    private TimerTask networkInfoTimerTask;
    /**
     * Sequential marquee animation built in `initPMD`. It is restarted for every bullet comment
     * and cancelled in `onDestroy`.
     */
    AnimatorSet animatorSetPMD;
    /**
     * Lets `onAnimationEnd` tell a cancel apart from a natural finish, because `AnimatorSet` also
     * calls `onAnimationEnd` after a cancel.
     */
    private boolean isSetCanceled;
    /**
     * Counts finished marquee runs. Its value mod 3 picks the marquee's vertical position for the
     * next run.
     */
    private int pmdTemp = 0;

    /**
     * Handles clicks on the player controls. Every click first restarts the 2 s auto-hide timer,
     * so the controls stay visible while the user is interacting.
     */
    public void OnClick(View v) {
        resetHideDelayed();
        switch (v.getId()) {
            case R.id.backPlayList:     // 返回播放列表页面
                // In portrait this leaves the screen and reports the current video. In landscape
                // it only returns to portrait, as the hardware back key does.
                if (isPortrait()) {
                    isAcitveBack = true;
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                    // Passing `true` reports the current video's own position, watch time and
                    // completion flag rather than the previous video's snapshot.
                    saveCurrentVideoRecord(true);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;

            case R.id.iv_lock:      // 锁定屏幕
                // While the lock is selected, `onScroll` and `onDoubleTap` ignore input, and
                // `setLayoutVisibility` keeps the landscape controls hidden.
                if (ivLock.isSelected()) {
                    ivLock.setSelected(false);
                    // 解锁撒花样的显示UI
                    setLayoutVisibility(View.VISIBLE, true);
                    ToastUtils.showShort(this, "已解开屏幕");
                } else {
                    ivLock.setSelected(true);
                    // Pins the request to the current landscape rotation so the sensor cannot
                    // rotate the screen while it is locked.
                    setLandScapeRequestOrientation();
                    // 锁定撒花样的隐藏UI
                    setLayoutVisibility(View.GONE, true);
                    // `setLayoutVisibility` hides the lock button together with the other controls
                    // in landscape, so it is shown again here so the user can unlock.
                    ivLock.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(this, "已锁定屏幕");
                }
                break;

            case R.id.iv_top_audio:     // 切换音频播放
                // Only shows or hides an opaque background image over the video. The player's
                // source and decoding are not changed.
                if (isAudio) {
                    // 切换至视频播放
                    isAudio = false;
                    ivAudioBg.setVisibility(View.GONE);
                } else {
                    // 切换至音频
                    isAudio = true;
                    ivAudioBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_top_menu:      // 菜单
            case R.id.tv_problem:      // 有问题
                setLayoutVisibility(View.GONE, false);
                // The dialog is created once and reused. Its callback reads `mCurrentChapter` and
                // `mCurrentVideoIndex` at click time, so feedback always refers to the video
                // playing then.
                if (commonProblemDialog != null) {
                    commonProblemDialog.show();
                } else {
                    commonProblemDialog = new CommonProblemDialog(this, 2);
                    commonProblemDialog.setOnClick(new CommonProblemDialog.OnClick() {
                        @Override
                        public void onClick(View view) {
                            // Expects a chapter to have been set by a `PlayVideoEvent` and the
                            // index to be within its items.
                            String courseId = mCurrentChapter.getSubItems().get(mCurrentVideoIndex).getCourseId();
                            String subjectId = mCurrentChapter.getSubItems().get(mCurrentVideoIndex).getSubjectId();
                            String chapterId = mCurrentChapter.getSubItems().get(mCurrentVideoIndex).getChapterId();
                            String exampointId = mCurrentChapter.getSubItems().get(mCurrentVideoIndex).getExampointId();
                            ProblemFeekbackActivity.start(CoursePlayerActivity.this, 2, courseId, subjectId, chapterId, exampointId); // 进入常见问题反馈页面
                            commonProblemDialog.dismiss();
                        }
                    });
                    commonProblemDialog.show();
                }
                break;

            case R.id.tv_next:      // 下一课
            case R.id.ll_next:
                next();
                //下一集
                ZhugeSDK.getInstance().track(this, "考点快捷切换");
                break;

            case R.id.tv_pre:       // 上一课
            case R.id.ll_pre:
                pre();
                //上一集
                ZhugeSDK.getInstance().track(this, "考点快捷切换");
                break;

            case R.id.iv_play:      // 播放
            case R.id.iv_center_play:   // 中心播放按钮
                changePlayStatus();
                break;

            case R.id.iv_fullscreen:    // 全屏切换
                if (isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;

            case R.id.tv_definition:    // 清晰度选择
                // Landscape uses the full-screen menu dialog; portrait uses a small drop-down
                // popup.
                if (!isPortrait()) {
                    // The highlighted entry is the position whose code equals `defaultDefinition`;
                    // it falls back to 1 when none matches. Example: with values [A, B] and
                    // `defaultDefinition` == B the index is 1. With one definition, the previous
                    // index is left as it was.
                    if (definitionMap.size() > 1) {
                        currentDefinitionIndex = 1;
                        Integer[] definitionIntegerArr = {};
                        definitionIntegerArr = definitionMap.values().toArray(definitionIntegerArr);

                        for (int i = 0; i < definitionIntegerArr.length; i++) {
                            if (definitionIntegerArr[i].intValue() == defaultDefinition) {
                                currentDefinitionIndex = i;
                            }
                        }
                    }

                    // Labels are rebuilt from the current map so dialog positions line up with
                    // `definitionMap` at click time.
                    definitionArray = new String[]{};
                    definitionArray = definitionMap.keySet().toArray(definitionArray);
                    showVideoHorizontalMenus(definitionArray, currentDefinitionIndex, 0);
                } else {
                    showDefinitionPopWindow();
                }
                break;

            case R.id.tv_speed_play:    // 倍速播放
                // Landscape opens a selectable list. Portrait instead cycles to the next speed on
                // each tap.
                if (!isPortrait()) {
                    showVideoHorizontalMenus(speedArrayStr, currentSpeedIndex, 1);
                    return;
                }

                // Wraps around: from index 4 (2.0X) the next tap goes to index 0 (0.8X).
                if (currentSpeedIndex < speedArray.length - 1) {
                    currentSpeedIndex += 1;
                } else {
                    currentSpeedIndex = 0;
                }

                // Applied straight to the player, with no `isPrepared` check on this path.
                player.setSpeed(speedArray[currentSpeedIndex]);
                tvSpeedPlay.setText(speedArrayStr[currentSpeedIndex]);

                // The new speed is reported to two analytics trackers, as a number to one and as
                // its label to the other.
                JSONObject eventSpeedPlay = new JSONObject();
                try {
                    eventSpeedPlay.put("倍速值", speedArray[currentSpeedIndex]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(this, "切换倍速", eventSpeedPlay);
                // 友盟
                Map<String, String> eventSpeedPlayValue = new HashMap<>();
                eventSpeedPlayValue.put("coursePalySpeed", speedArrayStr[currentSpeedIndex]);
                MobclickAgent.onEvent(this, "myCourse_wach", eventSpeedPlayValue);

                break;

            default:
                break;
        }
    }

    /**
     * Stored in a field because the dialog and its listener are created only once. The listener
     * reads this value at click time to know which list is showing.
     */
    private int videoHTYPE; //横屏模式下的视频设置  0=清晰度设置  1=播放速度设置
    /**
     * Reuses one menu dialog for both lists, swapping in the menu items and selected index on each
     * call.
     */
    private void showVideoHorizontalMenus(String[] menus, int selectedIndex, int menuType) {
        videoHTYPE = menuType;
        if (videoHorizontalPlayerMenuDialog != null) {
            videoHorizontalPlayerMenuDialog.setListMenus(menus, selectedIndex);
            videoHorizontalPlayerMenuDialog.show();
        } else {
            videoHorizontalPlayerMenuDialog = new VideoHorizontalPlayerMenuDialog(this, selectedIndex, menus);
            videoHorizontalPlayerMenuDialog.setMenuItemOnClik(new VideoHorizontalPlayerMenuDialog.MenuItemOnClik() {
                @Override
                public void OnClick(int position, String menu) {
                    if (videoHTYPE == 0) {
                        // 清晰度
                        currentDefinitionIndex = position;
                        defaultDefinition = definitionMap.get(definitionArray[position]);
                        // Remembers the position and the playing state so `onPrepared` can seek
                        // back and decide whether to auto-start on the new quality.
                        if (isPrepared) {
                            currentPosition = (int) player.getCurrentPosition();
                            if (player.isPlaying()) {
                                isPlaying = true;
                            } else {
                                isPlaying = false;
                            }
                        }
                        // Cleared before the reset so the progress ticks, touch gestures and
                        // completion handler stay inactive until `onPrepared` runs again.
                        isPrepared = false;
                        tvDefinition.setText(definitionArray[position]);
                        try {
                            setLayoutVisibility(View.GONE, false);
                            bufferProgressBar.setVisibility(View.VISIBLE);

                            // The current DRM stream is disconnected before the player reset and
                            // the DRM server is reset after it. The display is rebound before
                            // `setDefinition` loads the new quality.
                            myapplication.getDRMServer().disconnectCurrentStream();
                            player.reset();
                            myapplication.getDRMServer().reset();
                            player.setDisplay(surfaceHolder);
                            player.setDefinition(getApplicationContext(), defaultDefinition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (videoHTYPE == 1) {
                        // 播放速度
                        player.setSpeed(speedArray[position]);
                        tvSpeedPlay.setText(speedArrayStr[position]);

                        JSONObject eventSpeedPlay = new JSONObject();
                        try {
                            eventSpeedPlay.put("倍速值", speedArray[position]);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        currentSpeedIndex = position;
                        ZhugeSDK.getInstance().track(CoursePlayerActivity.this, "切换倍速", eventSpeedPlay);
                        // 友盟
                        Map<String, String> eventSpeedPlayValue = new HashMap<>();
                        eventSpeedPlayValue.put("coursePalySpeed", speedArrayStr[position]);
                        MobclickAgent.onEvent(CoursePlayerActivity.this, "myCourse_wach", eventSpeedPlayValue);
                    }
                }
            });
            videoHorizontalPlayerMenuDialog.show();
        }
    }

    /**
     * 初始化UI的显示
     */
    @Override
    protected void initView() {
        // The chapter-list fragment is added first; playback starts later when it or another
        // component posts a `PlayVideoEvent`.
        addCourseSubjectChapterList();

        // Touches are consumed but ignored until the player is prepared. Returning `true` keeps
        // the following move and up events coming, so the `GestureDetector` sees whole gestures.
        rlPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isPrepared) {
                    return true;
                }
                resetHideDelayed();
                // 交给手势识别处理
                detector.onTouchEvent(event);
                return true;
            }
        });

        rlPlay.setClickable(true);
        rlPlay.setLongClickable(true);
        rlPlay.setFocusable(true);

        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));

        // 右侧音量调节SeekBar
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The seek bar's max is the stream's max volume, so its progress maps one-to-one onto
        // volume steps.
        volumeSeekBar.setThumbOffset(2);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        skbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // Registering this Activity as the surface callback makes `surfaceCreated` bind the
        // display and prepare the current player once the surface exists.
        surfaceHolder = playerSurfaceView.getHolder();
        surfaceHolder.setFormat(android.graphics.PixelFormat.RGBA_8888);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);

        initPMD();

        ivLock.setSelected(false);

        // The title bar's right text opens the agreement page, so it is hidden when no page URL
        // was passed.
        if (TextUtils.isEmpty(mSubjectHtml)) {
            mybar.isShowRightText(false);
        }

        // Subscribes to bullet-comment and play-video events; `onDestroy` unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化跑马灯
     */
    private void initPMD() {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(tvPmd, "translationX", -0.001f).setDuration(20 * 1000);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(tvPmd, "translationX", -3000f).setDuration(12 * 1000);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(tvPmd, "translationX", -100000f).setDuration(8 * 1000);
        animatorSetPMD = new AnimatorSet();
        animatorSetPMD.playSequentially(objectAnimator1, objectAnimator2, objectAnimator3);
        animatorSetPMD.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isSetCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Without this check, the `onAnimationEnd` call that follows a cancel would
                // restart the marquee.
                if (!isSetCanceled) {
                    pmdTemp++;
                    if (lpPmd == null) {
                        lpPmd = (RelativeLayout.LayoutParams) llPmd.getLayoutParams();
                    }
                    // Cycles the slot: `pmdTemp` 1 → vertical centre, 2 → bottom, 3 → top, 4 →
                    // centre again.
                    if (pmdTemp % 3 == 0) {
                        lpPmd.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        // `addRule(verb, 0)` removes that rule, so exactly one vertical placement
                        // rule is active at a time.
                        lpPmd.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                        lpPmd.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    } else if (pmdTemp % 3 == 1) {
                        lpPmd.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                        lpPmd.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                        lpPmd.addRule(RelativeLayout.CENTER_VERTICAL);
                    } else if (pmdTemp % 3 == 2) {
                        lpPmd.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                        lpPmd.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                        lpPmd.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                    animatorSetPMD.start();
                    llPmd.setLayoutParams(lpPmd);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isSetCanceled = false;
            }
        });
    }

    private RelativeLayout.LayoutParams lpPmd;

    /**
     * 收到弹幕信息
     *
     * @param danMuEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DanMuEvent danMuEvent) {
        // Empty comments are dropped; any other text replaces the marquee text and starts the
        // animation set.
        if (danMuEvent != null && !"".equals(danMuEvent.getDanmu())) {
            tvPmd.setText(danMuEvent.getDanmu());
            animatorSetPMD.start();
        }
    }

    private String mSubjectId, mSubjectName, mSubjectHtml;

    private CourseChapterListFragment courseChapterListFragment;
    private FragmentManager fragmentManager;

    /**
     * 课程科目下章节视频列表
     */
    private void addCourseSubjectChapterList() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment receives the subject ids read from the intent in `onCreate`.
        courseChapterListFragment = CourseChapterListFragment.newInstance(mSubjectId, mSubjectName, mSubjectHtml);
        transaction.add(R.id.fl_content, courseChapterListFragment);
        transaction.commit();
    }

    @Override
    protected void initListener() {
        // The left button behaves like back in portrait: it leaves the screen and reports the
        // current video's record.
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                isAcitveBack = true;
                finish();
                ActivityManager.getInstance().killActivity(CoursePlayerActivity.this);
                saveCurrentVideoRecord(true);
            }

            @Override
            public void onRightClick(View view) {
                // 打开课程协议页面
                if (!TextUtils.isEmpty(mSubjectHtml)) {
                    String userId = (String) SharePreferencesUtil.getData(CoursePlayerActivity.this, "userID", "");
                    String phone = (String) SharePreferencesUtil.getData(CoursePlayerActivity.this, "siginId", "");
                    // Adds the user id and phone read from preferences, plus the subject id, as
                    // query parameters on the agreement URL.
                    String url = mSubjectHtml + "?userid=" + userId + "&subjectId=" + mSubjectId + "&phone=" + phone;
                    WebViewActivity.start(CoursePlayerActivity.this, url, "课程协议");
                }
            }

            @Override
            public void onClose(View view) {

            }
        });
    }

    /**
     * The extra keys must match the ones `onCreate` reads.
     */
    public static void start(Context context, String subjectId, String subjectName, String subjectHtml) {
        Intent intent = new Intent(context, CoursePlayerActivity.class);
        intent.putExtra("subjectID", subjectId);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("subjecthtml", subjectHtml);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before `super.onCreate` runs so the subject fields are already set
        // when the view setup uses them.
        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectID");
            mSubjectName = getIntent().getStringExtra("subjectName");
            mSubjectHtml = getIntent().getStringExtra("subjecthtml");
        }
        super.onCreate(savedInstanceState);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        detector = new GestureDetector(this, new MyGesture());

        myapplication = (Myapplication) getApplication();
        // Resets the shared DRM server before any player in this screen uses it.
        myapplication.getDRMServer().reset();
        setContentView(R.layout.activity_course_player);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar));
        StatusBarUtils.setStatusBarMode(this, true);

        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);

        // The player area is 0.562 of the screen width tall, close to 16:9; for a 1080 px width it
        // is 606 px.
        LinearLayout.LayoutParams lpPlay = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.562));
        rlPlay.setLayoutParams(lpPlay);

        // `playerHandler` and the first player must exist before the surface callback or either
        // timer task can run.
        initPlayHander();
        initPlayInfo();

        // Starts the 600 ms connectivity poll, whose first run fires immediately.
        initNetworkTimerTask();
    }

    /**
     * The poll runs on the `Timer` thread and calls `parseNetworkInfo`, which acts only when the
     * connection type changes.
     */
    private void initNetworkTimerTask() {
        if (!isInitNetworkTimerTask) {
            networkInfoTimerTask = new TimerTask() {
                @Override
                public void run() {
                    parseNetworkInfo();
                }
            };
            timer.schedule(networkInfoTimerTask, 0, 600);
        }
    }

    /**
     * Recomputes the surface size for the current orientation and size flag, keeping the surface
     * centred in the player area.
     */
    private void setSurfaceViewLayout() {
        RelativeLayout.LayoutParams lp = getScreenSizeParams(currentScreenSizeFlag);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        playerSurfaceView.setLayoutParams(lp);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            surfaceHolder = holder;
            if (player != null) {
                player.setOnBufferingUpdateListener(this);
                player.setOnInfoListener(this);
                player.setOnPreparedListener(this);
                player.setDisplay(holder);
                player.setScreenOnWhilePlaying(true);
                if (isLocalPlay) {
                    player.setDRMVideoPath(path, this);
                }
                myapplication.getDRMServer().reset();
                player.prepareAsync();
            }
        } catch (Exception e) {
            Log.e(TAG, "error", e);
        }
        Log.i(TAG, "surface created");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Pins the surface buffer to the size the surface reports.
        holder.setFixedSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player == null) {
            return;
        }

        if (isPrepared) {
            currentPosition = (int) player.getCurrentPosition();
        }

        if (isAcitveBack) {
            isPrepared = false;
            isSurfaceDestroy = true;
            player.stop();
            player.reset();
        }
    }

    /**
     * Replaces the one-second progress task; cancelling the old task first stops two tasks ticking
     * at once. It is synchronized because `startPlayerTimerTask`, running on the `Timer` thread,
     * also replaces `timerTask`.
     */
    private synchronized void initTimerTask() {
        if (null != timerTask) {
            timerTask.cancel();
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {

                // This runs on the `Timer` thread; ticks are skipped until prepared. The handler
                // then does the UI work on the main thread.
                if (!isPrepared) {
                    return;
                }
                playerHandler.sendEmptyMessage(0);
            }
        };

        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 播放下一课
     *
     * @param autoStart
     */
    private void changeToNextVideo(boolean autoStart) {
        changeVideo(0, autoStart);
    }

    /**
     * 切换视频
     *
     * @param nextOrPre
     * @param autoStart
     */
    private void changeVideo(int nextOrPre, boolean autoStart) {
        isPrepared = false;
        setLayoutVisibility(View.GONE, false);
        bufferProgressBar.setVisibility(View.VISIBLE);
        ivCenterPlay.setVisibility(View.GONE);
        // Zeroing the positions makes `onPrepared` resume from `lastPlayPosition`, the new video's
        // saved seetime.
        currentPosition = 0;
        currentPlayPosition = 0;

        // Progress ticks stop during the switch; `onPrepared` schedules a new task.
        if (null != timerTask) {
            timerTask.cancel();
        }

        if (player != null) {
            // The old player is released and replaced. `initPlayInfo` sets only the error,
            // completion, size and info listeners, so the display and the prepared and buffering
            // listeners are bound again here.
            myapplication.getDRMServer().disconnectCurrentStream();
            player.pause();
            player.stop();
            player.reset();
            player.release();
            player = null;
            // 重新初始化播放器相关
            initPlayInfo();
            player.setDisplay(surfaceHolder);
            player.setOnBufferingUpdateListener(this);
            player.setOnInfoListener(this);
            player.setOnPreparedListener(this);
            player.setScreenOnWhilePlaying(true);

        }

        // Remote videos get the chosen default definition and the account ids; downloaded videos
        // are opened from their local path through the DRM player.
        if (!isLocalPlay) {
            player.setDefaultDefinition(defaultDefinition);
            player.setVideoPlayInfo(videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", this);
        } else { // 播放本地下载的视频
            try {
                player.setDRMVideoPath(path, this);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }


        myapplication.getDRMServer().reset();
        if (!isLocalPlay) {// 播放网络资源
            // The dialog's negative button closes the screen, and its positive button prepares the
            // player.
            if (!NetworkStateUtils.isWifi(CoursePlayerActivity.this)) { // 不处于WIFI网络时弹出提示框
                CommonDialogUtils.showDoubleButtonDialoag(CoursePlayerActivity.this, "当前为移动网络，是否继续播放？",
                        "系统提示", new CommonDialogUtils.ButtonOnClick() {
                            @Override
                            public void onPositiveClick() {
                                try {
                                    player.prepareAsync();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onNegtiveClick() {
                                finish();
                            }
                        });
            } else {
                try {
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else { // 播放本地资源
            // Offline local playback is not prepared, so `isPrepared` stays false and touches and
            // ticks remain inactive.
            if (!NetworkStateUtils.connectAble(CoursePlayerActivity.this)) {
                CommonDialogUtils.showSingleButtonDialoag(CoursePlayerActivity.this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onNegtiveClick() {
                    }

                    @Override
                    public void onPositiveClick() {
                    }
                });
            } else {
                try {
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Created while the Activity is built on the main thread, so the error toast is shown on the
     * UI thread whatever thread reports the error.
     */
    private Handler alertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            ToastUtils.showShort(CoursePlayerActivity.this, "视频异常，无法播放。");
            super.handleMessage(msg);
        }
    };

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Message msg = new Message();
        msg.what = what;
        if (alertHandler != null) {
            alertHandler.sendMessage(msg);
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        skbProgress.setSecondaryProgress(percent);
    }

    boolean isBackupPlay = false;

    @Override
    public void onCompletion(IMediaPlayer mp) {

        if (!isPrepared) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                next();
            }
        });

    }

    /**
     * Posted 2 s after the controls are shown, and removed and re-posted on each interaction.
     */
    private Runnable hidePlayRunnable = new Runnable() {

        @Override
        public void run() {
            // 隐藏多余UI
            setLayoutVisibility(View.GONE, false);
        }
    };

    /**
     * True from `onPrepared` until the next definition switch, video change or exit.
     */
    private boolean isPrepared;

    @Override
    public void onPrepared(IMediaPlayer mp) {

        initTimerTask();

        isPrepared = true;

        player.setSpeed(speedArray[currentSpeedIndex]);

        // A null `isPlaying` means no paused state has been recorded yet, so playback starts. A
        // stored `false` from a pause or definition switch keeps it paused.
        if (!isFreeze) {
            if (isPlaying == null || isPlaying) {
                player.start();
                ivPlay.setImageResource(R.mipmap.ic_stop);
                isVideoPlaying = true;
            }
        }

        if (!isLocalPlay) {
            // `currentPosition` (definition switch or surface loss) takes priority over
            // `lastPlayPosition` (saved seetime). Example: seetime "90" becomes `lastPlayPosition`
            // 90000, so playback resumes at 90 s. The remote and local branches behave the same.
            if (currentPosition > 0) {//恢复之前记录的播放位置
                player.seekTo(currentPosition);
            } else {
                if (lastPlayPosition > 0) {//这个是切换视频的记录
                    player.seekTo(lastPlayPosition);
                }
            }
        } else {//播放本地资源的时候，记录播放进度
            if (currentPosition > 0) {//恢复之前记录的播放位置
                player.seekTo(currentPosition);
            } else {
                if (lastPlayPosition > 0) {//这个是切换视频的记录
                    player.seekTo(lastPlayPosition);
                }
            }
        }
        //获取清晰度列表
        definitionMap = player.getDefinitions();
        bufferProgressBar.setVisibility(View.GONE);
        // The video's size is known now, so the percentage layouts can be computed from it.
        setSurfaceViewLayout();
        videoDuration.setText(ParamsUtil.millsecondsToStr((int) player.getDuration()));
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // Recomputes the surface box for the new video size and pins the buffer to the video's
        // pixel size.
        setSurfaceViewLayout();
        surfaceHolder.setFixedSize(width, height);
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (player.isPlaying()) {
                    bufferProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                bufferProgressBar.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    /**
     * Three states: null means never recorded, otherwise it holds whether the player was playing
     * at the last pause or definition switch.
     */
    private Boolean isPlaying;

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    /**
     * Runs every 600 ms on the `Timer` thread. Comparing with `currentNetworkStatus` makes each
     * branch act once per change. Any connected state restarts the progress ticker and allows
     * seeking; losing the network cancels the ticker and blocks seeks on remote videos.
     */
    private void parseNetworkInfo() {
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.WIFI)
                    return;
                else
                    currentNetworkStatus = NetworkStatus.WIFI;
                // The UI work in each notifier is posted to the main thread with `runOnUiThread`.
                showWifiToast();
            } else {
                if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.MOBILEWEB)
                    return;
                else
                    currentNetworkStatus = NetworkStatus.MOBILEWEB;
                showMobileDialog();
            }
            startPlayerTimerTask();
            networkConnected = true;
        } else {
            if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.NETLESS)
                return;
            else
                currentNetworkStatus = NetworkStatus.NETLESS;
            showNetlessToast();
            if (null != timerTask) {
                timerTask.cancel();
            }

            networkConnected = false;
        }
    }

    /**
     * The first Wi-Fi detection, at startup, only increments the counter. Later switches back to
     * Wi-Fi show a toast and start playback.
     */
    private void showWifiToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFirstIntoActivity > 0) {
                    Toast.makeText(getApplicationContext(), "已切换至wifi", Toast.LENGTH_SHORT).show();
                    if (player != null) {
                        player.start();
                        isVideoPlaying = true;
                    }
                }
                isFirstIntoActivity++;

                // For downloaded videos every Wi-Fi detection, including the first, calls
                // `prepareAsync`; failures are only printed.
                if (isLocalPlay && player != null) {
                    try {
                        player.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // mobileweb状态提醒
    private void showMobileDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (player != null && isVideoPlaying && !isLocalPlay) {

                    if (player != null && player != null) {
                        player.pause();
                        isVideoPlaying = false;
                    }
                    CommonDialogUtils.showDoubleButtonDialoag(CoursePlayerActivity.this, "当前为移动网络，是否继续播放？",
                            "系统提示", new CommonDialogUtils.ButtonOnClick() {
                                @Override
                                public void onPositiveClick() {
                                    if (player != null && player != null) {
                                        player.start();
                                        isVideoPlaying = true;
                                    }
                                }

                                @Override
                                public void onNegtiveClick() {
                                    finish();
                                }
                            });
                }
            }
        });
    }

    /**
     * Pauses playback, schedules the controls to hide after 2 s and shows a one-button notice. The
     * text differs for remote and local videos.
     */
    private void showNetlessToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (playerHandler != null) {
                    playerHandler.postDelayed(hidePlayRunnable, 2000);
                }
                if (player != null) {
                    player.pause();
                    isVideoPlaying = false;
                }
                String message = !isLocalPlay ? "当前无网络信号，无法播放" : "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量";
                CommonDialogUtils.showSingleButtonDialoag(CoursePlayerActivity.this, message, "系统提示",
                        new CommonDialogUtils.ButtonOnClick() {
                            @Override
                            public void onPositiveClick() {

                            }

                            @Override
                            public void onNegtiveClick() {

                            }
                        });
            }
        });
    }

    /**
     * Same ticker as `initTimerTask`, but called from the `Timer` thread when the connection
     * returns. Both methods synchronize on the Activity, so they replace `timerTask` one at a
     * time.
     */
    private synchronized void startPlayerTimerTask() {

        if (null != timerTask) {
            timerTask.cancel();
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {

                if (!isPrepared) {
                    return;
                }
                playerHandler.sendEmptyMessage(0);
            }
        };

        timer.schedule(timerTask, 0, 1000);
    }

    private Myapplication myapplication;

    /**
     * 设置播放器相关资源
     */
    private void initPlayInfo() {
        isPrepared = false;

        player = new DWIjkMediaPlayer();
        player.reset();
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);
        player.setDRMServerPort(myapplication.getDrmServerPort());
        // Hardware volume keys act on `STREAM_MUSIC`, the same stream the volume bar and gesture
        // adjust.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Listener for the volume bar. Holding it cancels the auto-hide, and releasing schedules the
     * hide again in 2 s.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            playerHandler.postDelayed(hidePlayRunnable, 2000);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Any progress change, including `setProgress` calls from the volume gesture, sets the
            // stream volume without showing the system UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            currentVolume = progress;
            volumeSeekBar.setProgress(progress);
        }
    };
    /**
     * `progresss` holds the target position in ms. Example: bar max 100, progress 25, duration
     * 200000 ms gives 50000 ms.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        int progresss = 0;

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek happens only on release. Remote videos cannot seek while the network is
            // down.
            if (networkConnected || isLocalPlay) {
                player.seekTo(progresss);
                playerHandler.postDelayed(hidePlayRunnable, 2000);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Computed on touch-down too, so releasing without dragging seeks to the current bar
            // position.
            progresss = (int) (seekBar.getProgress() * player.getDuration() / seekBar.getMax());
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser && (networkConnected || isLocalPlay)) {
                // Only user drags update the target and the time label; programmatic progress
                // updates from the ticker are skipped.
                progresss = (int) (progress * player.getDuration() / seekBar.getMax());
                playDuration.setText(ParamsUtil.millsecondsToStr(progresss));
            }
        }

    };


    /**
     * 下一课
     */
    private void next() {
        if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0) {
            if (mCurrentVideoIndex < mCurrentChapter.getSubItems().size()-1) { // 当前视频集合中不是最后一个视频则跳转到下一个视频
                ToastUtils.showShort(CoursePlayerActivity.this, "切换中，请稍候……");
                // Posted while `mCurrentVideoIndex` still points at the outgoing video, so the
                // list updates that item's watch time.
                EventBus.getDefault().post(new UpSeeTimeEvent(mCurrentVideoIndex, maxseetime)); //让外层UI更新播放时间
                // The outgoing bean keeps its seetime in seconds, so returning to it resumes
                // there.
                mCurrentChapter.getSubItems().get(mCurrentVideoIndex).setSeetime(String.valueOf(currentPlayPosition / 1000));
                currentPosition = 0;
                int videoIndex = ++mCurrentVideoIndex;
                lastExampointID = mCurrentExampointId;
                lastVideoID = videoId;
                // Taken before `currentPlayPosition` is zeroed on the next line. In the other
                // order the report would always be 0.
                lastSeetime = currentPlayPosition / 1000;
                currentPlayPosition = 0;
                lastMaxSeeTime = maxseetime;
                lastIsFull = isFull;
                isLocalPlay = false;
                CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = mCurrentChapter.getSubItem(videoIndex);
                videoId = courseSubjectChapterVideosBean.getCcvid(); // 获取CCID
                Log.i("fzg123","videoId="+videoId);
                mCurrentExampointId = courseSubjectChapterVideosBean.getExampointId();
                mCurrentVideoName = courseSubjectChapterVideosBean.getExampointName();
                // 解决视频名称过长显示时自动换行问题
                if (mCurrentVideoName.length() > 15) {
                    mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
                }
                videoIdText.setText(mCurrentVideoName);
                // 播放进度
                if (courseSubjectChapterVideosBean.getMaxseetime() != null) {
                    maxseetime = Float.parseFloat(courseSubjectChapterVideosBean.getMaxseetime());
                } else {
                    maxseetime = 0;
                }

                if (courseSubjectChapterVideosBean.getSeetime() != null) {
                    // Seetime is whole seconds; 90 becomes 90000 ms. A non-integer string would
                    // throw `NumberFormatException`.
                    lastPlayPosition = Integer.parseInt(courseSubjectChapterVideosBean.getSeetime()) * 1000;
                } else {
                    lastPlayPosition = 0;
                }
                ChapterTestCenterDao chapterTestCenterDao = new ChapterTestCenterDao(CoursePlayerActivity.this);
                String videoType = chapterTestCenterDao.getStateByTestId(courseSubjectChapterVideosBean.getExampointId());
                // A download state of "2" plays the local file at the stored path and hides the
                // definition button; any other state plays remotely.
                if ("2".equals(videoType)) {//已下载，本地播放
                    isLocalPlay = true;
                    tvDefinition.setVisibility(View.GONE);
                    path = chapterTestCenterDao.getTestPathByTestId(courseSubjectChapterVideosBean.getExampointId());
                } else {
                    isLocalPlay = false;
                    tvDefinition.setVisibility(View.VISIBLE);
                }
                changeToNextVideo(true);
                // `false` reports the `last*` snapshot, meaning the video just left.
                saveCurrentVideoRecord(false);
                EventBus.getDefault().post(new AutoChangeVideoUpUIEvent(mCurrentVideoIndex)); //让外层页面发生切换UI变更
            } else {
                // At the last item the index is unchanged and only a toast is shown.
                ToastUtils.showShort(CoursePlayerActivity.this, "请切换章节");
            }
        }
    }

    /**
     * 上一课
     */
    private void pre() {
        if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0) {
            if (mCurrentVideoIndex > 0) {
                ToastUtils.showShort(CoursePlayerActivity.this, "切换中，请稍候……");
                EventBus.getDefault().post(new UpSeeTimeEvent(mCurrentVideoIndex, maxseetime)); //让外层UI更新播放时间
                mCurrentChapter.getSubItems().get(mCurrentVideoIndex).setSeetime(String.valueOf(currentPlayPosition / 1000));
                currentPosition = 0;
                int videoIndex = --mCurrentVideoIndex;
                lastExampointID = mCurrentExampointId;
                lastVideoID = videoId;
                lastSeetime = currentPlayPosition / 1000;
                currentPlayPosition = 0;
                lastMaxSeeTime = maxseetime;
                lastIsFull = isFull;
                isLocalPlay = false;
                CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = mCurrentChapter.getSubItem(videoIndex);
                videoId = courseSubjectChapterVideosBean.getCcvid();
                mCurrentExampointId = courseSubjectChapterVideosBean.getExampointId();
                mCurrentVideoName = courseSubjectChapterVideosBean.getExampointName();
                // 解决视频名称过长显示时自动换行问题
                if (mCurrentVideoName.length() > 15) {
                    mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
                }
                videoIdText.setText(mCurrentVideoName);
                // 播放进度
                if (courseSubjectChapterVideosBean.getMaxseetime() != null) {
                    maxseetime = Float.parseFloat(courseSubjectChapterVideosBean.getMaxseetime());
                } else {
                    maxseetime = 0;
                }

                if (courseSubjectChapterVideosBean.getSeetime() != null) {
                    lastPlayPosition = Integer.parseInt(courseSubjectChapterVideosBean.getSeetime()) * 1000;
                } else {
                    lastPlayPosition = 0;
                }

                ChapterTestCenterDao chapterTestCenterDao = new ChapterTestCenterDao(CoursePlayerActivity.this);
                String videoType = chapterTestCenterDao.getStateByTestId(courseSubjectChapterVideosBean.getExampointId());
                if ("2".equals(videoType)) {//已下载，本地播放
                    isLocalPlay = true;
                    tvDefinition.setVisibility(View.GONE);
                    path = chapterTestCenterDao.getTestPathByTestId(courseSubjectChapterVideosBean.getExampointId());
                } else {
                    isLocalPlay = false;
                    tvDefinition.setVisibility(View.VISIBLE);
                }

                changeToNextVideo(true);
                saveCurrentVideoRecord(false);
                EventBus.getDefault().post(new AutoChangeVideoUpUIEvent(mCurrentVideoIndex)); //让外层页面发生切换UI变更
            } else {
                ToastUtils.showShort(CoursePlayerActivity.this, "请切换章节");
            }
        }

    }

    /**
     * 更改播放按钮图标及播放状态
     */
    private void changePlayStatus() {
        if (isLocalPlay && !NetworkStateUtils.connectAble(CoursePlayerActivity.this)) {
            CommonDialogUtils.showSingleButtonDialoag(CoursePlayerActivity.this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                @Override
                public void onNegtiveClick() {

                }

                @Override
                public void onPositiveClick() {

                }
            });
        } else {
            if (player.isPlaying()) { // 如果当前正在播放，暂停视频播放
                player.pause();
                ivCenterPlay.setVisibility(View.VISIBLE);
                ivPlay.setImageResource(R.mipmap.ic_start);
                isVideoPlaying = false;
            } else {
                player.start();
                ivCenterPlay.setVisibility(View.GONE);
                ivPlay.setImageResource(R.mipmap.ic_stop);
                isVideoPlaying = true;
            }
        }
    }

    /**
     * Turns touches on the player area into seek (horizontal drag), volume (vertical drag),
     * play/pause (double tap) and show/hide controls (confirmed single tap).
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {

        /**
         * 判断左右滑还是上下滑
         */
        private Boolean isVideo;
        /**
         * 当前水平的位置
         */
        private float scrollCurrentPosition;
        /**
         * 当前音量
         */
        private float scrollCurrentVolume;

        /**
         * 手指轻触屏幕的一瞬间
         */
        @Override
        public boolean onDown(MotionEvent e) {
            // Snapshots the start position and volume; scroll deltas are applied relative to these
            // values.
            scrollTotalDistance = 0;
            isVideo = null;
            scrollCurrentPosition = player.getCurrentPosition();
            scrollCurrentVolume = currentVolume;
            return super.onDown(e);
        }

        /**
         * 手指松开屏幕的单击
         */
        @Override
        public boolean onSingleTapUp(MotionEvent arg0) {
            return super.onSingleTapUp(arg0);
        }

        /**
         * 手指轻触屏幕后移动
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (ivLock.isSelected()) {
                return true;
            }

            if (isVideo == null) {
                // Example: a first scroll with distanceX 12 and distanceY 5 makes the whole
                // gesture a seek.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    isVideo = true;
                } else {
                    isVideo = false;
                }
            }

            if (isVideo) {
                // 进度
                parseVideoScroll(distanceX);
            } else {
                // 音量
                parseAudioScroll(distanceY);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }


        /**
         * A drag of 75% of the screen width spans the whole duration. `distanceX` is positive when
         * the finger moves left, so subtracting it seeks backwards for a leftward drag. Example:
         * width 1920 gives 1440 px; dragging 144 px right on a 600000 ms video moves +60000 ms.
         * The result is clamped to 0..duration.
         */
        private void parseVideoScroll(float distanceX) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }

            scrollTotalDistance += distanceX;
            float duration = player.getDuration();
            float width = wm.getDefaultDisplay().getWidth() * 0.75f;
            // 计算并设置视频当前播放位置
            float currentPosition = scrollCurrentPosition - scrollTotalDistance * duration / width;

            if (currentPosition < 0) {
                currentPosition = 0;
            } else if (currentPosition > duration) {
                currentPosition = duration;
            }

            // Seeks on every scroll event rather than on release.
            player.seekTo((int) currentPosition);
            playDuration.setText(ParamsUtil.millsecondsToStr((int) currentPosition));
            int p = (int) (skbProgress.getMax() * currentPosition / duration);
            skbProgress.setProgress(p);
        }

        /**
         * A drag of 75% of the screen height spans the full volume range; dragging up (positive
         * `distanceY`) raises it. Example: height 1080 gives 810 px; with `maxVolume` 15, a 270 px
         * upward drag adds 5 steps. Setting the seek bar makes its listener apply the volume.
         */
        private void parseAudioScroll(float distanceY) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }

            scrollTotalDistance += distanceY;
            float height = wm.getDefaultDisplay().getHeight() * 0.75f;
            currentVolume = (int) (scrollCurrentVolume + maxVolume * scrollTotalDistance / height);

            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            volumeSeekBar.setProgress(currentVolume);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        /**
         * 手指按在持续一段时间，并且没有松开
         */
        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        /**
         * 双击时产生一次
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Ignored while locked. Otherwise it shows the controls if hidden and toggles
            // play/pause.
            if (ivLock.isSelected()) {
                return true;
            }
            // 双击暂停
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }

            changePlayStatus();

            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        /**
         * Fires only after the double-tap timeout, so a double tap does not also toggle the
         * controls.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // 执行单击事件，显示或隐藏播放控制界面
            if (isDisplay) {
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    private VideoHorizontalPlayerMenuDialog videoHorizontalPlayerMenuDialog;

    /**
     * 显示倍速popwindow
     */
    private void showSpeedPopWidow() {
        speedPopWindow = null;
        if (speedPopWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_definition, null);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_definition);
            for (int i = 0; i < speedArray.length; i++) {
                if (i != 0) {
                    View group = new View(this);
                    group.setBackgroundColor(Color.WHITE);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 30), DisplayUtil.px2dip(this, 1));
                    lp.topMargin = DisplayUtil.dip2px(this, 3);
                    lp.bottomMargin = DisplayUtil.dip2px(this, 3);
                    ll.addView(group, lp);
                }

                TextView textView = new TextView(this);
                textView.setText(speedArrayStr[i]);
                if (currentSpeedIndex == i) {
                    textView.setTextColor(getResources().getColor(R.color.tv_yellow));
                } else {
                    textView.setTextColor(Color.WHITE);
                }
                LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lpp.gravity = Gravity.CENTER_HORIZONTAL;
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A selection changes speed only once the player is prepared. The controls
                        // hide either way.
                        if (isPrepared) {
                            player.setSpeed(speedArray[finalI]);
                            currentSpeedIndex = finalI;
                        }
                        setLayoutVisibility(View.GONE, false);
                    }
                });
                ll.addView(textView, lpp);
            }
            // A focusable popup with a transparent background, so touching outside it or pressing
            // back dismisses it.
            speedPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            speedPopWindow.setBackgroundDrawable(dw);
            speedPopWindow.setOutsideTouchable(true); // 设置允许在外点击消失
            speedPopWindow.setFocusable(true);        // 这个是为了点击“返回Back”也能使得消失，并且并不会影响你的背景
            speedPopWindow.update();
            speedPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            speedPopWindow.showAsDropDown(tvSpeedPlay, -DisplayUtil.dip2px(this, 15), 0);
        } else {
            if (!speedPopWindow.isShowing()) {
                speedPopWindow.update();
                speedPopWindow.showAsDropDown(tvSpeedPlay, -DisplayUtil.dip2px(this, 15), 0);
            } else {
                speedPopWindow.dismiss();
            }
        }
    }

    /**
     * 显示清晰度popwindow
     */
    private void showDefinitionPopWindow() {
        definitionPopWindow = null;
        if (definitionPopWindow == null) {
            if (definitionMap.size() > 1) {
                currentDefinitionIndex = 1;

                Integer[] definitionIntegerArr = {};
                definitionIntegerArr = definitionMap.values().toArray(definitionIntegerArr);

                for (int i = 0; i < definitionIntegerArr.length; i++) {
                    if (definitionIntegerArr[i].intValue() == defaultDefinition) {
                        currentDefinitionIndex = i;
                    }
                }
            }

            definitionArray = new String[]{};
            definitionArray = definitionMap.keySet().toArray(definitionArray);

            View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_definition, null);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_definition);

            for (int i = 0; i < definitionArray.length; i++) {
                TextView textView = new TextView(this);
                textView.setText(definitionArray[i]);
                if (i == currentDefinitionIndex) {
                    textView.setTextColor(getResources().getColor(R.color.btn_normal));
                } else {
                    textView.setTextColor(Color.WHITE);
                }
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            currentDefinitionIndex = finalI;
                            defaultDefinition = definitionMap.get(definitionArray[finalI]);

                            if (isPrepared) {
                                currentPosition = (int) player.getCurrentPosition();

                                if (player.isPlaying()) {
                                    isPlaying = true;
                                } else {
                                    isPlaying = false;
                                }
                            }
                            isPrepared = false;

                            tvDefinition.setText(definitionArray[finalI]);

                            setLayoutVisibility(View.GONE, false);
                            bufferProgressBar.setVisibility(View.VISIBLE);

                            myapplication.getDRMServer().disconnectCurrentStream();
                            player.reset();
                            myapplication.getDRMServer().reset();
                            player.setDisplay(surfaceHolder);
                            player.setDefinition(getApplicationContext(), defaultDefinition);
                        } catch (IOException e) {
                            LogUtils.e(e.getMessage());
                        }
                    }
                });
                ll.addView(textView, lpp);
            }
            definitionPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            definitionPopWindow.setBackgroundDrawable(dw);
            definitionPopWindow.setOutsideTouchable(true); // 设置允许在外点击消失
            definitionPopWindow.setFocusable(true);        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
            definitionPopWindow.update();
            definitionPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            definitionPopWindow.showAsDropDown(tvDefinition, -DisplayUtil.dip2px(this, 10), 0);
        } else {
            if (!definitionPopWindow.isShowing()) {
                definitionPopWindow.update();
                definitionPopWindow.showAsDropDown(tvDefinition, -DisplayUtil.dip2px(this, 10), 0);
            } else {
                definitionPopWindow.dismiss();
            }
        }
    }

    /**
     * 备份线路点击监听
     */
    private void startBackupPlay() {
        if (player != null) {
            player.setBackupPlay(true);
            isBackupPlay = true;
            player.reset();

            try {
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        if (isFreeze) {
            isFreeze = false;
            if (isPrepared) {
                player.start();
                isVideoPlaying = true;
            }
        } else {
            if ((isPlaying != null) && isPlaying) {
                if (isPrepared) {
                    player.start();
                    isVideoPlaying = true;
                }
            }
        }

        super.onResume();
        // The accelerometer is watched only for remote videos. onStop unregisters it.
        if (!isLocalPlay) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onPause() {

        if (isPrepared) {
            if (player.isPlaying()) {
                isPlaying = true;
            } else {
                isPlaying = false;
            }

            if (isAcitveBack)
                player.pause();
        } else {
            isFreeze = true;
        }

        super.onPause();
    }

    @Override
    protected void onStop() {
        sensorManager.unregisterListener(this);
        if (!isLocalPlay) {
            setLandScapeRequestOrientation();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (isPortrait()) {
            isAcitveBack = true;
            super.onBackPressed();
            saveCurrentVideoRecord(true);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LinearLayout.LayoutParams lpPlay = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.562));
            rlPlay.setLayoutParams(lpPlay);
        }
    }

    /**
     * 释放view绑定的资源，包含定时器、播放器、消息处理器
     */
    @Override
    protected void onDestroy() {
        if (null != timerTask) {
            timerTask.cancel();
        }

        if (null != playerHandler) {
            playerHandler.removeCallbacksAndMessages(null); // 取消handler中所有消息回调
            playerHandler = null;
        }

        if (alertHandler != null) {
            alertHandler.removeCallbacksAndMessages(null);
            alertHandler = null;
        }

        if (null != player) {
            player.reset();
            player.release();
            player = null;
        }
        myapplication.getDRMServer().disconnectCurrentStream();
        // The shared Timer can still run this task. It is cancelled here so parseNetworkInfo stops
        // touching dialogs after destruction, and the Timer itself ends its thread.
        networkInfoTimerTask.cancel();
        timer.cancel();

        if (animatorSetPMD != null) {
            animatorSetPMD.cancel();
            animatorSetPMD = null;
        }
        super.onDestroy();
        // Unregisters only after `super.onDestroy`; events posted in between can still reach this
        // Activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 设置强制横屏
     */
    private void setLandScapeRequestOrientation() {
        int rotation = wm.getDefaultDisplay().getRotation();

        // 根据当前屏幕方向强制横屏
        if (rotation == Surface.ROTATION_90) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (rotation == Surface.ROTATION_270) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (isPrepared) {
            setLayoutVisibility(View.GONE, false);
            setLayoutVisibility(View.VISIBLE, true);
        }
        ivLock.setSelected(false);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {// 切换竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);   //取消全屏
            rlBelowInfo.setVisibility(View.VISIBLE);
            ivFullscreen.setImageResource(R.mipmap.ic_enlarge);
            backPlayList.setVisibility(View.INVISIBLE);
            videoIdText.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams lpParams = new LinearLayout.LayoutParams(screenWidth,
                    (int) (screenWidth * 0.562));
            rlPlay.setLayoutParams(lpParams);
            mybar.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 切换横屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置全屏
            rlBelowInfo.setVisibility(View.GONE);
            ivFullscreen.setImageResource(R.mipmap.ic_narrow);
            mybar.setVisibility(View.GONE);
            backPlayList.setVisibility(View.VISIBLE);
            videoIdText.setVisibility(View.VISIBLE);
            // In landscape `screenWidth`, measured in `onCreate`, becomes the player height. It
            // equals the landscape screen height only when `onCreate` ran in portrait.
            LinearLayout.LayoutParams lpParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
            rlPlay.setLayoutParams(lpParams);
            ZhugeSDK.getInstance().track(this, "视频打开全屏");
        }
        setSurfaceViewLayout();
    }

    /**
     * 设置层的显示或者隐藏是否回到初始状态
     *
     * @param visibility
     * @param isDisplay  是否显示标志位
     */

    private void setLayoutVisibility(int visibility, boolean isDisplay) {

        if (player != null && player.getDuration() > 0) {

            // Any pending hide is cancelled first; a new one is scheduled 2 s out only when the
            // controls are being shown.
            playerHandler.removeCallbacks(hidePlayRunnable);

            this.isDisplay = isDisplay;

            // 显示时延迟自动隐藏
            if (this.isDisplay) {
                playerHandler.postDelayed(hidePlayRunnable, 2000);
            }

            if (isPortrait()) {
                ivLock.setVisibility(View.GONE);
                volumeLayout.setVisibility(View.GONE);
                tvProblem.setVisibility(visibility);
                llNext.setVisibility(View.GONE);
                // `INVISIBLE` rather than `GONE` keeps the previous button's space in the layout.
                llPre.setVisibility(View.INVISIBLE);
            } else {
                ivLock.setVisibility(visibility);
                // While locked, everything below is hidden even when asked to show; the lock
                // button itself was already given `visibility`.
                if (ivLock.isSelected()) {
                    visibility = View.GONE;
                }
                volumeLayout.setVisibility(View.GONE);
                tvDefinition.setVisibility(visibility);
                tvProblem.setVisibility(View.GONE);
                llNext.setVisibility(visibility);
                llPre.setVisibility(visibility == View.GONE ? View.INVISIBLE : visibility);
            }
            // 下载播放本地不能切换其他清晰度
            if (isLocalPlay) {
                tvDefinition.setVisibility(View.GONE);
            }

            playerTopLayout.setVisibility(visibility);
            playerBottomLayout.setVisibility(visibility);

            // Applied after both branches, so next/previous follow `visibility` in portrait too
            // and are hidden along with everything else when locked in landscape.
            llNext.setVisibility(visibility);
            llPre.setVisibility(visibility == View.GONE ? View.INVISIBLE : visibility);

            if (definitionPopWindow != null && definitionPopWindow.isShowing()) {
                definitionPopWindow.dismiss();
            }

            if (speedPopWindow != null && speedPopWindow.isShowing()) {
                speedPopWindow.dismiss();
            }
        }
    }

    /**
     * 是否为竖屏
     */
    private boolean isPortrait() {
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Created on the main thread in `onCreate`. It receives one message per second from the
     * progress task and runs posted hide runnables.
     */
    private Handler playerHandler;

    /**
     * 定时任务
     */
    private void initPlayHander() {

        playerHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                if (player == null) {
                    return;
                }

                currentPlayPosition = (int) player.getCurrentPosition();
                int duration = (int) player.getDuration();

                if (duration > 0) {
                    // Example: bar max 1000, position 30000 ms and duration 600000 ms give
                    // progress 50.
                    long pos = skbProgress.getMax() * currentPlayPosition / duration;

                    playDuration.setText(ParamsUtil.millsecondsToStr((int) player.getCurrentPosition()));
                    skbProgress.setProgress((int) pos);
                }

                if (isVideoPlaying) {
                    maxseetime = maxseetime + 1.0f * speedArray[currentSpeedIndex];
                }
                int countSeconds = 0;
                countSeconds = duration / 1000;
                double eightySeconds = 0.8 * countSeconds;
                if (maxseetime > ((int) eightySeconds)) {
                    isFull = "1";
                } else {
                    isFull = "0";
                }
            }

            ;
        };
    }

    /**
     * Restarts the 2 s hide countdown without changing what is currently visible.
     */
    private void resetHideDelayed() {
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 2000);
    }

    /**
     * The base box is the portrait player area or, in landscape, the swapped screen size from
     * `onCreate`. A percentage entry scales the video, using 600x400 when its size is 0, to fit
     * inside the box with its aspect ratio, then applies the percentage. Example: a 1080x606 box
     * and a 1280x720 video give roughly 1078x606 at 100%.
     */
    private RelativeLayout.LayoutParams getScreenSizeParams(int flag) {
        currentScreenSizeFlag = flag;
        int mw, mh;
        if (isPortrait()) {
            mw = screenWidth;
            mh = (int) (screenWidth * 0.562);
        } else {
            mw = screenHeight;
            mh = screenWidth;
        }

        RelativeLayout.LayoutParams lp;
        String screenSize = screenSizeArray[flag];
        // Only entries with "%" after their first character take the fitting path; the first entry
        // uses the whole box.
        if (screenSize.indexOf("%") > 0) {
            int vw = player.getVideoWidth();
            int vh = player.getVideoHeight();
            if (vw == 0)
                vw = 600;
            if (vh == 0)
                vh = 400;
            float scaleWidth = (float) vw / (float) mw;
            float scaleHeight = (float) vh / (float) mh;
            float scale = Math.max(scaleWidth, scaleHeight);
            // A video smaller than the box is scaled up by the smaller ratio; a larger one is
            // scaled down by the larger ratio. Either way it ends up touching the box on one side.
            if (vw <= mw && vh <= mh) {
                scaleWidth = (float) mw / vw;
                scaleHeight = (float) mh / vh;
                scale = Math.min(scaleWidth, scaleHeight);
                vw = (int) Math.ceil(vw * scale);
                vh = (int) Math.ceil(vh * scale);
            } else {
                vw = (int) Math.ceil(vw / scale);
                vh = (int) Math.ceil(vh / scale);
            }

            String numStr = screenSize.substring(0, screenSize.indexOf("%"));
            int num = ParamsUtil.getInt(numStr);
            mw = vw * num / 100;
            mh = vh * num / 100;
            lp = new RelativeLayout.LayoutParams(mw, mh);
        } else {
            lp = new RelativeLayout.LayoutParams(mw, mh);
        }
        return lp;
    }

    /**
     * Last connectivity type seen by the poll. It is null until the first run, so the first result
     * always triggers its handler.
     */
    enum NetworkStatus {
        WIFI, MOBILEWEB, NETLESS
    }

    private String mCurrentVideoName = "";
    /**
     * Exam-point id of the video playing now; it keys both the server record and the lookup of the
     * video's position in the chapter.
     */
    private String mCurrentExampointId = "";

    /**
     * These `last*` fields snapshot the outgoing video before a switch, so
     * `saveCurrentVideoRecord(false)` can report it after the new one has started loading.
     */
    private String lastVideoID = ""; // 上一次数据
    private String lastExampointID = "";
    /**
     * Counts `PlayVideoEvent`s. The first has no outgoing video, so no record is saved for it.
     */
    private int isfirstPlay = 0; // 是否是第一次播放
    /**
     * Watch time in seconds, advanced by the ticker by the current speed each second; it is
     * reported truncated to an int.
     */
    private float maxseetime = 0;        //累计观看时长
    private int lastSeetime = 0;             //上一个视频的记录值
    private float lastMaxSeeTime = 0;        //上一个视频的记录值
    private String lastIsFull = "0";         //上一个视频的记录值
    /**
     * Position of the current video in `mCurrentChapter`'s items; `next`/`pre` step it and
     * `PlayVideoEvent` sets it.
     */
    private int mCurrentVideoIndex;
    private ChapterItem mCurrentChapter;

    /**
     * `true` reports the current video (position in whole seconds, e.g. 95400 ms → "95", truncated
     * watch time and `isFull`); `false` reports the `last*` snapshot. Both parse the response's
     * state code and open the logged-out dialog when it maps to "9". Only the `false` path shows
     * request errors.
     */
    private void saveCurrentVideoRecord(boolean isDestroy) {
        if (isDestroy) {
            NetworkRequestAPI.saveCourseVideoStudentRecord(CoursePlayerActivity.this,
                    mCurrentExampointId,currentPlayPosition/1000+"",((int) maxseetime)+"", isFull,
                    new MyStringCallback() {
                        @Override
                        public void onBefore(int id) {

                        }

                        @Override
                        public void onAfter(int id) {

                        }

                        @Override
                        public void onSuccess(int id, String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String stateCode = jsonObject.getString("stateCode");
                                String message = jsonObject.getString("message");
                                if (!"success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, CoursePlayerActivity.this))) {
                                    if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, CoursePlayerActivity.this))) {
                                        CommonDialogUtils.CreateLoginOutDialog(CoursePlayerActivity.this, message);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(int id, String message) {

                        }
                    });
        } else {
            NetworkRequestAPI.saveCourseVideoStudentRecord(CoursePlayerActivity.this,
                    lastExampointID, lastSeetime + "", ((int) lastMaxSeeTime) + "", lastIsFull,
                    new MyStringCallback() {
                        @Override
                        public void onBefore(int id) {

                        }

                        @Override
                        public void onAfter(int id) {

                        }

                        @Override
                        public void onSuccess(int id, String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String stateCode = jsonObject.getString("stateCode");
                                String message = jsonObject.getString("message");
                                if (!"success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, CoursePlayerActivity.this))) {
                                    if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, CoursePlayerActivity.this))) {
                                        CommonDialogUtils.CreateLoginOutDialog(CoursePlayerActivity.this, message);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(int id, String message) {
                            ToastUtils.showShort(CoursePlayerActivity.this, message);
                        }
                    });
        }
    }

    /**
     * Returns the strictly largest of three values, or 0 when the largest is tied. Example: (5, 2,
     * 1) gives 5, and (3, 3, 1) gives 0.
     */
    private int getMaxValue(int a, int b, int c) {
        int max = 0;
        if (a > b && a > c)
            max = a;
        else if (b > a && b > c)
            max = b;
        else if (c > a && c > b)
            max = c;
        else max = 0;

        return max;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayVideoEvent playVideoEvent) {
        Log.i("fzg123","CoursePlayerActivity onEventMainThread");

        // Local copy of the outgoing index, because the loop below may overwrite the field before
        // `UpSeeTimeEvent` is posted.
        int mCurrentVideoIndex = this.mCurrentVideoIndex;// 保存上一次的索引
        lastExampointID = mCurrentExampointId;
        lastVideoID = videoId;
        lastSeetime = currentPlayPosition / 1000;
        lastMaxSeeTime = maxseetime;
        lastIsFull = isFull;
        if (playVideoEvent != null) {
            videoId = playVideoEvent.getVideoID();
            mCurrentExampointId = playVideoEvent.getExampointId();
            mCurrentVideoName = playVideoEvent.getVideoName();
            // 解决视频名称过长显示时自动换行问题
            if (mCurrentVideoName.length() > 15) {
                mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
            }
            videoIdText.setText(mCurrentVideoName);
            mCurrentChapter = playVideoEvent.getChapterItem();
            if (playVideoEvent.getMaxSeetime() != null) {
                maxseetime = Float.parseFloat(playVideoEvent.getMaxSeetime());
            } else {
                maxseetime = 0;
            }

            if (playVideoEvent.getSeetime() != null) {
                lastPlayPosition = Integer.parseInt(playVideoEvent.getSeetime()) * 1000;
            } else {
                lastPlayPosition = 0;
            }


            // The event decides local versus remote directly, unlike `next`/`pre`, which query the
            // download table.
            if (playVideoEvent.isLocalPlay()) {
                isLocalPlay = true;
                path = playVideoEvent.getPath();
                tvDefinition.setVisibility(View.GONE);
            } else {
                isLocalPlay = false;
                tvDefinition.setVisibility(View.VISIBLE);
            }
            // 根据考点ID确定当前视频在章节中的位置
            if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0) {
                for (int i = 0; i < mCurrentChapter.getSubItems().size(); i++) {
                    if (mCurrentExampointId.equals(mCurrentChapter.getSubItem(i).getExampointId())) { // 当前传过来的考点ID相同时更新index
                        this.mCurrentVideoIndex = i;
                    }
                }
            }
            changeToNextVideo(true);
            // The `last*` snapshot taken at the top of this method is what gets reported here.
            if (isfirstPlay > 0){
                saveCurrentVideoRecord(false);
                EventBus.getDefault().post(new UpSeeTimeEvent(mCurrentVideoIndex, lastMaxSeeTime, lastSeetime));
            }
            isfirstPlay ++;
        }
    }

    @Override
    protected void findView() {

    }

}
