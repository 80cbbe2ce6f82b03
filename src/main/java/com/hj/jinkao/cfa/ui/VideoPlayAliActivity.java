/*
 * Hosts course video playback, with the player view on top and a list fragment for the course and
 * stage in fl_content below, while bus events drive which video plays. A PlayVideoEventMessage
 * first posts the outgoing video's watch record and then loads the new video, carrying over its
 * resume point and its watch time so far. Player callbacks mark the video prepared, seek back to
 * the resume point once, and pause at listed seconds to show a question dialog. One Timer runs two
 * tasks: a one-second tick that the main-thread handler turns into progress-bar updates and
 * watch-time counting, and a 600 ms network poll that stops or restarts that tick when the
 * connection type changes. Next, previous, record and refresh requests only go out as bus events,
 * and other screens act on them.
 */
package com.hj.jinkao.cfa.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.bean.AliVideoBean;
import com.hj.jinkao.aliyunplayer.bean.CourseInfoBean;
import com.hj.jinkao.aliyunplayer.bean.VideoDownBean;
import com.hj.jinkao.aliyunplayer.bean.VideoJumpArrayBean;
import com.hj.jinkao.aliyunplayer.bean.VideoProgressBean;
import com.hj.jinkao.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.aliyunplayer.listener.AliVodDefaultPlayerViewListener;
import com.hj.jinkao.aliyunplayer.listener.OnItemClickListener;
import com.hj.jinkao.aliyunplayer.model.AliVodPlayerConfig;
import com.hj.jinkao.aliyunplayer.utils.AliVodDownloader;
import com.hj.jinkao.aliyunplayer.utils.MusicUtils;
import com.hj.jinkao.aliyunplayer.utils.VideoPlayerUtils;
import com.hj.jinkao.aliyunplayer.utils.VideoUtils;
import com.hj.jinkao.aliyunplayer.view.AliVodImageTextView;
import com.hj.jinkao.aliyunplayer.view.AliVodPlayerView;
import com.hj.jinkao.aliyunplayer.view.VideoAnswerDialog;
import com.hj.jinkao.base.BaseWithNoSystemBarColorActivity;
import com.hj.jinkao.cfa.event.ChangeExamEvent;
import com.hj.jinkao.cfa.event.ChangeStateEvent;
import com.hj.jinkao.cfa.event.PlayNextVideoEvent;
import com.hj.jinkao.cfa.event.PlayPreVideoEvent;
import com.hj.jinkao.cfa.event.PlayVideoEventMessage;
import com.hj.jinkao.cfa.event.RefreshMyCfa;
import com.hj.jinkao.cfa.event.SaveLearnVideoRecourdEvent;
import com.hj.jinkao.my.bean.DanMuEvent;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.ParamsUtil;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.VerticalSeekBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.StatusBarUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is touched from three places: UI callbacks, bus subscribers on the main thread, and
 * TimerTask runs on the Timer's own thread; only the tick starters and the teardown in onDestroy
 * share a lock.
 */
public class VideoPlayAliActivity extends BaseWithNoSystemBarColorActivity {
    private boolean isDisplay = false;
    private WindowManager wm;
     SurfaceView playerSurfaceView;// 播放器的容器界面
     ImageView ivCenterPlay;// 播放按钮

     RelativeLayout rlPlay;// 播放器UI



     LinearLayout playerTopLayout;// 头布局

     ImageView backPlayList;// 返回键
    MytitleBar mybar;
     TextView videoIdText;// 视频名称Text

     TextView tvSpeedPlay;// 播放倍速

     LinearLayout playerBottomLayout;// 尾布局

     TextView playDuration;// 已播放时长
     TextView videoDuration;// 视频时长

     ImageView ivPlay;// 播放开关按钮
     SeekBar skbProgress;// 视频进度控制
     TextView tvDefinition;// 清晰度（流畅/标清/高清）文本设置按钮
     ImageView ivFullscreen;// 全屏播放切换按钮

     LinearLayout volumeLayout;


     VerticalSeekBar volumeSeekBar;// 音量控制

     ProgressBar bufferProgressBar;


     TextView subtitleText;// 字幕Text

     ImageView ivExamBg;
     TextView tvPreBottom;
     TextView tvNextBottom;

     TextView tvPmd;
     LinearLayout llPmd;
    AnimatorSet animatorSetPMD;
    private boolean isSetCanceled;// 弹幕动画是否已取消

    ImageView ivLock;
    RelativeLayout rlLiveStart;
    TextView tvPre;
    TextView tvNext;
    ImageView ivTopAudio;
    ImageView ivTopMenu;
    ImageView ivAudioBg;
    ImageView ivDownloadPlay;

    private GestureDetector detector;// 手势识别器
    // 网络状态
    private ConnectivityManager cm;
    //记录当前播放位置（毫秒）
    private int currentPlayPosition;
    //开始播放的位置（毫秒）
    int currentPosition;
    // 视频播放地址
    private String path;
    // 课程信息（课程ID、课程名称）
    private CourseInfoBean courseInfoBean;
    private VideoProgressBean videoProgressBean;
    private Myapplication myapplication;

    // 清晰度列表
    private String[] definitionArray;
    private Map<String, Integer> definitionMap;
    private PopupWindow definitionPopWindow;
    /**
     * Static, so one Handler and its queue are shared by every instance of this activity; it
     * carries the delayed question-dialog runnables, and onDestroy clears its whole queue.
     */
    private static Handler handler = new Handler();
    /**
     * True while the current video is a local file; it selects the no-network message text and
     * decides whether onDestroy cancels the network poll task.
     */
    private boolean isLocalPlay = false;
    private boolean isInitNetworkTimerTask = false;
    // 视频唯一表示符
    private String videoId;

    /**
     * 播放器UI的消息队列，用于更新进度和隐藏播放控件
     */
    private Handler playerHandler;

    /**
     * Set false by startPlayVideo and true on player state 2; until then touches on rlPlay are
     * swallowed and tick tasks send nothing, so progress and watch time stay frozen while a video
     * loads.
     */
    private boolean isPrepared;
    private Boolean isPlaying;

    /**
     * Launch helper: onCreate reads the two extras back and hands them to the list fragment and
     * the download screen.
     */
    public static void start(Context context, String mCourseId, String stageId) {
        Intent starter = new Intent(context, VideoPlayAliActivity.class);
        starter.putExtra("courseId", mCourseId);
        starter.putExtra("stageId", stageId);
        context.startActivity(starter);
    }
    //计时Timer
    private Timer timer = new Timer();
    //屏幕宽高
    private int screenWidth, screenHeight;
    //播放控件计时任务
    private TimerTask timerTask;

    //当前网络状态，防止Toast显示多次...
    private NetworkStatus currentNetworkStatus;
    //是否联网
    private boolean networkConnected = true;
    //当前视频清晰度
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;
    //当前屏幕尺寸标识
    private int currentScreenSizeFlag = 1;
    //播放速度
    private final String[] speedArrayStr = {"0.8X", "1.0X", "1.2X", "1.5X", "2.0X"};
    /**
     * Parallel to speedArrayStr by index; currentSpeedIndex 1 selects 1.0f and "1.0X".
     */
    private final float[] speedArray = {0.8f, 1.0f, 1.2f, 1.5f, 2.0f};
    //播放速度
    private float currentSpeed = 1.0f;
    //播放速度索引
    private int currentSpeedIndex = 1;
    //清晰度索引
    private int currentDefinitionIndex = 1;

    //是否正在播放
    private boolean isVideoPlaying = false;
    //是否被冻结
    private boolean isFreeze = false;
    private boolean isSurfaceDestroy = false;

    private float scrollTotalDistance;
    //音频管理器
    private AudioManager audioManager;
    //最大音量
    private int maxVolume;
    private int currentVolume;

    /**
     * Playback rate from the player's speed callback; each one-second tick adds it to maxseetime,
     * so at 1.5x ten ticks add 15 seconds of watched content.
     */
    private float mCurrentSpeed = 1;
    /**
     * Current video length in milliseconds, taken from the video-change callback; while it is 0
     * the progress bar is left alone and the 80% completion threshold is 0.
     */
    private long mDuration;
    /**
     * Guards the mobile-network confirmation so the state callback and startPlayVideo do not stack
     * a second dialog; both dialog buttons reset it.
     */
    private boolean dialogIsShow = false;
    //累计观看时长（秒）
    private float maxseetime = 0;

    /**
     * Any message posted here shows the playback-error toast on the main thread; onDestroy drops
     * its queue and clears the field.
     */
    private Handler alertHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            ToastUtils.showShort(VideoPlayAliActivity.this, "视频异常，无法播放。");
            super.handleMessage(msg);
        }
    };
    /**
     * Set by the player's network callback; when true, back press leaves at once, without leaving
     * full screen first and without posting the watch record.
     */
    private boolean netWorkError;
    private String mCourseId;
    private String isFull;
    private String mStageId;
    /**
     * Posted with a 2 s delay by resetHideDelayed and showNetlessToast, asking for the controls to
     * be hidden without animation.
     */
    private Runnable hidePlayRunnable = new Runnable() {

        @Override
        public void run() {
            setLayoutVisibility(View.GONE, false);

        }
    };
    /**
     * Counts finished marquee passes; its value mod 3 picks the next vertical slot for the text.
     */
    private int pmdTemp = 0;
    /**
     * Allows the resume seek once per video: cleared on the first state 3 and set again by the
     * video-change callback.
     */
    private boolean isFirst = true;
    /**
     * Whole seconds of the last reported position, compared against the question jump times.
     */
    private int videoCurrentTime = 0;
    private VideoAnswerDialog videoAnswerDialog;
    /**
     * Counts Wi-Fi transitions seen by showWifiToast; the first one, from the poll's startup run,
     * shows no toast.
     */
    private int isFirstIntoActivity = 0;
    /**
     * Sized in onCreate, driven by the listener set in initListener, paused in onPause and stopped
     * in onDestroy.
     */
    AliVodPlayerView aliVodPlayerView;
    private VideoListFragment videoListFragment;
    private boolean isAcitveBack = false;
    /**
     * The extras are read before super.onCreate, so mCourseId and mStageId are already set for
     * anything the base class runs during its own onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageId");
        }
        super.onCreate(savedInstanceState);
        // 窗口管理器
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // 获取网络状态
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        myapplication = (Myapplication) getApplication();
        // Resets the application's DRM server before any video loads; startPlayVideo resets it
        // again for each video and onDestroy disconnects the current stream.
        myapplication.getDRMServer().reset();
        setContentView(R.layout.activity_video_play_ali);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar));
        // 获取屏幕宽度
        // 获取屏幕高度
        screenWidth = ScreenUtils.getScreenWidth(VideoPlayAliActivity.this);
        screenHeight = ScreenUtils.getScreenHeight(VideoPlayAliActivity.this);

        // 设置播放器容器的高度
        RelativeLayout.LayoutParams aliVodPlayerLayoutParams = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.562));
        // The player and the start cover share one full-width size whose height is 0.562 of the
        // width; a 1080 px wide screen gives 1080 x 606.
        aliVodPlayerView.setLayoutParams(aliVodPlayerLayoutParams);
        rlLiveStart.setLayoutParams(aliVodPlayerLayoutParams);
        AliVodPlayerConfig playerConfig = new AliVodPlayerConfig();
        aliVodPlayerView.setPlayerConfig(playerConfig);

        // The progress handler must exist before any tick task is created, because both tick
        // starters return early while playerHandler is null.
        initPlayHander();
        initPlayInfo();
        // 初始化网络监听器
        initNetworkTimerTask();
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {


        // The list fragment gets the same course and stage ids that arrived in the launch intent.
        videoListFragment = VideoListFragment.newInstance(mCourseId, mStageId);

        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, videoListFragment).commit();

        // The detector is fed only from rlPlay's touch listener after the preparation check, so it
        // never sees touches while a video is loading.
        detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            // As on the CC players: a single tap shows or hides the controls, a double tap shows
            // them and toggles play/pause, unless the screen is locked.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                setLayoutVisibility(isDisplay ? View.GONE : View.VISIBLE, !isDisplay);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!ivLock.isSelected()) {
                    if (!isDisplay) {
                        setLayoutVisibility(View.VISIBLE, true);
                    }
                    changePlayStatus();
                }
                return true;
            }
        });
        // Once prepared, every touch on the player area restarts the 2 s hide countdown before the
        // gesture detector sees it; returning true keeps the rest of the gesture coming to this
        // listener.
        rlPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isPrepared) {
                    // 如果视频还在准备中，直接返回
                    return true;
                }
                resetHideDelayed();
                // 屏幕手势判断
                detector.onTouchEvent(event);
                return true;
            }
        });
        rlPlay.setClickable(true);
        rlPlay.setLongClickable(true);
        rlPlay.setFocusable(true);
        // Both time labels start at zero; the tick handler later updates only the played-time
        // label.
        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));
        //播放器音量控制
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The volume bar is scaled to the music stream's own maximum, so its progress values are
        // volume steps, not percentages.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setThumbOffset(2);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        // initPMD builds the marquee AnimatorSet that the DanMuEvent subscriber starts, so it has
        // to run before the bus registration below lets events arrive.
        initPMD();
        ivLock.setSelected(false);
        // Registers the @Subscribe methods below; onDestroy unregisters after super.onDestroy.
        EventBus.getDefault().register(this);


    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                // Title-bar back posts the record as a back exit before the player stops, while
                // currentPlayPosition and maxseetime still hold this video's values.
                saveCurrentVideoRecord(true);
                sendRefresh();
                aliVodPlayerView.stop();
                finish();

                ActivityManager.getInstance().killActivity(VideoPlayAliActivity.this);
            }

            @Override
            public void onRightClick(View view) {

                // Opens the download screen for the same course and stage.
                CfaDownloadActivity.start(VideoPlayAliActivity.this, mCourseId, mStageId);
            }

            @Override
            public void onClose(View view) {

            }
        });
        aliVodPlayerView.addAliVodPlayerViewListener(new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerStateChangedListener(int state) {
                super.onAliVodPlayerStateChangedListener(state);

                // State 2 is treated as prepared: it unblocks touches and starts the one-second
                // tick through initTimerTask.
                if (state == 2) {
                    isPrepared = true;
                    initTimerTask();
                }
                // States 3 and 7 count as playing. If the is_only_wifi preference is set and the
                // device is not on Wi-Fi, playback pauses and a confirm dialog appears; continuing
                // resumes and clears the preference so later videos are not asked, while
                // cancelling closes the screen.
                if (state == 3 || state == 7) {
                    isVideoPlaying = true;
                    if ((boolean) SharePreferencesUtil.getData(VideoPlayAliActivity.this, "is_only_wifi", false)) {
                        if (!NetworkStateUtils.isWifi(VideoPlayAliActivity.this)) {
                            aliVodPlayerView.pause();
                            if (!dialogIsShow) {
                                aliVodPlayerView.pause();
                                CommonDialogUtils.showDoubleButtonDialoag(VideoPlayAliActivity.this, "当前为移动网络，是否继续播放？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                                    @Override
                                    public void onPositiveClick() {
                                        aliVodPlayerView.start();
                                        SharePreferencesUtil.saveData(VideoPlayAliActivity.this, "is_only_wifi", false);
                                        dialogIsShow = false;
                                    }

                                    @Override
                                    public void onNegtiveClick() {
                                        finish();
                                        dialogIsShow = false;
                                    }
                                });
                                dialogIsShow = true;
                            }
                        }
                    }
                }

                // The first state 3 of a video resumes 2 s before the saved point: a saved 65 s
                // becomes 65000 ms and seeks to 63000. A saved position of 0 skips the seek.
                if (state == 3 && isFirst) {
                    isVideoPlaying = true;
                    isFirst = false;
                    if (currentPosition > 0) {
                        LogUtils.e(currentPosition + "");
                        aliVodPlayerView.onControlSeekTo(currentPosition - 2000);
                    }
                }
                // States 4 and 5 stop watch time from growing.
                if (state == 4 || state == 5) {
                    isVideoPlaying = false;
                }

            }

            @Override
            public void onNetWorkError(NetworkInfo NetworkInfo) {
                super.onNetWorkError(NetworkInfo);

                // A missing or disconnected network sets the error flag; Wi-Fi clears it, and
                // mobile clears it only when getCan4GPlay() returns false, otherwise the previous
                // value stays.
                if (NetworkInfo == null || !NetworkInfo.isConnected()) {
                    netWorkError = true;
                } else {
                    if (NetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        if (!VideoUtils.getInstance().getCan4GPlay()) {
                            netWorkError = false;
                        }
                    } else if (NetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        netWorkError = false;
                    }
                }
            }

            @Override
            public void onControlFullScreen() {
                super.onControlFullScreen();

                // Before entering full screen, the download button label is refreshed from the
                // shared download status: 0 download, 1 downloading, 2 paused, 3 downloaded with
                // the highlight colour and selected icon; any other value leaves the button
                // unchanged.
                if (!aliVodPlayerView.getIsFullScreen()) {
                    int fileDownStatus = VideoPlayerUtils.getInstance().getFileDownStatus();
                    AliVodImageTextView downLoadBtn = aliVodPlayerView.getDownLoadBtn();

                    switch (fileDownStatus) {
                        case 0:
                            downLoadBtn.setText("下载");
                            downLoadBtn.setTextColor(0xFFFFFFFF);
                            downLoadBtn.setImage(R.drawable.alivod_more_download);
                            break;
                        case 1:
                            downLoadBtn.setText("下载中");
                            downLoadBtn.setTextColor(0xFFFFFFFF);
                            downLoadBtn.setImage(R.drawable.alivod_more_download);
                            VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
                            VideoDownBean videoDownBean = new VideoDownBean();
                            videoDownBean.setTryListen(videoProgressBean.getTryListen() == 1);
                            videoDownBean.setCoursewareId(videoProgressBean.getCoursewareId());
                            videoDownBean.setTitle(videoProgressBean.getCoursewareName());
                            videoDownBean.setType((short) videoProgressBean.getCourseType());
                            videoDownBean.setConverImg(videoProgressBean.getCoverThumbUrl());
                            break;
                        case 2:
                            downLoadBtn.setText("已暂停");
                            downLoadBtn.setTextColor(0xFFFFFFFF);
                            downLoadBtn.setImage(R.drawable.alivod_more_download);
                            break;
                        case 3:
                            downLoadBtn.setText("已下载");
                            downLoadBtn.setTextColor(getResources().getColor(R.color.color_EA425A));
                            downLoadBtn.setImage(R.drawable.alivod_more_download_selected);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onMiniControlBack() {
                super.onMiniControlBack();
                // Mini-control back closes the screen directly, without posting a watch record.
                finishActivity();
            }

            @Override
            public void onClickBuyCourse() {
                super.onClickBuyCourse();
            }

            @Override
            public void onControlPlayNext() {
                super.onControlPlayNext();
                // Only posts PlayNextVideoEvent; this screen switches video when a
                // PlayVideoEventMessage arrives.
                playNext();
                ZhugeSDK.getInstance().track(VideoPlayAliActivity.this, "考点快捷切换");
            }


            @Override
            public void onControlDownload(View view) {
                super.onControlDownload(view);
                // The button's label serves as its state: the downloaded label ignores clicks, the
                // downloading label switches to paused and stops the downloader if one exists, and
                // the download or paused label switches to downloading.
                TextView textView = ((AliVodImageTextView) view).getTextView();

                // 已下载状态点击无反应
                if (textView.getText().toString().equals("已下载")) {
                    return;
                }

                if (textView.getText().toString().equals("下载中")) {
                    textView.setText("已暂停");
                    if (downloader != null) {
                        downloader.stop();
                    }
                    return;
                }
                if (textView.getText().toString().equals("下载") || textView.getText().toString().equals("已暂停")) {
                    textView.setText("下载中");
                }
                //获取全局单例
                VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
                VideoDownBean videoDownBean = new VideoDownBean();
                videoDownBean.setTryListen(videoProgressBean.getTryListen() == 1);
                videoDownBean.setCoursewareId(videoProgressBean.getCoursewareId());
                videoDownBean.setTitle(videoProgressBean.getCoursewareName());
                videoDownBean.setType((short) videoProgressBean.getCourseType());
                videoDownBean.setConverImg(videoProgressBean.getCoverThumbUrl());
            }

            @Override
            public void onAliVodPlayerPlayEnd() {
                super.onAliVodPlayerPlayEnd();

                // At the end of a video the next one is requested in the same way as with the next
                // button, so playback continues down the list.
                playNext();

            }

            @Override
            public void onMiniControlShare() {
                super.onMiniControlShare();
            }

            @Override
            public void onFullScreenControlShareWechatFriend() {
                super.onFullScreenControlShareWechatFriend();
                // onBackPressed calls this same method to leave full screen, so each share action
                // changes the full-screen state; the space share also pauses.
                aliVodPlayerView.fullScreen();
            }

            @Override
            public void onAliVodPlayerVideoChangeListener(long mDuration, MediaInfo currentMediaInfo) {
                super.onAliVodPlayerVideoChangeListener(mDuration, currentMediaInfo);
                // A new video re-arms the one-time resume seek and stores the length used for
                // progress and completion.
                isFirst = true;
                VideoPlayAliActivity.this.mDuration = mDuration;

            }

            @Override
            public void onAliVodPlayerSpeedChange(EAliVodSpeed eAliVodSpeed) {
                super.onAliVodPlayerSpeedChange(eAliVodSpeed);
                mCurrentSpeed = eAliVodSpeed.getSpeed();
            }

            @Override
            public void onFullScreenControlShareWechatSpace() {
                super.onFullScreenControlShareWechatSpace();
                aliVodPlayerView.fullScreen();
                aliVodPlayerView.pause();
            }

            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);
                switch (infoBean.getCode()) {
                    case CurrentPosition:
                        // Position arrives in milliseconds: 125400 gives currentPlayPosition
                        // 125400 and videoCurrentTime 125.
                        currentPlayPosition = (int) infoBean.getExtraValue();
                        long extraValue = infoBean.getExtraValue();
                        videoCurrentTime = (int) (extraValue / 1000);
                        final VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
                        final List<Integer> jumpArrayTime = videoProgressBean.getJumpArrayTime();
                        boolean login = Myapplication.getInstance().isLogin;
                        // Question pauses apply only to logged-in users and only to videos whose
                        // progress bean lists jump seconds.
                        if (!login) {
                            break;
                        }
                        if (jumpArrayTime == null || jumpArrayTime.size() == 0) {
                            break;
                        }
                        LogUtils.e("jumpArrayTime" + jumpArrayTime.size());
                        // Stops at the first listed second equal to the current one, so one
                        // position report posts at most one delayed dialog.
                        for (int i = 0; i < jumpArrayTime.size(); i++) {
                            if (videoCurrentTime == jumpArrayTime.get(i)) {
                                // The pause and the dialog come 1 s after the match. The runnable
                                // uses the matched second, not the position when it runs.
                                final int jumpTime = videoCurrentTime;
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        aliVodPlayerView.pause();
                                        // The dialog is built once, with the first matched second,
                                        // and after that is only shown again; its item click
                                        // resumes playback.
                                        if (videoAnswerDialog == null) {
                                            videoAnswerDialog = new VideoAnswerDialog(VideoPlayAliActivity.this, jumpTime);
                                        }
                                        videoAnswerDialog.show();
                                        // Finds the jump entry for the matched second and, if it
                                        // has a notice URL, plays that audio through the shared
                                        // music player; only the first matching entry is used.
                                        List<VideoJumpArrayBean> jumpArray = videoProgressBean.getJumpArray();
                                        for (int j = 0; j < jumpArray.size(); j++) {
                                            if (jumpArray.get(j).getJumpTime() == jumpTime) {
                                                String prefixNoticeUrl = jumpArray.get(j).getPrefixNoticeUrl();
                                                if (!TextUtils.isEmpty(prefixNoticeUrl)) {
                                                    MusicUtils.getMusicUtils().setMediaPlayerUrl(prefixNoticeUrl);
                                                    MusicUtils.getMusicUtils().playMediaPlayer();
                                                }
                                                break;
                                            }
                                        }

                                        //需要从新保存
                                        videoProgressBean.setJumpArrayTime(jumpArrayTime);
                                        videoAnswerDialog.setOnItemClickListenter(new OnItemClickListener() {
                                            @Override
                                            public void ItemClick(int position) {

                                                onResumeVideo();
                                            }
                                        });
                                    }
                                }, 1000);
                                break;
                            }
                        }
                        break;
                }


            }
        });
    }

    /**
     * Closes the screen without posting a watch record.
     */
    private void finishActivity() {
        finish();
    }

    /**
     * Click handler for the player controls; every click first restarts the 2 s hide countdown.
     */
    public void OnClick(View view) {
        resetHideDelayed();
        switch (view.getId()) {
            case R.id.backPlayList:
                // In portrait, back leaves the same way the title bar does; in landscape it only
                // returns to portrait and restores the 0.562 height.
                if (isPortrait()) {
                    saveCurrentVideoRecord(true);
                    sendRefresh();
                    finish();
                    isAcitveBack = true;
                    ActivityManager.getInstance().killActivity(VideoPlayAliActivity.this);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    LinearLayout.LayoutParams aliVodPlayerLayoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.562));
                    rlPlay.setLayoutParams(aliVodPlayerLayoutParams);
                }
                break;
            case R.id.iv_center_play://播放状态
            case R.id.iv_play://播放状态
                changePlayStatus();
                break;
            case R.id.iv_fullscreen://全屏切换
                if (isPortrait()) {
                    // Landscape uses full width, and the height equals the portrait screen width,
                    // matching the landscape case of getScreenSizeParams.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    LinearLayout.LayoutParams aliVodPlayerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth);
                    rlPlay.setLayoutParams(aliVodPlayerLayoutParams);

                    ZhugeSDK.getInstance().track(this, "视频打开全屏");
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    LinearLayout.LayoutParams aliVodPlayerLayoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.562));
                    rlPlay.setLayoutParams(aliVodPlayerLayoutParams);
                }
                break;
            case R.id.tv_speed_play:// 切换倍速播放
                // Cycles through the five speeds and wraps: index 1 (1.0X) goes to 2 (1.2X), and
                // index 4 (2.0X) goes back to 0 (0.8X); the new value is then reported to both
                // analytics services.
                if (currentSpeedIndex < (speedArray.length - 1)) {
                    currentSpeedIndex++;
                } else {
                    currentSpeedIndex = 0;
                }
                tvSpeedPlay.setText(speedArrayStr[currentSpeedIndex]);
                JSONObject props1 = new JSONObject();
                try {
                    props1.put("倍速值", speedArray[currentSpeedIndex]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(this, "切换倍速", props1);

                Map<String, String> map=new HashMap<>();
                map.put("coursePalySpeed",speedArrayStr[currentSpeedIndex]);
                MobclickAgent.onEvent(this,"myCourse_wach",map);
                break;
            case R.id.iv_lock://锁屏
                // Locking hides the controls but keeps the lock button visible; while locked,
                // double taps no longer toggle playback.
                if (ivLock.isSelected()) {
                    ivLock.setSelected(false);
                    setLayoutVisibility(View.VISIBLE, true);
                    ToastUtils.showShort(this, "已解开屏幕");

                } else {
                    ivLock.setSelected(true);
                    setLayoutVisibility(View.GONE, true);
                    ivLock.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(this, "已锁定屏幕");

                }

                break;
            case R.id.tv_pre:
            case R.id.tv_pre_bottom:
                playPre();
                ZhugeSDK.getInstance().track(this, "考点快捷切换");
                break;
            case R.id.tv_next:
            case R.id.tv_next_bottom:
                playNext();
                ZhugeSDK.getInstance().track(this, "考点快捷切换");
                break;
            case R.id.iv_top_audio:
                // Toggles audio-only mode by flipping isAudio and showing or hiding the audio
                // background.
                if (isAudio) {
                    isAudio = false;
                    ivAudioBg.setVisibility(View.GONE);
                } else {
                    isAudio = true;
                    ivAudioBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_top_menu:
                setLayoutVisibility(View.GONE, false);
                break;
            default:
                break;
        }
    }

    /**
     * 当前是否为竖屏
     */

    private boolean isPortrait() {
        // Reads the application's current configuration; any orientation other than landscape,
        // including undefined, counts as portrait.
        int mOrientation = getApplicationContext().getResources().getConfiguration().orientation;
        return mOrientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onConfigurationChanged(Configuration f) {
        super.onConfigurationChanged(f);

        // After a rotation the controls are hidden and shown again, but only once the video is
        // prepared, as with touches.
        if (isPrepared) {
            setLayoutVisibility(View.GONE, false);
            setLayoutVisibility(View.VISIBLE, true);
        }

        // A rotation always clears the lock. Portrait drops the full-screen window flag and shows
        // the title bar; landscape sets the flag and hides the bar.
        ivLock.setSelected(false);
        if (f.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ivFullscreen.setImageResource(R.mipmap.ic_enlarge);
            mybar.setVisibility(View.VISIBLE);
        } else if (f.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ivFullscreen.setImageResource(R.mipmap.ic_narrow);
            mybar.setVisibility(View.GONE);
        }

        // Resizes the surface for the new orientation, using the last size flag.
        setSurfaceViewLayout();
    }

    /**
     * 初始化播放进度更新Handler
     */
    private void initPlayHander() {
        playerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 播放进度
                if (mDuration > 0) {
                    // Progress is scaled to the bar's maximum: with max 100, position 30000 ms and
                    // duration 120000 ms, the bar is set to 25.
                    long position = (skbProgress.getMax() * currentPlayPosition / mDuration);
                    playDuration.setText(ParamsUtil.millsecondsToStr(currentPlayPosition));
                    skbProgress.setProgress((int) position);
                }
                if (isVideoPlaying) {
                    // Each tick is about one second, so watch time counts seconds of content at
                    // the current rate.
                    maxseetime = maxseetime + 1 * mCurrentSpeed;
                }
                // 观看时长超过视频时长的80%视为看完
                if (maxseetime > (int) (mDuration / 1000 * 0.8)) {
                    isFull = "1";
                } else {
                    isFull = "0";
                }
            }
        };
    }

    private void resetHideDelayed() {
        // Removing before posting keeps only one pending hide, so the controls hide 2 s after the
        // last touch or click.
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Leaving the screen pauses the player; onResume does not restart it.
        aliVodPlayerView.pause();
        super.onPause();
    }

    public void onResumeVideo() {
        // Restarts playback after an item in the question dialog is chosen.
        if (aliVodPlayerView != null) {
            aliVodPlayerView.start();
        }
    }

    /**
     * 开始监听网络状态，每600毫秒检查一次
     */
    private void initNetworkTimerTask() {
        // The poll runs on the Timer thread every 600 ms, starting at once; parseNetworkInfo acts
        // only when the network type changes.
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

    @Override
    public void onBackPressed() {

        // With the error flag set, back leaves at once. Otherwise a back press in full screen only
        // leaves full screen, and only a back press outside full screen finishes and posts the
        // watch record.
        if(netWorkError) {
            super.onBackPressed();
        } else {

            if (aliVodPlayerView.getIsFullScreen()) {
                aliVodPlayerView.fullScreen();
            } else {
                super.onBackPressed();
                saveCurrentVideoRecord(true);
            }
        }
    }

    private synchronized void initTimerTask() {
        // A java.util.TimerTask cannot be scheduled again once cancelled, so each restart cancels
        // the old task and creates a new one on the same Timer. This keeps exactly one tick
        // running. After onDestroy no tick is started.
        if (playerHandler == null) {
            return;
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks before preparation are dropped, so watch time does not grow while a new
                // video loads.
                // A tick that runs after onDestroy has cleared playerHandler sends nothing.
                Handler tickHandler = playerHandler;
                if (!isPrepared || tickHandler == null) {
                    return;
                }
                tickHandler.sendEmptyMessage(0);
            }
        };
        // The first tick runs at once and then every 1000 ms on the Timer thread; the handler does
        // the UI work on the main thread.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 新建计时任务
     */
    private synchronized void startPlayerTimerTask() {
        // Same tick as initTimerTask, started from parseNetworkInfo on the Timer thread; the lock
        // it shares with onDestroy keeps the null check and the scheduling from overlapping with
        // teardown.
        if (playerHandler == null) {
            return;
        }
        // 取消计时器任务
        if (timerTask != null) {
            timerTask.cancel();
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {
                Handler tickHandler = playerHandler;
                if (!isPrepared || tickHandler == null) {
                    return;
                }
                tickHandler.sendEmptyMessage(0);
            }
        };
        // 新建计时器任务
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 改变SurfaceView的宽高
     */
    private void setSurfaceViewLayout() {
        // getScreenSizeParams stores the flag back into currentScreenSizeFlag; centring keeps the
        // surface in the middle of its parent.
        RelativeLayout.LayoutParams lp = getScreenSizeParams(currentScreenSizeFlag);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        playerSurfaceView.setLayoutParams(lp);
    }

    @Override
    protected void onDestroy() {
        // Under the same lock as the tick starters, the tick task and the Timer are cancelled and
        // then playerHandler is cleared, so a tick or restart already running sees null and stops.
        // Cancelling the Timer also discards the network poll task.
        synchronized (this) {
            if (timerTask != null) {
                timerTask.cancel();
            }
            timer.cancel();
            if (playerHandler != null) {
                playerHandler.removeCallbacksAndMessages(null);
                playerHandler = null;
            }
        }
        if (alertHandler != null) {
            alertHandler.removeCallbacksAndMessages(null);
            alertHandler = null;
        }
        // Drops pending question dialogs from the shared static handler before the player stops.
        handler.removeCallbacksAndMessages(null);
        aliVodPlayerView.stop();
        VideoPlayerUtils.getInstance().onDestroyVideo();
        // Ends the DRM stream that onCreate and startPlayVideo reset.
        myapplication.getDRMServer().disconnectCurrentStream();
        if (!isLocalPlay) {
            networkInfoTimerTask.cancel();
        }
        if (animatorSetPMD != null) {
            animatorSetPMD.cancel();
            animatorSetPMD = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    private void initPlayInfo() {

    }

    /**
     * Last seen network type; parseNetworkInfo compares against it so toasts and tick restarts
     * happen once per change.
     */
    enum NetworkStatus {
        WIFI, MOBILEWEB, NETLESS
    }

    // 网络状态监听任务
    private TimerTask networkInfoTimerTask;

    private void setLayoutVisibility(int visibility, boolean anim) {
    }

    /**
     * 根据屏幕方向获取播放器容器的尺寸参数
     */
    private RelativeLayout.LayoutParams getScreenSizeParams(int flag) {

        // Portrait: full width at a 0.562 height (1080 gives 1080 x 606). Landscape: the screen
        // sizes read in onCreate are swapped, so 1080 x 1920 becomes 1920 x 1080.
        currentScreenSizeFlag = flag;
        int width = 0;
        int height = 0;
        if (isPortrait()) {
            width = screenWidth;
            height = (int) (screenWidth * 0.562);
        } else {
            width = screenHeight;
            height = screenWidth;
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        return lp;
    }

    private void parseNetworkInfo() {
        // 获取当前网络
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // On the first poll that finds no network, it shows the no-network dialog, cancels the
        // tick so watch time stops, and marks the device disconnected; later polls with no network
        // return early.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.NETLESS) {
                return;
            }
            currentNetworkStatus = NetworkStatus.NETLESS;
            showNetlessToast();
            // 取消计时器任务
            if (timerTask != null) {
                timerTask.cancel();
            }
            networkConnected = false;
            return;
        }
        // Wi-Fi or mobile after a different state: announce it, restart the tick and mark the
        // device connected; an unchanged state returns before the restart.
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            if (currentNetworkStatus == null || currentNetworkStatus != NetworkStatus.WIFI) {
                currentNetworkStatus = NetworkStatus.WIFI;
                showWifiToast();
            } else {
                return;
            }

            startPlayerTimerTask();
            networkConnected = true;
        } else {
            if (currentNetworkStatus == null || currentNetworkStatus != NetworkStatus.MOBILEWEB) {
                currentNetworkStatus = NetworkStatus.MOBILEWEB;
                showMobileDialog();
            } else {
                return;
            }
            startPlayerTimerTask();
            networkConnected = true;
        }
    }

    private void showWifiToast() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first call comes from the poll's first run at startup, so only later
                // switches to Wi-Fi show a toast.
                if (isFirstIntoActivity > 0) {
                    Toast.makeText(getApplicationContext(), "已切换至wifi", Toast.LENGTH_SHORT).show();
                }
                isFirstIntoActivity++;
            }
        });
    }

    private void showMobileDialog() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    private void showNetlessToast() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Queues a hide of the controls 2 s later, then shows the message; for local files
                // the reconnect text replaces the default one.
                if (playerHandler != null) {
                    playerHandler.postDelayed(hidePlayRunnable, 2000);
                }
                String message = "当前无网络信号，无法播放";
                if (isLocalPlay) {
                    message = "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量";
                }

                CommonDialogUtils.showSingleButtonDialoag(VideoPlayAliActivity.this, message, "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onNegtiveClick() {

                    }

                    @Override
                    public void onPositiveClick() {

                    }
                });
            }
        });
    }

    private void changePlayStatus() {
        if (isLocalPlay) {
            //本地播放
            if (!NetworkStateUtils.connectAble(this)) {
                CommonDialogUtils.showSingleButtonDialoag(this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onNegtiveClick() {

                    }

                    @Override
                    public void onPositiveClick() {

                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayVideoEventMessage event) {
        if (event != null) {
            ivExamBg.setVisibility(View.GONE);
            // The outgoing video's record is posted before startPlayVideo overwrites maxseetime;
            // in the other order the saved watch time would be the new video's.
            saveCurrentVideoRecord(false);
            startPlayVideo(event.isLocalPlay(), event.getVideoId(), event.getVideoPath(), event.getPlaypass(), event.getVideoName(), event.getMaxseetime(), event.getVideoAliId());
        }
    }

    /**
     * currentPosition is the resume point in seconds, mVideoId2 is the id handed to the player,
     * and maxseetime carries over the watch time already recorded for this video.
     */
    private void startPlayVideo(boolean localPlay, String mVideoId, String mPath, int currentPosition, String videoName, float maxseetime, String mVideoId2) {
        this.isLocalPlay = localPlay;

        this.videoId = mVideoId2;
        path = mPath;
        // Seconds become milliseconds: 65 becomes 65000, which the first state-3 seek later uses.
        this.currentPosition = currentPosition * 1000;
        this.maxseetime = maxseetime;
        // Touches and ticks are ignored until the player reports state 2 again.
        isPrepared = false;
        // A name longer than 15 characters keeps its first 15 plus "...", so a 20-character name
        // shows as 18 characters.
        if (videoName.length() > 15) {
            videoName = videoName.substring(0, 15);
            videoName = videoName + "...";
        }
        videoIdText.setText(videoName);
        bufferProgressBar.setVisibility(View.VISIBLE);
        ivCenterPlay.setVisibility(View.GONE);
        // Stops the old tick; the next state 2 starts a fresh one.
        if (timerTask != null) {
            timerTask.cancel();
        }
        AliVideoBean aliVideoBean = new AliVideoBean();
        aliVideoBean.setTitle(videoName);
        aliVideoBean.setVideoId(mVideoId2);
        aliVideoBean.setCoverThumbUrl("");
        aliVideoBean.setCfa(true);

        // A zero resume point calls replay before play.
        if (currentPosition == 0) {
            aliVodPlayerView.replay();
        }
        aliVodPlayerView.play(aliVideoBean, true);
        myapplication.getDRMServer().reset();


        // 根据网络状态判断
        if (!localPlay) {
            if ((boolean) SharePreferencesUtil.getData(this, "is_only_wifi", false)) {
                if (!NetworkStateUtils.isWifi(this)) {
                    if (!dialogIsShow) {
                        CommonDialogUtils.showDoubleButtonDialoag(this, "当前为移动网络，是否继续播放？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                            @Override
                            public void onPositiveClick() {
                                aliVodPlayerView.start();
                                SharePreferencesUtil.saveData(VideoPlayAliActivity.this, "is_only_wifi", false);
                                dialogIsShow = false;
                            }

                            @Override
                            public void onNegtiveClick() {
                                finish();
                                dialogIsShow = false;
                            }
                        });
                        dialogIsShow = true;
                    }
                }
            }
        } else {
            //离线播放时判断网络状态
            if (!NetworkStateUtils.connectAble(this)) {
                CommonDialogUtils.showSingleButtonDialoag(this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onNegtiveClick() {

                    }

                    @Override
                    public void onPositiveClick() {

                    }
                });
            }
        }

    }

    /**
     * 弹幕事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DanMuEvent event) {
        if (event != null) {
            // Non-empty text restarts the marquee; from then on the end listener keeps it cycling.
            if (!"".equals(event.getDanmu())) {
                tvPmd.setText(event.getDanmu());
                animatorSetPMD.start();
            }

        }
    }

    /**
     * Cached from llPmd on the first finished pass and reused, so each pass changes rules on the
     * same params object.
     */
    private RelativeLayout.LayoutParams lpPmd;

    private void initPMD() {
        // Three stages of 20 s, 12 s and 8 s run one after another, 40 s per pass, each moving
        // translationX toward its single target value.
        ObjectAnimator tvPmdAnimator1 = ObjectAnimator.ofFloat(tvPmd, "translationX", -0.001f).setDuration(20000);
        ObjectAnimator tvPmdAnimator2 = ObjectAnimator.ofFloat(tvPmd, "translationX", -3000f).setDuration(12000);
        ObjectAnimator tvPmdAnimator3 = ObjectAnimator.ofFloat(tvPmd, "translationX", -100000f).setDuration(8000);

        // 创建 AnimatorSet
        animatorSetPMD = new AnimatorSet();
        // 设置动画按顺序播放
        animatorSetPMD.playSequentially(tvPmdAnimator1, tvPmdAnimator2, tvPmdAnimator3);
        animatorSetPMD.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // AnimatorSet.cancel also calls onAnimationEnd; this flag stops that end call from
                // restarting the marquee.
                isSetCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isSetCanceled) {
                    pmdTemp++;
                    if (lpPmd == null) {
                        lpPmd = (RelativeLayout.LayoutParams) llPmd.getLayoutParams();
                    }
                    // Rotates the slot on each pass: pmdTemp 1 centres vertically, 2 aligns to the
                    // bottom and 3 to the top. Passing 0 as the anchor removes a rule, so only one
                    // vertical rule stays active.
                    if (pmdTemp % 3 == 0) {
                        lpPmd.addRule(RelativeLayout.ALIGN_PARENT_TOP);// 顶部
                        lpPmd.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);// 底部
                        lpPmd.addRule(RelativeLayout.CENTER_VERTICAL, 0);// 竖向居中
                    } else if (pmdTemp % 3 == 1) {
                        lpPmd.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);// 顶部
                        lpPmd.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);// 底部
                        lpPmd.addRule(RelativeLayout.CENTER_VERTICAL);// 竖向居中
                    } else if (pmdTemp % 3 == 2) {
                        lpPmd.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);// 顶部
                        lpPmd.addRule(RelativeLayout.CENTER_VERTICAL, 0);// 竖向居中
                        lpPmd.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);// 底部
                    }
                    // The set restarts before the new params are applied, and the position change
                    // takes effect for this pass.
                    animatorSetPMD.start();
                    llPmd.setLayoutParams(lpPmd);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Each start re-arms the automatic restart.
                isSetCanceled = false;
            }
        });
    }

    /**
     * 上一个/下一个按钮可用状态切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeStateEvent event) {
        if (event != null) {
            // "1" refers to the next button and "0" to the previous one; other values are ignored.
            // An unavailable button stops taking clicks and gets the divider colour.
            if ("1".equals(event.getProOrNext())) {
                if (event.isAvailable()) {
                    tvNextBottom.setClickable(true);
                    tvNextBottom.setBackgroundColor(getResources().getColor(R.color.btn_normal));
                } else {
                    tvNextBottom.setClickable(false);
                    tvNextBottom.setBackgroundColor(getResources().getColor(R.color.dividing_line));
                }

            } else if ("0".equals(event.getProOrNext())) {
                if (event.isAvailable()) {
                    tvPreBottom.setClickable(true);
                    tvPreBottom.setBackgroundColor(getResources().getColor(R.color.btn_normal));
                } else {
                    tvPreBottom.setClickable(false);
                    tvPreBottom.setBackgroundColor(getResources().getColor(R.color.dividing_line));
                }

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeExamEvent event) {
        if (event != null) {
            // Switching exams returns to portrait at the 0.562 height, covers the player with the
            // exam background and posts the current record as a non-back save.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LinearLayout.LayoutParams aliVodPlayerLayoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.562));
            rlPlay.setLayoutParams(aliVodPlayerLayoutParams);
            ivExamBg.setVisibility(View.VISIBLE);
            saveCurrentVideoRecord(false);
        }
    }

    //是否只播放音频
    private boolean isAudio;
    private AliVodDownloader downloader;

    // 保存播放记录
    private void saveCurrentVideoRecord(boolean isBack) {

        // Position is sent in whole seconds and watch time is truncated: 125400 ms and 47.6 give
        // "125" and "47"; isFull is whatever the last tick computed.
        EventBus.getDefault().post(new SaveLearnVideoRecourdEvent(String.valueOf(currentPlayPosition / 1000), String.valueOf((int) maxseetime), isFull, isBack));
    }

    /**
     * 播放下一个视频
     */
    private void playNext() {
        EventBus.getDefault().post(new PlayNextVideoEvent());
    }

    private void playPre() {
        // Works like playNext, with PlayPreVideoEvent; the screen changes video only when a
        // PlayVideoEventMessage comes back.
        EventBus.getDefault().post(new PlayPreVideoEvent());
    }

    private void sendRefresh() {
        // Posted on leaving through the back button or the title bar so subscribers to
        // RefreshMyCfa can reload; it carries an empty string.
        EventBus.getDefault().post(new RefreshMyCfa(""));
    }

}
