/*
 * Plays a subject's course videos in a player view, with a chapter list fragment below it, and
 * keeps the server's watch record for each video up to date. Videos are chosen by PlayVideoEvent
 * posts from the list, or by next()/pre(), which walk the current chapter's items. Every switch
 * goes in three steps: copy the outgoing video into the last* fields, load the new item through
 * changeVideo, then report the copy with saveCurrentVideoRecord(false). One Timer runs two tasks:
 * a connectivity poll every 600 ms that acts only when the network type changes, and a one-second
 * tick to playerHandler that moves the progress bar and adds to maxseetime. A marquee shows text
 * from DanMuEvent, and quiz dialogs pause playback at the video's listed jump times.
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
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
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

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.WebViewActivity;
import com.hj.jinkao.aliyunplayer.bean.AliVideoBean;
import com.hj.jinkao.aliyunplayer.bean.CourseInfoBean;
import com.hj.jinkao.aliyunplayer.bean.CustomNoteBean;
import com.hj.jinkao.aliyunplayer.bean.VideoDownBean;
import com.hj.jinkao.aliyunplayer.bean.VideoJumpArrayBean;
import com.hj.jinkao.aliyunplayer.bean.VideoProgressBean;
import com.hj.jinkao.aliyunplayer.contract.AudioDetailContract;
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
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.StatusBarUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程的播放页面
 */
public class CoursePlayerAliActivity extends BaseWithNoSystemBarColorActivity implements AudioDetailContract.IAudioDetailView, SensorEventListener {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.aliVodPlayerView)
    AliVodPlayerView aliVodPlayerView;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.iv_top_menu)
    ImageView ivTopMenu;
    @BindView(R.id.ll_pre)
    LinearLayout llPre;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.tv_speed_play)
    TextView tvSpeedPlay;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.video_id_text)
    TextView videoIdText;
    @BindView(R.id.iv_top_audio)
    ImageView ivTopAudio;
    @BindView(R.id.rl_below_info)
    RelativeLayout rlBelowInfo;
    @BindView(R.id.activity_course_player)
    LinearLayout activityCoursePlayer;
    @BindView(R.id.tv_pmd)
    TextView tvPmd;
    @BindView(R.id.ll_pmd)
    LinearLayout llPmd;
    @BindView(R.id.subtitleText)
    TextView subtitleText;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @BindView(R.id.play_duration)
    TextView playDuration;
    @BindView(R.id.skb_progress)
    SeekBar skbProgress;
    @BindView(R.id.video_duration)
    TextView videoDuration;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_download_play)
    ImageView ivDownloadPlay;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.player_bottom_layout)
    LinearLayout playerBottomLayout;
    @BindView(R.id.player_top_layout)
    LinearLayout playerTopLayout;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.iv_audio_bg)
    ImageView ivAudioBg;
    @BindView(R.id.iv_center_play)
    ImageView ivCenterPlay;
    @BindView(R.id.rl_live_start)
    RelativeLayout rlLiveStart;
    @BindView(R.id.backPlayList)
    ImageView backPlayList;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.volumeSeekBar)
    VerticalSeekBar volumeSeekBar;
    @BindView(R.id.volumeLayout)
    LinearLayout volumeLayout;
    /**
     * Measured once in onCreate; the portrait player height and the landscape height in
     * onConfigurationChanged are both derived from screenWidth.
     */
    private int screenWidth;
    private int screenHeight;
    private ConnectivityManager cm;
    /**
     * Last network type seen by parseNetworkInfo. It is null until the first poll, so the first
     * poll always takes one of the branches and records a state.
     */
    private NetworkStatus currentNetworkStatus;
    private CommonProblemDialog commonProblemDialog;
    private VideoAnswerDialog videoAnswerDialog;
    private CourseInfoBean courseInfoBean;

    /**
     * Passed to setLayoutVisibility; a single tap uses its negation to flip the controls between
     * shown and hidden.
     */
    private boolean isDisplay = false;
    /**
     * True when the current item is a local file, because the DAO state is "2" or the
     * PlayVideoEvent says so. It skips the wifi-only prompt, hides the definition label, and skips
     * the accelerometer listener and the landscape lock in onStop.
     */
    private boolean isLocalPlay = false;
    private String path;
    private String localExampointId;
    /**
     * One Timer thread is shared by the network poll and the progress tick. onDestroy cancels it,
     * and a cancelled Timer cannot schedule tasks again.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    private WindowManager wm;
    private SensorManager sensorManager;
    private boolean networkConnected = true;
    private AudioManager audioManager;
    private GestureDetector detector;
    private int currentVolume;
    private int maxVolume;
    private Map<String, Integer> definitionMap;
    private FragmentManager fragmentManager;
    int currentPosition;
    /**
     * Sent with each watch record: "1" once maxseetime passes 80% of the video length in seconds,
     * otherwise "0". The one-second tick recomputes it.
     */
    private String isFull;
    private Boolean isPlaying;
    /**
     * Resume point in milliseconds, taken from a saved seetime in seconds times 1000. It is used
     * once per video, on the first state-3 callback.
     */
    private int lastPlayPosition;
    private float scrollTotalDistance;
    private int videoHTYPE;
    private VideoHorizontalPlayerMenuDialog videoHorizontalPlayerMenuDialog;
    private VideoProgressBean videoProgressBean;
    private long lastTimeStamp = 0;

    enum NetworkStatus {
        WIFI, MOBILEWEB, NETLESS
    }

    //各个清晰度所对应的字符串
    private String[] definitionArray;

    //当前清晰度
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;


    /**
     * Index into screenSizeArray; both hold four entries that follow the same order.
     */
    private int currentScreenSizeFlag = 1;//0x00 = 满屏，0x01 = 100%，0x02 = 75%，0x03 = 50%
    private final String[] screenSizeArray = {"满屏", "100%", "75%", "50%"};

    /**
     * Labels for speedArray at the same index, so currentSpeedIndex 1 gives the label "1.0X" and
     * the speed 1.0f.
     */
    private final String[] speedArrayStr = {"0.8X", "1.0X", "1.2X", "1.5X", "2.0X"};

    private final float[] speedArray = {0.8f, 1.0f, 1.2f, 1.5f, 2.0f};
    private PopupWindow speedPopWindow;
    private PopupWindow definitionPopWindow;
    private float currentSpeed = 1.0f;
    AnimatorSet animatorSetPMD;
    private int currentSpeedIndex = 1;
    private int currentDefinitionIndex = 1;
    /**
     * Set when the player reports state 2 and cleared by changeVideo. Touches and timer ticks are
     * ignored while it is false.
     */
    private boolean isPrepared;
    private boolean isVideoPlaying = false;//是否正在播放
    private boolean isFreeze = false;
    private boolean isSurfaceDestroy = false;
    private boolean isAudio = false;
    private boolean isAcitveBack = false;
    /**
     * Static, so every instance of this activity shares it. onDestroy clears all of its callbacks,
     * which also drops any pending quiz-dialog runnable.
     */
    private static Handler handler = new Handler();
    private int currentPlayPosition;
    /**
     * Reset to true for each new video by onAliVodPlayerVideoChangeListener, so the resume seek
     * runs only once per video.
     */
    private boolean isFirst = true;
    /**
     * Current position in whole seconds. It is compared with the jump times, so a position of 120
     * 500 ms gives 120.
     */
    private int videoCurrentTime = 0;
    /**
     * Updated by onAliVodPlayerSpeedChange; each playing tick adds this amount to maxseetime.
     */
    private float mCurrentSpeed = 1.0f;//当前倍速
    private long mDuration = 0;//视频长度；

    /**
     * The extra keys written here must match the keys onCreate reads back.
     */
    public static void start(Context context, String mSubjectId, String mSubjectName, String mSubjectHtml) {
        Intent intent = new Intent(context, CoursePlayerAliActivity.class);
        intent.putExtra("subjectID", mSubjectId);
        intent.putExtra("subjectName", mSubjectName);
        intent.putExtra("subjecthtml", mSubjectHtml);
        context.startActivity(intent);
    }

    private String mSubjectId;
    private String mSubjectName;
    private String mSubjectHtml;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so any setup the superclass does during
        // onCreate already sees the subject id, name and agreement page.
        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectID");
            mSubjectName = getIntent().getStringExtra("subjectName");
            mSubjectHtml = getIntent().getStringExtra("subjecthtml");
        }
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) this.getSystemService(this.SENSOR_SERVICE);
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        myapplication = (Myapplication) getApplication();
        // Resets the application's DRM server before the first video; changeVideo resets it again
        // for every video it loads.
        myapplication.getDRMServer().reset();
        setContentView(R.layout.activity_course_ali_player);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar));
        StatusBarUtils.setStatusBarMode(this, true);
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        // Height is width × 0.562, close to 16:9. A 1080 px wide screen gives (int)(606.96) = 606
        // px. The same params are shared by the player and the start overlay.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.562));
        aliVodPlayerView.setLayoutParams(layoutParams);
        rlLiveStart.setLayoutParams(layoutParams);
        AliVodPlayerConfig config = new AliVodPlayerConfig();
        aliVodPlayerView.setPlayerConfig(config);
        // playerHandler has to exist before initTimerTask or startPlayerTimerTask run, because
        // both return early when it is null.
        initPlayHander();
        initPlayInfo();
        initNetworkTimerTask();
    }


    /**
     * Schedules parseNetworkInfo on the Timer thread immediately and then every 600 ms, so a
     * network change is noticed within about 0.6 s.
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

    private TimerTask networkInfoTimerTask;

    /**
     * Replaces any earlier progress task with a new one that fires at once and then every second.
     * It is synchronized with startPlayerTimerTask and the cancel block in onDestroy, so two
     * callers cannot both schedule a task.
     */
    private synchronized void initTimerTask() {
        if (playerHandler == null) {
            return;
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks are dropped until the player reports it is prepared, so the progress math
                // never runs on a video whose length is not known yet.
                if (!isPrepared) {
                    return;
                }
                // The task runs on the Timer thread, and onDestroy can set playerHandler to null.
                // Copying the field first means the handler that was null-checked is the one that
                // gets the message.
                Handler h = playerHandler;
                if (h != null) {
                    h.sendEmptyMessage(0);
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Always passes position 0 to changeVideo, which takes the video from the fields the caller
     * has just set.
     */
    private void changeToNextVideo(boolean isPlay) {
        Log.i("fzg123", "changeToNextVideo");
        changeVideo(0, isPlay);
    }

    private void changeVideo(int position, boolean isPlay) {
        // Clears isPrepared so timer ticks and touches are ignored until the new video reports
        // state 2. The old progress task is cancelled for the same reason.
        isPrepared = false;
        setLayoutVisibility(View.GONE, false);
        bufferProgressBar.setVisibility(View.VISIBLE);
        ivCenterPlay.setVisibility(View.GONE);
        currentPosition = 0;
        currentPlayPosition = 0;
        if (timerTask != null) {
            timerTask.cancel();
        }
        // The bean is built from mCurrentVideoName, videoAliId and localExampointId. Callers must
        // update those fields before calling, as next(), pre() and the PlayVideoEvent handler do.
        AliVideoBean aliVideoBean = new AliVideoBean();
        aliVideoBean.setTitle(mCurrentVideoName);
        aliVideoBean.setVideoId(videoAliId);
        aliVideoBean.setCoverThumbUrl("");
        aliVideoBean.setLocalExampointId(localExampointId);
        aliVideoBean.setCfa(false);
        aliVodPlayerView.play(aliVideoBean, true);
        Log.i("fzg123", "aliVodPlayerView.play");
        myapplication.getDRMServer().reset();
        if (!isLocalPlay) {
            // With the wifi-only preference on and no wifi, asks before continuing. Accepting
            // starts playback and turns the preference off, so the question is not asked again;
            // declining closes the activity.
            if ((boolean) SharePreferencesUtil.getData(this, "is_only_wifi", false) && !NetworkStateUtils.isWifi(this)) {
                // dialogIsShow stops a second prompt from stacking while one is already open. Both
                // buttons reset it.
                if (!dialogIsShow) {
                    CommonDialogUtils.showDoubleButtonDialoag(this, "当前为移动网络，是否继续播放？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                        @Override
                        public void onPositiveClick() {
                            aliVodPlayerView.start();
                            SharePreferencesUtil.saveData(CoursePlayerAliActivity.this, "is_only_wifi", false);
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
        } else {
            // Local play without any connection only shows a notice. The video was already handed
            // to the player above, so this return changes nothing about playback.
            if (!NetworkStateUtils.connectAble(this)) {
                CommonDialogUtils.showSingleButtonDialoag(this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                    }

                    @Override
                    public void onNegtiveClick() {
                    }
                });
                return;
            }
        }

    }

    boolean isBackupPlay = false;
    /**
     * Shows the "video error, cannot play" toast for any message it receives. onDestroy clears and
     * nulls it.
     */
    private Handler alertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToastUtils.showShort(CoursePlayerAliActivity.this, "视频异常，无法播放。");
            super.handleMessage(msg);
        }
    };

    /**
     * Runs on the Timer thread every 600 ms and acts only when the network type differs from
     * currentNetworkStatus. That is why the UI work happens inside runOnUiThread in the show*
     * methods.
     */
    private void parseNetworkInfo() {
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            // Any available connection that is not wifi is treated as mobile data.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.WIFI) {
                    return;
                } else {
                    currentNetworkStatus = NetworkStatus.WIFI;
                    showWifiToast();
                }
            } else {
                if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.MOBILEWEB) {
                    return;
                } else {
                    currentNetworkStatus = NetworkStatus.MOBILEWEB;
                    showMobileDialog();
                }
            }
            // A change to wifi or to mobile data restarts the one-second progress task, which the
            // no-network branch cancels.
            startPlayerTimerTask();
            networkConnected = true;
        } else {
            // Losing the network once shows the notice and stops the progress tick; later polls
            // with no network return early until the type changes again.
            if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.NETLESS) {
                return;
            } else {
                currentNetworkStatus = NetworkStatus.NETLESS;
                showNetlessToast();
                if (timerTask != null) {
                    timerTask.cancel();
                }
                networkConnected = false;
            }
        }
    }

    private boolean isInitNetworkTimerTask = false;

    /**
     * isFirstIntoActivity starts at 0, so the wifi detected by the first poll on entry shows no
     * toast. Each later switch back to wifi does show one.
     */
    private void showWifiToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFirstIntoActivity > 0) {
                    Toast.makeText(getApplicationContext(), "已切换至wifi", Toast.LENGTH_SHORT).show();
                }
                isFirstIntoActivity++;
            }
        });
    }

    private void showMobileDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * The message depends on isLocalPlay: local viewers are told a connection is needed for the
     * study record, others that playback is impossible.
     */
    private void showNetlessToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (playerHandler != null) {
                    playerHandler.postDelayed(hidePlayRunnable, 2000);
                }
                String tips = isLocalPlay ? "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量" : "当前无网络信号，无法播放";
                CommonDialogUtils.showSingleButtonDialoag(CoursePlayerAliActivity.this, tips, "系统提示", new CommonDialogUtils.ButtonOnClick() {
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

    /**
     * Same body as initTimerTask. parseNetworkInfo calls it on the Timer thread when the network
     * comes back, while initTimerTask is called on prepare.
     */
    private synchronized void startPlayerTimerTask() {
        if (playerHandler == null) {
            return;
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (!isPrepared) {
                    return;
                }
                Handler h = playerHandler;
                if (h != null) {
                    h.sendEmptyMessage(0);
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    protected void findView() {

    }

    /**
     * Builds the chapter fragment, the touch and volume controls and the marquee, then registers
     * for EventBus. onDestroy unregisters it.
     */
    protected void initView() {
        addCourseSubjectChapterList();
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
        // Touches are consumed but ignored until the video is prepared. After that, every touch
        // delays the auto-hide again before the gesture detector sees it.
        rlPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isPrepared) {
                    return true;
                }

                resetHideDelayed();
                detector.onTouchEvent(event);
                return true;
            }
        });
        rlPlay.setClickable(true);
        rlPlay.setLongClickable(true);
        rlPlay.setFocusable(true);


        // Both time labels start at zero; the one-second tick updates the played time once the
        // length is known.
        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The volume bar's range is the music stream's own range, so a bar position can be passed
        // straight to setStreamVolume.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setThumbOffset(2);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        initPMD();

        ivLock.setSelected(false);
        // With no agreement page there is nothing to open, so the title bar's right text is
        // hidden; onRightClick checks the same condition.
        if (TextUtils.isEmpty(mSubjectHtml)) {
            mybar.isShowRightText(false);
        }

        EventBus.getDefault().register(this);
    }

    /**
     * 初始化跑马灯动画，每轮结束后在顶部、中间、底部之间切换位置
     */
    private void initPMD() {
        // Each round has three steps: hold near 0 for 20 s, move to -3000 px over 12 s, then to
        // -100000 px over 8 s. One full round takes 40 s.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvPmd, "translationX", -0.001f).setDuration(20000);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(tvPmd, "translationX", -3000f).setDuration(12000);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(tvPmd, "translationX", -100000f).setDuration(8000);
        animatorSetPMD = new AnimatorSet();
        animatorSetPMD.playSequentially(objectAnimator, objectAnimator1, objectAnimator2);
        animatorSetPMD.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Android calls onAnimationEnd after onAnimationCancel as well. This flag stops
                // the end handler from restarting the marquee after a cancel, such as the one in
                // onDestroy.
                isSetCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isSetCanceled) {
                    // Rounds cycle through positions: pmdTemp 1 gives centre, 2 gives bottom, 3
                    // gives top, 4 centre again. Each branch clears the other two rules so only
                    // one alignment applies.
                    pmdTemp++;//0 1 2
                    if (lpPmd == null) {
                        lpPmd = (RelativeLayout.LayoutParams) llPmd.getLayoutParams();
                    }
                    if (pmdTemp % 3 == 0) {
                        lpPmd.addRule(RelativeLayout.ALIGN_PARENT_TOP);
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
                    // Restarts the set, so the marquee loops after its first start until it is
                    // cancelled.
                    animatorSetPMD.start();
                    llPmd.setLayoutParams(lpPmd);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // A fresh start clears any earlier cancel, so the next natural end moves and
                // restarts the marquee again.
                isSetCanceled = false;
            }
        });
    }

    private boolean isSetCanceled;
    private RelativeLayout.LayoutParams lpPmd;
    /**
     * Counts completed marquee rounds; only its value modulo 3 is used.
     */
    private int pmdTemp = 0;

    /**
     * 播放控制回调
     */
    AliVodDefaultPlayerViewListener aliVodDefaultPlayerViewListener = new AliVodDefaultPlayerViewListener() {

        @Override
        public void onAliVodPlayerStateChangedListener(int state) {
            super.onAliVodPlayerStateChangedListener(state);
            // 2：准备完成
            if (state == 2) {
                // The progress task is started only here, once the player reports it is ready.
                isPrepared = true;
                initTimerTask();
            }
            // States 3 and 7 count as playing. The wifi-only check runs again here, so a video
            // that starts on mobile data is paused until the user answers the prompt.
            if (state == 3 || state == 7) {
                setVpHeight(0);

                isVideoPlaying = true;
                if ((boolean) SharePreferencesUtil.getData(CoursePlayerAliActivity.this, "is_only_wifi", false) && !NetworkStateUtils.isWifi(CoursePlayerAliActivity.this)) {
                    aliVodPlayerView.pause();
                    if (!dialogIsShow) {
                        aliVodPlayerView.pause();
                        CommonDialogUtils.showDoubleButtonDialoag(CoursePlayerAliActivity.this, "当前为移动网络，是否继续播放？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                            @Override
                            public void onPositiveClick() {
                                aliVodPlayerView.start();
                                SharePreferencesUtil.saveData(CoursePlayerAliActivity.this, "is_only_wifi", false);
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
            // 3：开始播放，首次播放时跳到上次观看的位置
            if (state == 3 && isFirst) {
                isVideoPlaying = true;
                isFirst = false;
                if (lastPlayPosition > 0) {
                    LogUtils.e(lastPlayPosition + "");
                    // Seeks 2 s before the saved point so some context replays. A saved seetime of
                    // 95 s gives lastPlayPosition 95000, and the seek goes to 93000 ms.
                    aliVodPlayerView.onControlSeekTo(lastPlayPosition - 2000);
                }
            }
            // 4：暂停，5：停止
            if (state == 4 || state == 5) {
                isVideoPlaying = false;
            }
        }

        @Override
        public void onNetWorkError(NetworkInfo networkInfo) {
            super.onNetWorkError(networkInfo);
            // netWorkError is read by onBackPressed. A connected wifi network clears it, as does
            // mobile data when 4G playback is not allowed. Mobile data with 4G allowed leaves it
            // unchanged, and no connection sets it.
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && !VideoUtils.getInstance().getCan4GPlay()) {
                    netWorkError = false;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netWorkError = false;
                }
            } else {
                netWorkError = true;
            }
        }

        @Override
        public void onMiniControlBack() {
            super.onMiniControlBack();
            finishActivity();
        }

        @Override
        public void onControlPlayNext() {
            super.onControlPlayNext();
            next();
            ZhugeSDK.getInstance().track(CoursePlayerAliActivity.this, "考点快捷切换");
        }

        @Override
        public void onControlDownload(View v) {
            super.onControlDownload(v);
            AliVodImageTextView imageTextView = (AliVodImageTextView) v;
            TextView textView = imageTextView.getTextView();
            // The button's label holds the download state. "已下载" (downloaded) does nothing, "下载中"
            // (downloading) becomes "已暂停" (paused) and stops the downloader, and "下载" (download)
            // or "已暂停" become "下载中".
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

            VideoProgressBean progressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
            VideoDownBean videoDownBean = new VideoDownBean();
            videoDownBean.setTryListen(progressBean.getTryListen() == 1);
            videoDownBean.setCoursewareId(progressBean.getCoursewareId());
            videoDownBean.setTitle(progressBean.getCoursewareName());
            videoDownBean.setType((short) progressBean.getCourseType());
            videoDownBean.setConverImg(progressBean.getCoverThumbUrl());

        }

        @Override
        public void onAliVodPlayerPlayEnd() {
            super.onAliVodPlayerPlayEnd();
            // The finished video's record is sent with the current values before next() moves them
            // into the last* fields and loads the next item.
            saveCurrentVideoRecord(true);
            next();
        }

        @Override
        public void onControlFullScreen() {
            super.onControlFullScreen();
            if (!aliVodPlayerView.getIsFullScreen()) {
                // When the controls are not yet in full screen, the download button is set from
                // the stored file status: 0 not downloaded, 1 downloading, 2 paused, 3 downloaded
                // with the highlighted colour and icon.
                int status = VideoPlayerUtils.getInstance().getFileDownStatus();
                AliVodImageTextView view = aliVodPlayerView.getDownLoadBtn();
                switch (status) {
                    case 1:
                        view.setText("下载中");
                        view.setTextColor(Color.WHITE);
                        view.setImage(R.drawable.alivod_more_download);
                        VideoProgressBean progressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
                        VideoDownBean videoDownBean = new VideoDownBean();
                        videoDownBean.setTryListen(progressBean.getTryListen() == 1);
                        videoDownBean.setCoursewareId(progressBean.getCoursewareId());
                        videoDownBean.setTitle(progressBean.getCoursewareName());
                        videoDownBean.setType((short) progressBean.getCourseType());
                        videoDownBean.setConverImg(progressBean.getCoverThumbUrl());
                        break;
                    case 2:
                        view.setText("已暂停");
                        view.setTextColor(Color.WHITE);
                        view.setImage(R.drawable.alivod_more_download);
                        break;
                    case 3:
                        view.setText("已下载");
                        view.setTextColor(getResources().getColor(R.color.color_EA425A));
                        view.setImage(R.drawable.alivod_more_download_selected);
                        break;
                    case 0:
                        view.setText("下载");
                        view.setTextColor(Color.WHITE);
                        view.setImage(R.drawable.alivod_more_download);
                        break;
                }
            }
        }

        @Override
        public void onClickBuyCourse() {
            super.onClickBuyCourse();
        }

        @Override
        public void onFullScreenControlShareWechatSpace() {
            super.onFullScreenControlShareWechatSpace();
            aliVodPlayerView.fullScreen();
            aliVodPlayerView.pause();
        }

        @Override
        public void onFullScreenControlShareWechatFriend() {
            super.onFullScreenControlShareWechatFriend();
            aliVodPlayerView.fullScreen();
        }

        @Override
        public void onMiniControlShare() {
            super.onMiniControlShare();
        }

        @Override
        public void onAliVodPlayerSpeedChange(EAliVodSpeed eAliVodSpeed) {
            super.onAliVodPlayerSpeedChange(eAliVodSpeed);
            // The new speed is what each playing tick adds to maxseetime.
            mCurrentSpeed = eAliVodSpeed.getSpeed();
        }

        @Override
        public void onAliVodPlayerVideoChangeListener(long width, MediaInfo mediaInfo) {
            super.onAliVodPlayerVideoChangeListener(width, mediaInfo);
            // A new video resets isFirst, so the resume seek runs once for it. The first argument
            // is stored as mDuration, which the tick handler treats as milliseconds.
            isFirst = true;
            mDuration = width;
        }

        @Override
        public void onAliVodPlayerInfoListener(InfoBean infoBean) {
            super.onAliVodPlayerInfoListener(infoBean);
            switch (infoBean.getCode()) {
                case CurrentPosition://当前播放位置更新时的回调
                    // Keeps the position both in milliseconds, for progress and records, and in
                    // whole seconds, for comparing with jump times.
                    currentPlayPosition = (int) infoBean.getExtraValue();//长度：毫秒；
                    long info = infoBean.getExtraValue();
                    videoCurrentTime = (int) (info / 1000);//秒

                    final VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
                    List<Integer> jumpArrayTime = videoProgressBean.getJumpArrayTime();
                    Myapplication myapplication = Myapplication.getInstance();
                    // Quizzes apply only to logged-in users. A video with no jump times returns at
                    // once.
                    if (myapplication.isLogin) {
                        if (jumpArrayTime == null || jumpArrayTime.size() == 0) {
                            return;
                        }
                        LogUtils.e("jumpArrayTime" + jumpArrayTime.size());
                        for (int i = 0; i < jumpArrayTime.size(); i++) {
                            final int finalI = i;
                            // A jump time matches when the whole-second position equals it. A jump
                            // at 120 s matches any position from 120000 to 120999 ms, and only the
                            // first matching entry is handled.
                            if ((videoCurrentTime == jumpArrayTime.get(finalI))) {
                                final int jumpTime = videoCurrentTime;
                                // Posted on the static handler one second later. The runnable
                                // pauses playback, shows the quiz and, when the matching entry has
                                // a prefix notice URL, plays that audio.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        aliVodPlayerView.pause();
                                        // The dialog is created only once, with the jump time of
                                        // the first hit; later hits show the same instance again.
                                        if (videoAnswerDialog == null) {
                                            videoAnswerDialog = new VideoAnswerDialog(CoursePlayerAliActivity.this, jumpTime);
                                        }
                                        videoAnswerDialog.show();
                                        List<VideoJumpArrayBean> videoJumpArrayBeanList = videoProgressBean.getJumpArray();
                                        for (int i = 0; i < videoJumpArrayBeanList.size(); i++) {
                                            if (videoJumpArrayBeanList.get(i).getJumpTime() == jumpTime) {
                                                String prefixNoticeUrl = videoJumpArrayBeanList.get(i).getPrefixNoticeUrl();
                                                if (!TextUtils.isEmpty(prefixNoticeUrl)) {
                                                    MusicUtils.getMusicUtils().setMediaPlayerUrl(prefixNoticeUrl);
                                                    MusicUtils.getMusicUtils().playMediaPlayer();
                                                }
                                                break;
                                            }

                                        }
                                        videoProgressBean.setJumpArrayTime(jumpArrayTime);
                                        // Choosing any answer item resumes playback through
                                        // onResumeVideo.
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
                    }
                    break;
            }
        }
    };

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Flag 0 changes the music stream volume without showing the system volume UI;
            // currentVolume follows the bar.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            currentVolume = progress;
            volumeSeekBar.setProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Auto-hide is held off while the volume bar is dragged and rearmed 2 s after release.
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            playerHandler.postDelayed(hidePlayRunnable, 2000);
        }
    };

    /**
     * Moves to the next item in the current chapter. It stores the outgoing item's seetime, copies
     * the outgoing video into the last* fields, and loads the new item's ids, name and saved
     * progress. Then it plays the new video, reports the old one and tells the list which index is
     * now current. On the last item it only shows "请切换章节" (switch chapter); with no chapter or an
     * empty one it does nothing.
     */
    private void next() {
        if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0) {
            if (mCurrentVideoIndex < mCurrentChapter.getSubItems().size() - 1) {
                ToastUtils.showShort(CoursePlayerAliActivity.this, "切换中，请稍候……");
                // Posted before the index changes, so subscribers get the outgoing item's index
                // with its accumulated maxseetime.
                EventBus.getDefault().post(new UpSeeTimeEvent(mCurrentVideoIndex, maxseetime));
                ((CourseSubjectChapterVideosBean) mCurrentChapter.getSubItems().get(mCurrentVideoIndex)).setSeetime(String.valueOf(currentPlayPosition / 1000));
                mCurrentVideoIndex++;
                //把刚才播放的考点存为上一个考点，用于保存观看记录
                lastExampointID = mCurrentExampointId;
                lastVideoID = videoAliId;
                lastSeetime = currentPlayPosition / 1000;
                lastMaxSeeTime = maxseetime;
                lastIsFull = isFull;
                isLocalPlay = false;
                CourseSubjectChapterVideosBean subjectChapterVideosItems = mCurrentChapter.getSubItem(mCurrentVideoIndex);
                videoAliId = subjectChapterVideosItems.getAlivid();
                mCurrentExampointId = subjectChapterVideosItems.getExampointId();
                mCurrentVideoName = subjectChapterVideosItems.getExampointName();
                localExampointId = subjectChapterVideosItems.getExampointId();
                // Names longer than 15 characters are cut to the first 15 plus "...", so a
                // 20-character name shows as 15 characters followed by "...".
                if (mCurrentVideoName.length() > 15) {
                    mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
                }
                videoIdText.setText(mCurrentVideoName);
                if (subjectChapterVideosItems.getMaxseetime() != null) {
                    // The next item starts from its own stored maxseetime, so watch time is
                    // counted per video.
                    maxseetime = Float.parseFloat(subjectChapterVideosItems.getMaxseetime());
                } else {
                    maxseetime = 0;
                }
                if (subjectChapterVideosItems.getSeetime() != null) {
                    // The stored seetime is in seconds; the resume point is kept in milliseconds.
                    lastPlayPosition = Integer.parseInt(subjectChapterVideosItems.getSeetime()) * 1000;
                } else {
                    lastPlayPosition = 0;
                }
                ChapterTestCenterDao dao = new ChapterTestCenterDao(CoursePlayerAliActivity.this);
                // DAO state "2" marks an item that is played from a stored local path; any other
                // state plays online and shows the definition label.
                String isLocalPlay_stateCode = dao.getStateByTestId(subjectChapterVideosItems.getExampointId());
                if ("2".equals(isLocalPlay_stateCode)) {
                    isLocalPlay = true;
                    tvDefinition.setVisibility(View.GONE);
                    path = dao.getTestPathByTestId(subjectChapterVideosItems.getExampointId());
                } else {
                    isLocalPlay = false;
                    tvDefinition.setVisibility(View.VISIBLE);
                }
                // changeToNextVideo reads the fields just set, while saveCurrentVideoRecord(false)
                // reads the last* copy, so the record sent belongs to the video that was left.
                changeToNextVideo(true);
                saveCurrentVideoRecord(false);
                // Lets the chapter list highlight the new index.
                EventBus.getDefault().post(new AutoChangeVideoUpUIEvent(mCurrentVideoIndex));
            } else {
                ToastUtils.showShort(CoursePlayerAliActivity.this, "请切换章节");

            }
        }
    }

    /**
     * Mirrors next() but steps back one item. At index 0 it shows the switch-chapter toast and
     * leaves everything unchanged.
     */
    private void pre() {
        if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0) {
            if (mCurrentVideoIndex > 0) {
                ToastUtils.showShort(CoursePlayerAliActivity.this, "切换中，请稍候……");

                EventBus.getDefault().post(new UpSeeTimeEvent(mCurrentVideoIndex, maxseetime));

                ((CourseSubjectChapterVideosBean) mCurrentChapter.getSubItems().get(mCurrentVideoIndex)).setSeetime(String.valueOf(currentPlayPosition / 1000));
                mCurrentVideoIndex--;
                //把刚才播放的考点存为上一个考点，用于保存观看记录
                lastExampointID = mCurrentExampointId;
                lastVideoID = videoAliId;
                lastSeetime = currentPlayPosition / 1000;
                lastMaxSeeTime = maxseetime;
                lastIsFull = isFull;
                isLocalPlay = false;
                CourseSubjectChapterVideosBean subjectChapterVideosItems = mCurrentChapter.getSubItem(mCurrentVideoIndex);
                videoAliId = subjectChapterVideosItems.getAlivid();
                mCurrentExampointId = subjectChapterVideosItems.getExampointId();
                mCurrentVideoName = subjectChapterVideosItems.getExampointName();
                localExampointId = subjectChapterVideosItems.getExampointId();
                if (mCurrentVideoName.length() > 15) {
                    mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
                }
                videoIdText.setText(mCurrentVideoName);
                if (subjectChapterVideosItems.getMaxseetime() != null) {
                    maxseetime = Float.parseFloat(subjectChapterVideosItems.getMaxseetime());
                } else {
                    maxseetime = 0;
                }
                if (subjectChapterVideosItems.getSeetime() != null) {
                    lastPlayPosition = Integer.parseInt(subjectChapterVideosItems.getSeetime()) * 1000;
                } else {
                    lastPlayPosition = 0;
                }
                ChapterTestCenterDao dao = new ChapterTestCenterDao(CoursePlayerAliActivity.this);
                String isLocalPlay_stateCode = dao.getStateByTestId(subjectChapterVideosItems.getExampointId());
                if ("2".equals(isLocalPlay_stateCode)) {
                    isLocalPlay = true;
                    tvDefinition.setVisibility(View.GONE);
                    path = dao.getTestPathByTestId(subjectChapterVideosItems.getExampointId());
                } else {
                    isLocalPlay = false;
                    tvDefinition.setVisibility(View.VISIBLE);
                }
                changeToNextVideo(true);
                saveCurrentVideoRecord(false);
                EventBus.getDefault().post(new AutoChangeVideoUpUIEvent(mCurrentVideoIndex));
            } else {
                ToastUtils.showShort(CoursePlayerAliActivity.this, "请切换章节");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The accelerometer listener is registered only for online play; onStop unregisters it in
        // every case.
        if (!isLocalPlay)
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused when the activity loses the foreground; onResume does not restart it.
        aliVodPlayerView.pause();
    }

    @Override
    protected void onStop() {
        sensorManager.unregisterListener(this);
        // When online playback stops while the device is turned to a side, the orientation is
        // locked to that landscape side.
        if (!isLocalPlay) {
            setLandScapeRequestOrientation();
        }

        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // After a network error, back leaves at once without saving. Otherwise back first leaves
        // full screen; only when not in full screen does it leave and send the current video's
        // record.
        if (netWorkError) {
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


    @Override
    protected void onDestroy() {
        // Runs under the same lock as the two timer-start methods, so no new progress task can be
        // scheduled against a handler that is being cleared.
        synchronized (this) {
            if (timerTask != null) {
                timerTask.cancel();
            }
            if (playerHandler != null) {
                playerHandler.removeCallbacksAndMessages(null);
                playerHandler = null;
            }
        }
        // Clearing the static handler drops any pending quiz runnable, so it cannot show a dialog
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);


        if (alertHandler != null) {
            alertHandler.removeCallbacksAndMessages(null);
            alertHandler = null;
        }

        aliVodPlayerView.stop();
        VideoPlayerUtils.getInstance().onDestroyVideo();
        myapplication.getDRMServer().disconnectCurrentStream();
        networkInfoTimerTask.cancel();
        // Cancelling the shared Timer ends the network poll thread as well as the progress task.
        timer.cancel();

        if (animatorSetPMD != null) {
            // With isSetCanceled set by the cancel, the end listener does not restart the marquee.
            animatorSetPMD.cancel();
            animatorSetPMD = null;
        }
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

    /**
     * Locks the orientation to whichever landscape side the display is turned to. At rotation 0 or
     * 180 the requested orientation is left unchanged.
     */
    private void setLandScapeRequestOrientation() {
        int rotation = wm.getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (rotation == Surface.ROTATION_270) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hides and then shows the controls again so they are laid out for the new orientation;
        // this is skipped before the video is prepared.
        if (isPrepared) {
            setLayoutVisibility(View.GONE, false);
            setLayoutVisibility(View.VISIBLE, true);
        }

        // A rotation always releases the screen lock.
        ivLock.setSelected(false);

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlBelowInfo.setVisibility(View.VISIBLE);
            ivFullscreen.setImageResource(R.mipmap.ic_enlarge);
            backPlayList.setVisibility(View.INVISIBLE);
            videoIdText.setVisibility(View.INVISIBLE);

            // Portrait uses the same width × 0.562 height as onCreate and brings back the title
            // bar and the info area below the player.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.562));
            rlPlay.setLayoutParams(layoutParams);
            mybar.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlBelowInfo.setVisibility(View.GONE);
            ivFullscreen.setImageResource(R.mipmap.ic_narrow);
            mybar.setVisibility(View.GONE);
            backPlayList.setVisibility(View.VISIBLE);
            videoIdText.setVisibility(View.VISIBLE);
            // Landscape uses screenWidth from onCreate as the height. If that width was measured
            // in portrait it is the short side, so a 1080×1920 screen gives a 1080 px tall player.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth);
            rlPlay.setLayoutParams(layoutParams);
            ZhugeSDK.getInstance().track(this, "视频打开全屏");
        }
        setSurfaceViewLayout();
    }

    /**
     * Blocks local playback while there is no connection and shows the study-record notice. With a
     * connection, or for online play, it returns without doing anything.
     */
    private void changePlayStatus() {
        if ((isLocalPlay) && !NetworkStateUtils.connectAble(this)) {
            CommonDialogUtils.showSingleButtonDialoag(this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegtiveClick() {

                }
            });
            return;
        }
    }

    @Override
    public void againLogin() {

    }

    @Override
    public void showEmpty(int state, int scenes) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showCourseInfoSuccess(CourseInfoBean courseInfo) {
    }

    @Override
    public void notLogin() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void saveSelfNoteCategorySuccess(CustomNoteBean customNoteBean) {

    }

    @Override
    public void showFailed(String msg) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events without a sensor are ignored; other readings are not used either.
        if (event.sensor == null) {
            return;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private int mX, mY, mZ;

    /**
     * Returns the strictly largest of the three values. Any tie for the top, such as (3, 3, 1),
     * falls through every branch and returns 0.
     */
    private int getMaxValue(int x, int y, int z) {
        int max = 0;
        if (x > y && x > z) {
            max = x;
        } else if (y > x && y > z) {
            max = y;
        } else if (z > y && z > x) {
            max = z;
        }
        return max;
    }

    private void initPlayInfo() {
    }

    private void startBackupPlay() {
    }


    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Handles the one-second tick: it updates the played time and the progress bar, and adds to
     * the watch time while playback is running.
     */
    private void initPlayHander() {
        playerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (mDuration > 0) {
                    // The bar position is max × position / length. With a max of 1000, 30000 ms
                    // played and a 120000 ms length, the bar is at 250. The mDuration > 0 check
                    // avoids dividing by zero before the length is known.
                    long pos = skbProgress.getMax() * currentPlayPosition / mDuration;
                    playDuration.setText(ParamsUtil.millsecondsToStr(currentPlayPosition));
                    skbProgress.setProgress((int) pos);
                }

                if (isVideoPlaying) {
                    // Each tick adds the playback speed, so ten ticks at 1.5x add 15 seconds of
                    // content watched.
                    maxseetime += mCurrentSpeed * 1;
                }
                // The threshold is 80% of the length in whole seconds: a 600000 ms video gives
                // (int)(600 × 0.8) = 480, so isFull becomes "1" once maxseetime is over 480.
                if (maxseetime > (int) ((mDuration / 1000) * 0.8))
                    isFull = "1";
                else
                    isFull = "0";
            }
        };
    }

    private boolean isPortrait() {
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Restarts the 2 s auto-hide countdown. It needs playerHandler, which onDestroy sets to null.
     */
    private void resetHideDelayed() {
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 2000);
    }

    private String mCurrentVideoName = "";
    private String mCurrentExampointId = "";

    /**
     * Starts the video chosen in the list. The outgoing video is copied into the last* fields
     * first, then the chapter, ids, name, saved progress and play source are taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayVideoEvent event) {
        Log.i("fzg123", "CoursePlayerAliActivity onEventMainThread");
        // The outgoing index is kept, because the loop below may change mCurrentVideoIndex before
        // the UpSeeTimeEvent is posted.
        int index = mCurrentVideoIndex;
        lastExampointID = mCurrentExampointId;
        lastVideoID = videoAliId;
        lastSeetime = currentPlayPosition / 1000;
        lastMaxSeeTime = maxseetime;
        lastIsFull = isFull;
        if (event != null) {
            videoAliId = event.getAliVideoID();
            mCurrentExampointId = event.getExampointId();
            localExampointId = event.getExampointId();
            mCurrentVideoName = event.getVideoName();
            if (mCurrentVideoName.length() > 15) {
                mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
            }
            videoIdText.setText(mCurrentVideoName);
            mCurrentChapter = event.getChapterItem();
            if (event.getMaxSeetime() != null) {
                maxseetime = Float.parseFloat(event.getMaxSeetime());
            } else {
                maxseetime = 0;
            }
            if (event.getSeetime() != null) {
                lastPlayPosition = Integer.parseInt(event.getSeetime()) * 1000;
            } else {
                lastPlayPosition = 0;
            }
            if (event.isLocalPlay()) {
                isLocalPlay = true;
                path = event.getPath();
                tvDefinition.setVisibility(View.GONE);
            } else {
                isLocalPlay = false;
                tvDefinition.setVisibility(View.VISIBLE);
            }
            Log.i("fzg123", "hahahahahahah1111=" + mCurrentExampointId);
            if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0) {
                Log.i("fzg123", "hahahahahahah1111222=" + mCurrentChapter.getSubItems().size());
                // Finds the chosen item's index by exam point id. The last matching item wins;
                // with no match the index keeps its old value.
                for (int i = 0; i < mCurrentChapter.getSubItems().size(); i++) {
                    if (mCurrentExampointId.equals(mCurrentChapter.getSubItem(i).getExampointId())) {
                        mCurrentVideoIndex = i;
                    }
                }
            }
            Log.i("fzg123", "hahahahahahah2222");
            changeToNextVideo(true);
            // The first event has no earlier video to report, so saving and the UpSeeTimeEvent
            // start from the second event on.
            if (isfirstPlay > 0) {
                saveCurrentVideoRecord(false);
                // Reports the old index with the watch time and seconds copied before the switch.
                EventBus.getDefault().post(new UpSeeTimeEvent(index, lastMaxSeeTime, lastSeetime));
            }
            isfirstPlay++;
        }
    }


    /**
     * Used by the quiz dialog's item click to continue after an answer.
     */
    public void onResumeVideo() {
        if (aliVodPlayerView != null) {
            aliVodPlayerView.start();
        }
    }

    private Calendar mCalendar;
    private int mCurrentVideoIndex;
    private ChapterItem mCurrentChapter;
    /**
     * Accumulated watch time in content seconds, loaded from the item or event and increased by
     * the speed on each playing tick.
     */
    private float maxseetime = 0;
    /**
     * Set by onNetWorkError; while true, back leaves without saving a record.
     */
    private boolean netWorkError;

    /**
     * Counts PlayVideoEvents handled, so the first one does not report a previous video.
     */
    private int isfirstPlay = 0;

    /**
     * With true it reports the current video's position, watch time and isFull; with false it
     * reports the last* copy taken at the previous switch. Both send the position in whole
     * seconds, so 93500 ms is sent as "93".
     */
    private void saveCurrentVideoRecord(boolean isPlayCurrentVideo) {
        if (isPlayCurrentVideo) {
            NetworkRequestAPI.saveCourseVideoStudentRecord(this, mCurrentExampointId, String.valueOf(currentPlayPosition / 1000), String.valueOf((int) maxseetime), isFull, new MyStringCallback() {
                @Override
                public void onBefore(int requestType) {

                }

                @Override
                public void onSuccess(int requestType, String resultJson) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultJson);
                        String stateCode = jsonObject.getString("stateCode");
                        String message = jsonObject.getString("message");
                        // Reading the reply: when the state code maps to "9", a logged-out dialog
                        // is shown with the server's message. Any other code is ignored, and a
                        // reply without both keys is only logged.
                        if (!"success".equals(StateCodeUitls.getEorrInfoByStateCode(requestType, stateCode, CoursePlayerAliActivity.this))
                                && "9".equals(StateCodeUitls.getEorrInfoByStateCode(requestType, stateCode, CoursePlayerAliActivity.this))) {
                            CommonDialogUtils.CreateLoginOutDialog(CoursePlayerAliActivity.this, message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int requestType, String exception) {

                }

                @Override
                public void onAfter(int requestType) {

                }
            });
        } else {
            NetworkRequestAPI.saveCourseVideoStudentRecord(this, lastExampointID, String.valueOf(lastSeetime), String.valueOf((int) lastMaxSeeTime), lastIsFull, new MyStringCallback() {
                @Override
                public void onBefore(int requestType) {

                }

                @Override
                public void onSuccess(int requestType, String resultJson) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultJson);
                        String stateCode = jsonObject.getString("stateCode");
                        String message = jsonObject.getString("message");
                        if (!"success".equals(StateCodeUitls.getEorrInfoByStateCode(requestType, stateCode, CoursePlayerAliActivity.this))
                                && "9".equals(StateCodeUitls.getEorrInfoByStateCode(requestType, stateCode, CoursePlayerAliActivity.this))) {
                            CommonDialogUtils.CreateLoginOutDialog(CoursePlayerAliActivity.this, message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int requestType, String exception) {
                    // Only the save for a previous video shows request errors; failures when
                    // saving the current video are silent.
                    ToastUtils.showShort(CoursePlayerAliActivity.this, exception);
                }

                @Override
                public void onAfter(int requestType) {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DanMuEvent event) {
        if (event != null) {
            // An empty text leaves the marquee as it is. Any other text replaces the shown text
            // and starts the animation; once started, it keeps looping through the end listener.
            if (!"".equals(event.getDanmu())) {
                tvPmd.setText(event.getDanmu());
                animatorSetPMD.start();
            }
        }
    }

    private void addCourseSubjectChapterList() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The chapter list is created with the same subject id, name and agreement page this
        // activity was started with.
        courseChapterListFragment = CourseChapterListFragment.newInstance(mSubjectId, mSubjectName, mSubjectHtml);
        transaction.add(R.id.fl_content, courseChapterListFragment);
        transaction.commit();
    }

    private CourseChapterListFragment courseChapterListFragment;
    private float lastMaxSeeTime = 0;
    private String lastIsFull = "0";

    private String videoAliId;

    private Handler playerHandler;
    private Myapplication myapplication;
    private String lastVideoID = "";
    private String lastExampointID = "";
    private int lastSeetime = 0;

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // finish() only schedules teardown, so the save, the stop and the removal from
                // ActivityManager below still run while the activity exists.
                CoursePlayerAliActivity.this.finish();
                saveCurrentVideoRecord(true);
                aliVodPlayerView.stop();
                ActivityManager.getInstance().killActivity(CoursePlayerAliActivity.this);
            }

            @Override
            public void onRightClick(View v) {
                if (!TextUtils.isEmpty(mSubjectHtml)) {
                    String userId = (String) SharePreferencesUtil.getData(CoursePlayerAliActivity.this, "userID", "");
                    String phone = (String) SharePreferencesUtil.getData(CoursePlayerAliActivity.this, "siginId", "");
                    // The agreement page is opened with the stored user id, subject id and sign-in
                    // id added as query parameters.
                    String url = mSubjectHtml + "?userid=" + userId + "&subjectId=" + mSubjectId + "&phone=" + phone;
                    WebViewActivity.start(CoursePlayerAliActivity.this, url, "课程协议");
                }
            }

            @Override
            public void onClose(View v) {
            }
        });
        // Hooks the playback callbacks above into the player view; state changes, position updates
        // and play end all arrive through this listener.
        aliVodPlayerView.addAliVodPlayerViewListener(aliVodDefaultPlayerViewListener);

    }

    private void finishActivity() {
        finish();
    }

    private int isFirstIntoActivity = 0;

    /**
     * Every handled click first restarts the 2 s auto-hide. Clicks on pre and next are also
     * tracked as quick switches.
     */
    public void OnClick(View v) {
        resetHideDelayed();
        switch (v.getId()) {
            case R.id.iv_play:
                changePlayStatus();
                break;
            case R.id.iv_top_audio:
                if (isAudio) {
                    isAudio = false;
                    ivAudioBg.setVisibility(View.GONE);
                } else {
                    isAudio = true;
                    ivAudioBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_fullscreen:
                // The full-screen button only flips the requested orientation;
                // onConfigurationChanged then changes the layout.
                if (isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.iv_center_play:
                changePlayStatus();
                break;

            case R.id.backPlayList:
                // In portrait, back-to-list saves the current record and closes the activity; in
                // landscape it only returns to portrait.
                if (isPortrait()) {
                    saveCurrentVideoRecord(true);
                    isAcitveBack = true;
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                break;
            case R.id.iv_lock:
                // Locking forces the current landscape side, hides the controls and keeps only the
                // lock icon visible; unlocking shows the controls again. While locked, a double
                // tap has no effect.
                if (ivLock.isSelected()) {
                    ivLock.setSelected(false);
                    setLayoutVisibility(View.VISIBLE, true);
                    ToastUtils.showShort(this, "已解开屏幕");
                } else {
                    ivLock.setSelected(true);
                    setLandScapeRequestOrientation();
                    setLayoutVisibility(View.GONE, true);
                    ivLock.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(this, "已锁定屏幕");
                }
                break;
            case R.id.ll_pre:
            case R.id.tv_pre:
                pre();
                ZhugeSDK.getInstance().track(this, "考点快捷切换");
                break;
            case R.id.ll_next:
            case R.id.tv_next:
                next();
                ZhugeSDK.getInstance().track(this, "考点快捷切换");
                break;

            case R.id.tv_problem:
            case R.id.iv_top_menu:
                setLayoutVisibility(View.GONE, false);
                if (commonProblemDialog != null) {
                    commonProblemDialog.show();
                } else {
                    // Created on first use and kept. Its click opens feedback for the current
                    // chapter item, so mCurrentChapter and mCurrentVideoIndex must already point
                    // at a valid item.
                    commonProblemDialog = new CommonProblemDialog(this, 2);
                    commonProblemDialog.setOnClick(new CommonProblemDialog.OnClick() {
                        @Override
                        public void onClick(View v) {
                            // The variable named aliVideoID holds the item's course id, not its
                            // video id.
                            String aliVideoID = ((CourseSubjectChapterVideosBean) mCurrentChapter.getSubItems().get(mCurrentVideoIndex)).getCourseId();
                            String subjectID = ((CourseSubjectChapterVideosBean) mCurrentChapter.getSubItems().get(mCurrentVideoIndex)).getSubjectId();
                            String chapterID = ((CourseSubjectChapterVideosBean) mCurrentChapter.getSubItems().get(mCurrentVideoIndex)).getChapterId();
                            String examPointID = ((CourseSubjectChapterVideosBean) mCurrentChapter.getSubItems().get(mCurrentVideoIndex)).getExampointId();
                            ProblemFeekbackActivity.start(CoursePlayerAliActivity.this, 2, aliVideoID, subjectID, chapterID, examPointID);
                            commonProblemDialog.dismiss();
                        }
                    });
                    commonProblemDialog.show();
                }
                break;
        }
    }


    private void setVpHeight(int amount) {

    }


    private void setLayoutVisibility(int visibility, boolean isAnim) {

    }

    private void setSurfaceViewLayout() {

    }

    private AliVodDownloader downloader;
    /**
     * True while a wifi-only prompt is open. changeVideo and the playing-state callback both check
     * it, so only one prompt is shown.
     */
    private boolean dialogIsShow = false;


}
