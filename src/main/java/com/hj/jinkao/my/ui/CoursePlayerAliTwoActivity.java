/*
 * Plays a subject's course videos with an AliPlayer on a SurfaceView above a chapter list
 * fragment, and reports viewing progress to the server. A video is chosen by a PlayVideoEvent from
 * the list, by the previous/next controls or by completion. Each switch first snapshots the
 * outgoing video's position and watched time into the last* fields, then rebuilds the player
 * through changeVideo, then saves that snapshot. One shared Timer drives a 600 ms network poll,
 * which pauses or prompts on connectivity changes, and a 1 s tick posted to playerHandler, which
 * moves the progress bar and adds to maxseetime. Player callbacks set isPrepared and
 * aliyunPlayState, and these gate touches, menus and the tick.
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
import android.graphics.PixelFormat;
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

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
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

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the surface, the sensor and the player callbacks it implements, so
 * one instance holds all playback state. Callbacks that touch views from other threads reach the
 * UI through runOnUiThread or a Handler.
 */
public class CoursePlayerAliTwoActivity extends BaseWithNoSystemBarColorActivity implements SurfaceHolder.Callback, SensorEventListener, IPlayer.OnErrorListener, IPlayer.OnLoadingStatusListener, IPlayer.OnCompletionListener, IPlayer.OnPreparedListener, IPlayer.OnVideoSizeChangedListener, IPlayer.OnStateChangedListener, IPlayer.OnInfoListener {

    /**
     * isDisplay records whether setLayoutVisibility last showed the controls; single taps and
     * drags read it to decide whether to show or hide them.
     */
    private boolean isDisplay = false, isLocalPlay = false; //本地播放标志: true是本地播放，false是在线播放
    FrameLayout flContent;
    SurfaceView playerSurfaceView;
    LinearLayout playerBottomLayout, playerTopLayout, activityCoursePlayer, volumeLayout;
    ProgressBar bufferProgressBar;
    RelativeLayout rlPlay, rlBelowInfo;
    ImageView ivPlay, ivAudioBg, ivFullscreen, ivLock, ivCenterPlay, ivDownloadPlay, ivTopAudio, ivTopMenu, backPlayList;
    VerticalSeekBar volumeSeekBar;
    SeekBar skbProgress;
    TextView playDuration, videoDuration, tvNext, tvPre, tvSpeedPlay, tvDefinition, tvProblem, videoIdText, tvPmd, subtitleText;
    LinearLayout llNext, llPre, llPmd;

    private SensorManager sensorManager;
    private WindowManager wm;
    private String path; //本地播放路径
    /**
     * One Timer thread runs both the network poll and the playback tick, so each task is cancelled
     * on its own and the timer itself only in onDestroy.
     */
    private Timer timer = new Timer();
    private SurfaceHolder surfaceHolder;
    private String videoId, aliVideoiId;
    private AudioManager audioManager;
    /**
     * currentVolume mirrors the music stream volume in device steps from 0 to maxVolume; both the
     * volume bar and the vertical drag write it.
     */
    private int currentVolume, maxVolume;
    private Myapplication myapplication;
    private ConnectivityManager cm;
    /**
     * Set by the network poll. While false, dragging the progress bar neither computes a target
     * nor seeks, unless the video is a local file.
     */
    private boolean networkConnected = true;
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION; //默认清晰度
    /**
     * Index into screenSizeArray used by getScreenSizeParams. 1 selects the 100% entry; index 0
     * has no percent sign and fills the whole play area.
     */
    private int currentScreenSizeFlag = 1;
    private final String[] screenSizeArray = {"满屏", "100%", "75%", "50%"};
    /**
     * speedArrayStr and speedArray are parallel: one index gives both the label shown and the rate
     * passed to setSpeed, and that rate is also the number of seconds added to maxseetime per
     * tick.
     */
    private final String[] speedArrayStr = {"0.8X", "1.0X", "1.2X", "1.5X", "2.0X"};
    private final float[] speedArray = {0.8f, 1f, 1.2f, 1.5f, 2f};
    private float currentSpeed = 1f;
    /**
     * Starts at 1, the 1.0X entry. onPrepared reapplies the rate at this index, so a rebuilt
     * player keeps the chosen speed.
     */
    private int currentSpeedIndex = 1;
    private String[] definitionArray;
    private int currentDefinitionIndex = 1;
    /**
     * Maps a definition label to its value. The menus read keys and values from this same map, and
     * an unmodified HashMap iterates both in matching order, so index i of one array lines up with
     * index i of the other.
     */
    private Map<String, Integer> definitionMap = new HashMap<>();
    private PopupWindow definitionPopWindow;
    private CommonProblemDialog commonProblemDialog;
    private boolean isVideoPlaying = false;
    /**
     * Set when the activity pauses before the video is prepared. onPrepared then skips autostart,
     * and onResume starts playback instead.
     */
    private boolean isFreeze = false;
    private boolean isSurfaceDestroy = false;
    private boolean isAudio = false;
    /**
     * When true, surfaceDestroyed stops and resets the player and onPause pauses it; otherwise the
     * player is kept for when the surface returns.
     */
    private boolean isAcitveBack = false; //是否是正常回退
    private boolean isInitNetworkTimerTask = false;
    private TimerTask networkInfoTimerTask;
    private NetworkStatus currentNetworkStatus; //当前网络状态
    private long lastTimeStamp = 0;
    /**
     * Counts network-poll switches to Wi-Fi. The first one, at startup, passes silently; later
     * ones show a toast and resume playback.
     */
    private int isFirstIntoActivity = 0;
    /**
     * Counts marquee passes that ended without a cancel; its value mod 3 picks the row for the
     * next pass.
     */
    private int pmdTemp = 0;

    private GestureDetector detector;
    /**
     * Position to seek to on the next prepare, in milliseconds. Every video switch zeroes it, so
     * onPrepared then falls back to lastPlayPosition.
     */
    int currentPosition;
    /**
     * Latest playback position in milliseconds, taken from InfoCode.CurrentPosition. The tick, the
     * drag gestures and saved records all read it.
     */
    private int currentPlayPosition;
    private String mSubjectHtml, mSubjectId, mSubjectName;
    private int screenWidth, screenHeight;

    private FragmentManager fragmentManager;
    private CourseChapterListFragment courseChapterListFragment;
    private ChapterItem mCurrentChapter;
    /**
     * Index of the playing item within mCurrentChapter's sub-items. pre and next move it by one; a
     * PlayVideoEvent finds it by exampoint id.
     */
    private int mCurrentVideoIndex;
    private Calendar mCalendar;

    AnimatorSet animatorSetPMD;
    private RelativeLayout.LayoutParams lpPmd;
    MytitleBar mybar;

    /**
     * Drag-to-seek on the progress bar. The target is computed on each change and applied once,
     * when the finger lifts.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Last computed target in milliseconds. onProgressChanged also fires for the tick's
        // setProgress calls, so this value follows playback while the bar is not being dragged.
        int progress = 0;

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only when a network is up or the file is local, then restarts the 2 s
            // auto-hide that was cancelled at drag start.
            if (networkConnected || isLocalPlay) {
                aliyunVodPlayer.seekTo(progress);
                playerHandler.postDelayed(hidePlayRunnable, 2000);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (networkConnected || isLocalPlay) {
                // Maps bar units to milliseconds. With a max of 100 and a 600000 ms video,
                // progress 25 gives 25 × 600000 / 100 = 150000 ms, which the time label shows.
                this.progress = (int) (progress * aliyunVodPlayer.getDuration() / seekBar.getMax());
                playDuration.setText(ParamsUtil.millsecondsToStr(this.progress));
            }
        }
    };
    /**
     * Volume bar listener. It runs for user drags and also when the vertical swipe calls
     * setProgress, which is how that gesture reaches the audio stream.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Flag 0 changes the volume without showing the system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            currentVolume = progress;
            volumeSeekBar.setProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Keeps the controls visible while the thumb is held.
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            playerHandler.postDelayed(hidePlayRunnable, 2000);
        }
    };


    /**
     * Launches the player. onCreate reads the three extras back under the same keys; an empty HTML
     * address hides the title bar's right text.
     */
    public static void start(Context mContext, String mSubjectId, String mSubjectName, String mSubjecthTML) {
        Intent intent = new Intent(mContext, CoursePlayerAliTwoActivity.class);
        intent.putExtra("subjectID", mSubjectId);
        intent.putExtra("subjectName", mSubjectName);
        intent.putExtra("subjecthtml", mSubjecthTML);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read first, ahead of super.onCreate and every setup step below.
        if (this.getIntent() != null) {
            mSubjectId = this.getIntent().getStringExtra("subjectID");
            mSubjectName = this.getIntent().getStringExtra("subjectName");
            mSubjectHtml = this.getIntent().getStringExtra("subjecthtml");
        }
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        detector = new GestureDetector(CoursePlayerAliTwoActivity.this, new MyGesture());
        myapplication = (Myapplication) getApplication();
        myapplication.getDRMServer().reset();//DRM重置
        setContentView(R.layout.activity_course_player);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar));
        StatusBarUtils.setStatusBarMode(this, true);
        this.screenWidth = ScreenUtils.getScreenWidth(CoursePlayerAliTwoActivity.this);
        screenHeight = ScreenUtils.getScreenHeight(CoursePlayerAliTwoActivity.this);
        // The play area's height is 0.562 of its width, close to 16:9: a 1080 px wide screen gives
        // 606 px. The same formula is reapplied whenever the screen returns to portrait.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.562));
        rlPlay.setLayoutParams(lp);
        // The handler is built before the network task below, because that task's first run can
        // schedule the tick, which posts to this handler.
        initPlayHander(); //提前初始化
        initPlayInfo();//初始化播放信息
        // Runs parseNetworkInfo at once and then every 600 ms for the life of the activity.
        initNetworkTimerTask();
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        addCourseSubjectChapterList(); //加载章节列表
        // Touches on the play area are swallowed until the player is prepared. After that, each
        // touch restarts the auto-hide delay and is passed to the gesture detector.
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
        //初始化显示时间
        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));
        // The volume bar uses the music stream's own step range; a stream whose max is 15 gives a
        // 0–15 bar.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setThumbOffset(2);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        skbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);


        // Registers this activity for surface callbacks; surfaceCreated is where the first player
        // gets its display and is prepared.
        surfaceHolder = playerSurfaceView.getHolder();
        surfaceHolder.setFormat(PixelFormat.RGBA_8888);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);

        initPMD();
        ivLock.setSelected(false);

        // Without an agreement page address the right-hand title text is hidden, matching
        // onRightClick, which does nothing in that case.
        if (TextUtils.isEmpty(mSubjectHtml)) {
            mybar.isShowRightText(false);
        }

        // Pairs with the unregister at the end of onDestroy; PlayVideoEvent and DanMuEvent arrive
        // through this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onClose(View v) {
            }

            @Override
            public void onLeftClick(View v) {
                // Unlike the portrait back button, the title bar's left button finishes without
                // setting isAcitveBack or saving a record.
                finish();
                ActivityManager.getInstance().killActivity(CoursePlayerAliTwoActivity.this);
            }

            @Override
            public void onRightClick(View v) {
                if (!TextUtils.isEmpty(mSubjectHtml)) {
                    String userId = (String) SharePreferencesUtil.getData(CoursePlayerAliTwoActivity.this, "userID", "");
                    String siginId = (String) SharePreferencesUtil.getData(CoursePlayerAliTwoActivity.this, "siginId", "");
                    // Appends the user id, the subject id and the stored sign-in id as query
                    // parameters, giving for example page?userid=U&subjectId=S&phone=P, and opens
                    // the result in a web view.
                    String mChaptersHtml = mSubjectHtml + "?userid=" + userId + "&subjectId=" + mSubjectId + "&phone=" + siginId;
                    WebViewActivity.start(CoursePlayerAliTwoActivity.this, mChaptersHtml, "课程协议");
                }
            }
        });
    }

    public void OnClick(View v) {
        // Every click first restarts the 2 s auto-hide delay, so the controls stay up while
        // buttons are used.
        resetHideDelayed();
        switch (v.getId()) {
            case R.id.backPlayList:
                // In portrait the button leaves the screen: isAcitveBack lets surfaceDestroyed
                // stop the player, and the current position is saved with isSelf true. In
                // landscape it only returns to portrait.
                if (isPortrait()) {
                    isAcitveBack = true;
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                    saveCurrentVideoRecord(true);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.iv_center_play:
            case R.id.iv_play:
                changePlayStatus();
                break;
            case R.id.iv_fullscreen:
                if (isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.iv_lock:
                // Locking hides every control except the lock icon and pins the orientation to the
                // current landscape rotation. Unlocking shows the controls again with the 2 s
                // auto-hide.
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
            case R.id.iv_top_audio:
                // Audio mode only toggles a cover image over the video; playback itself is
                // unchanged.
                if (isAudio) {
                    isAudio = false;
                    ivAudioBg.setVisibility(View.GONE);
                } else {
                    isAudio = true;
                    ivAudioBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_top_menu:
            case R.id.tv_problem:
                setLayoutVisibility(View.GONE, false);
                // The dialog is built once and reused. Its click handler reads the ids of the item
                // at mCurrentVideoIndex at click time, so it reports whichever video is current
                // then.
                if (commonProblemDialog != null) {
                    commonProblemDialog.show();
                } else {
                    commonProblemDialog = new CommonProblemDialog(this, 2);
                    commonProblemDialog.setOnClick(new CommonProblemDialog.OnClick() {
                        @Override
                        public void onClick(View v) {
                            String courseID = mCurrentChapter.getSubItems().get(mCurrentVideoIndex).getCourseId();
                            String subjectID = mCurrentChapter.getSubItems().get(mCurrentVideoIndex).getSubjectId();
                            String chapterID = mCurrentChapter.getSubItems().get(mCurrentVideoIndex).getChapterId();
                            String pointID = mCurrentChapter.getSubItems().get(mCurrentVideoIndex).getExampointId();

                            ProblemFeekbackActivity.start(CoursePlayerAliTwoActivity.this, 2, courseID, subjectID, chapterID, pointID);
                            commonProblemDialog.dismiss();
                        }
                    });
                    commonProblemDialog.show();
                }
                break;
            case R.id.tv_next:
            case R.id.ll_next:
                // The text and the layout button share next and pre, and each press is tracked as
                // a quick-switch analytics event.
                next();
                ZhugeSDK.getInstance().track(this, "考点快捷切换");
                break;
            case R.id.tv_pre:
            case R.id.ll_pre:
                pre();
                ZhugeSDK.getInstance().track(this, "考点快捷切换");
                break;
            case R.id.tv_definition:
                // Landscape shows a list dialog and portrait a drop-down. With two or more
                // entries, currentDefinitionIndex starts at 1 and becomes the position of the last
                // value equal to defaultDefinition; with fewer entries it keeps its old value.
                if (!isPortrait()) {
                    if (definitionMap.size() > 1) {
                        currentDefinitionIndex = 1;
                        Integer definitionValue[] = new Integer[]{};
                        definitionValue = definitionMap.values().toArray(definitionValue);
                        for (int i = 0; i < definitionValue.length; i++) {
                            if (definitionValue[i] == defaultDefinition) {
                                currentDefinitionIndex = i;
                            }
                        }
                    }
                    definitionArray = new String[]{};
                    String definitionKey[] = new String[]{};
                    definitionKey = definitionMap.keySet().toArray(definitionKey);
                    // The assignment inside the call stores the keys in definitionArray, which the
                    // menu's click handler indexes later.
                    showVideoHorizontalMenus(definitionArray = definitionKey, currentDefinitionIndex, 0);
                } else {
                    showDefinitionPopWindow();
                }
                break;
            case R.id.tv_speed_play:
                if (!isPortrait()) {
                    showVideoHorizontalMenus(speedArrayStr, currentSpeedIndex, 1);
                } else {
                    // Portrait cycles through the speeds: from index 4 (2.0X) it wraps to 0
                    // (0.8X); otherwise it steps up by one.
                    if (currentSpeedIndex < (speedArray.length - 1)) {
                        currentSpeedIndex++;
                    } else {
                        currentSpeedIndex = 0;
                    }
                    aliyunVodPlayer.setSpeed(speedArray[currentSpeedIndex]);
                    tvSpeedPlay.setText(speedArrayStr[currentSpeedIndex]);
                    // The new rate is reported to both analytics services, once as a float and
                    // once as its label.
                    JSONObject mJsonObject = new JSONObject();
                    try {
                        mJsonObject.put("倍速值", speedArray[currentSpeedIndex]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(this, "切换倍速", mJsonObject);

                    Map<String, String> map = new HashMap<>();
                    map.put("coursePalySpeed", speedArrayStr[currentSpeedIndex]);
                    MobclickAgent.onEvent(CoursePlayerAliTwoActivity.this, "myCourse_wach", map);
                }
                break;
        }
    }

    private int videoHTYPE;
    private VideoHorizontalPlayerMenuDialog videoHorizontalPlayerMenuDialog;

    /**
     * position selects the menu kind: 0 for definition, 1 for speed. It is stored in videoHTYPE
     * because the dialog, and the listener attached when it is first created, are reused; the
     * listener reads the field and so follows whichever menu was shown last.
     */
    private void showVideoHorizontalMenus(String menuList[], int defaultIndex, final int position) {
        videoHTYPE = position;
        if (videoHorizontalPlayerMenuDialog != null) {
            videoHorizontalPlayerMenuDialog.setListMenus(menuList, defaultIndex);
            videoHorizontalPlayerMenuDialog.show();
        } else {
            videoHorizontalPlayerMenuDialog = new VideoHorizontalPlayerMenuDialog(this, defaultIndex, menuList);
            videoHorizontalPlayerMenuDialog.setMenuItemOnClik(new VideoHorizontalPlayerMenuDialog.MenuItemOnClik() {
                @Override
                public void OnClick(int poistion, String data) {
                    // A definition switch records whether the player was in state 3 before
                    // re-preparing, so onPrepared resumes or stays paused to match. Setting
                    // isPrepared false also silences the tick and touches meanwhile.
                    if (videoHTYPE == 0) {
                        currentDefinitionIndex = poistion;
                        defaultDefinition = definitionMap.get(definitionArray[poistion]);
                        if (isPrepared) {
                            if (aliyunPlayState == 3) {
                                isPlaying = true;
                            } else {
                                isPlaying = false;
                            }
                        }
                        isPrepared = false;
                        tvDefinition.setText(definitionArray[poistion]);
                        try {
                            setLayoutVisibility(View.GONE, false);
                            bufferProgressBar.setVisibility(View.VISIBLE);
                            // The current stream is disconnected, the player and the DRM server
                            // are reset, and the display is reattached before prepare runs again
                            // on the same player.
                            myapplication.getDRMServer().disconnectCurrentStream();
                            aliyunVodPlayer.reset();
                            myapplication.getDRMServer().reset();
                            aliyunVodPlayer.setDisplay(surfaceHolder);
                            aliyunVodPlayer.prepare();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (videoHTYPE == 1) {
                        // Same effect as the portrait speed cycle, but jumps straight to the
                        // chosen index.
                        aliyunVodPlayer.setSpeed(speedArray[poistion]);
                        tvSpeedPlay.setText(speedArrayStr[poistion]);

                        JSONObject mJsonObject = new JSONObject();
                        try {
                            mJsonObject.put("倍速值", speedArray[poistion]);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        currentSpeedIndex = poistion;
                        ZhugeSDK.getInstance().track(CoursePlayerAliTwoActivity.this, "切换倍速", mJsonObject);

                        Map<String, String> map = new HashMap<>();
                        map.put("coursePalySpeed", speedArrayStr[poistion]);
                        MobclickAgent.onEvent(CoursePlayerAliTwoActivity.this, "myCourse_wach", map);
                    }
                }
            });
            videoHorizontalPlayerMenuDialog.show();
        }
    }

    /**
     * Steps back one item in the current chapter. The outgoing item is snapshotted into the last*
     * fields, the new item's saved position becomes lastPlayPosition, the player is rebuilt, the
     * snapshot is saved, and the list is told the new index. At index 0 a toast asks for a chapter
     * change instead.
     */
    private void pre() {
        if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0) {
            if (mCurrentVideoIndex > 0) {  //有上一节
                ToastUtils.showShort(this, "切换中，请稍候……");
                // The list receives the outgoing index and its accumulated watched time before the
                // index changes.
                EventBus.getDefault().post(new UpSeeTimeEvent(mCurrentVideoIndex, maxseetime));
                // Stored in whole seconds: a position of 83500 ms is saved as "83".
                mCurrentChapter.getSubItems().get(mCurrentVideoIndex).setSeetime(String.valueOf(currentPlayPosition / 1000));
                mCurrentVideoIndex -= 1;

                lastExampointID = mCurrentExampointId;
                lastVideoID = videoId;
                lastSeetime = currentPlayPosition / 1000;
                // Zeroed so that onPrepared seeks to the new item's lastPlayPosition rather than
                // the old position.
                currentPosition = currentPlayPosition = 0;
                lastMaxSeeTime = maxseetime;
                lastIsFull = isFull;

                isLocalPlay = false;
                ChapterTestCenterDao dao;
                CourseSubjectChapterVideosBean courseVideo = mCurrentChapter.getSubItem(mCurrentVideoIndex);
                videoId = courseVideo.getCcvid();
                mCurrentExampointId = courseVideo.getExampointId();

                mCurrentVideoName = courseVideo.getExampointName();
                // Titles over 15 characters are cut to their first 15 followed by "...", so a
                // 20-character title shows 18 characters.
                if (mCurrentVideoName.length() > 15) {
                    mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
                }

                videoIdText.setText(mCurrentVideoName);

                // A missing value means a fresh start: watched time 0 and playback from the
                // beginning.
                if (courseVideo.getMaxseetime() != null)
                    maxseetime = Float.parseFloat(courseVideo.getMaxseetime());
                else maxseetime = 0;

                // seetime is in seconds, so "120" resumes at 120000 ms.
                if (courseVideo.getSeetime() != null)
                    lastPlayPosition = Integer.parseInt(courseVideo.getSeetime()) * 1000;
                else lastPlayPosition = 0;

                dao = new ChapterTestCenterDao(this);
                String state = dao.getStateByTestId(courseVideo.getExampointId());

                // State "2" in the local chapter table marks a downloaded file, which plays from
                // its stored path with the definition button hidden.
                if ("2".equals(state)) {
                    isLocalPlay = true;
                    tvDefinition.setVisibility(View.GONE);
                    path = dao.getTestPathByTestId(courseVideo.getExampointId());
                } else {
                    isLocalPlay = false;
                    tvDefinition.setVisibility(View.VISIBLE);
                }

                // changeToNextVideo clears isPrepared and the positions;
                // saveCurrentVideoRecord(false) then sends the last* snapshot taken above, not the
                // new item.
                changeToNextVideo(true);

                saveCurrentVideoRecord(false);

                EventBus.getDefault().post(new AutoChangeVideoUpUIEvent(mCurrentVideoIndex));
            } else {
                ToastUtils.showShort(this, "请切换章节");
            }
        }
    }

    /**
     * Mirror of pre, stepping forward. onCompletion also calls it, so a finished item advances
     * automatically until the chapter's last item, where the toast is shown instead.
     */
    private void next() {
        if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0) {
            // With 5 items, indexes 0 to 3 can advance; at index 4 the else branch runs.
            if (mCurrentVideoIndex < (mCurrentChapter.getSubItems().size() - 1)) {  //有下一节
                ToastUtils.showShort(this, "切换中，请稍候……");
                EventBus.getDefault().post(new UpSeeTimeEvent(mCurrentVideoIndex, maxseetime));
                mCurrentChapter.getSubItems().get(mCurrentVideoIndex).setSeetime(String.valueOf(currentPlayPosition / 1000));
                mCurrentVideoIndex += 1;

                lastExampointID = mCurrentExampointId;
                lastVideoID = videoId;
                lastSeetime = currentPlayPosition / 1000;
                currentPosition = currentPlayPosition = 0;
                lastMaxSeeTime = maxseetime;
                lastIsFull = isFull;

                isLocalPlay = false;
                ChapterTestCenterDao dao;
                CourseSubjectChapterVideosBean courseVideo = mCurrentChapter.getSubItem(mCurrentVideoIndex);
                videoId = courseVideo.getCcvid();
                mCurrentExampointId = courseVideo.getExampointId();

                mCurrentVideoName = courseVideo.getExampointName();
                if (mCurrentVideoName.length() > 15) {
                    mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
                }

                videoIdText.setText(mCurrentVideoName);

                if (courseVideo.getMaxseetime() != null)
                    maxseetime = Float.parseFloat(courseVideo.getMaxseetime());
                else maxseetime = 0;

                if (courseVideo.getSeetime() != null)
                    lastPlayPosition = Integer.parseInt(courseVideo.getSeetime()) * 1000;
                else lastPlayPosition = 0;

                dao = new ChapterTestCenterDao(this);
                String state = dao.getStateByTestId(courseVideo.getExampointId());

                if ("2".equals(state)) {
                    isLocalPlay = true;
                    tvDefinition.setVisibility(View.GONE);
                    path = dao.getTestPathByTestId(courseVideo.getExampointId());

                } else {
                    isLocalPlay = false;
                    tvDefinition.setVisibility(View.VISIBLE);
                }

                changeToNextVideo(true);

                saveCurrentVideoRecord(false);

                EventBus.getDefault().post(new AutoChangeVideoUpUIEvent(mCurrentVideoIndex));
            } else {
                ToastUtils.showShort(this, "请切换章节");
            }
        }
    }

    private PopupWindow speedPopWindow;

    /**
     * Builds a new drop-down on each call, one text per speed with a thin white divider before
     * every entry but the first, and highlights currentSpeedIndex. A choice applies only when the
     * player is prepared; it then hides the controls, which also dismisses this popup.
     */
    private void showSpeedPopWidow() {
        speedPopWindow = null;
        if (speedPopWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_definition, null);
            LinearLayout ll_definition = (LinearLayout) view.findViewById(R.id.ll_definition);
            for (int i = 0; i < speedArray.length; i++) {
                if (i != 0) {
                    View vLine = new View(this);
                    vLine.setBackgroundColor(Color.WHITE);
                    // Each divider is 30 dp wide, with 3 dp margins above and below.
                    LinearLayout.LayoutParams lpLine = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 30), DisplayUtil.px2dip(this, 1));
                    lpLine.topMargin = DisplayUtil.dip2px(this, 3);
                    lpLine.bottomMargin = DisplayUtil.dip2px(this, 3);
                    ll_definition.addView(vLine, lpLine);
                }
                TextView textView = new TextView(this);
                textView.setText(speedArrayStr[i]);
                if (currentSpeedIndex == i) {
                    textView.setTextColor(getResources().getColor(R.color.tv_yellow));
                } else {
                    textView.setTextColor(Color.WHITE);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER_HORIZONTAL;

                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isPrepared) {
                            aliyunVodPlayer.setSpeed(speedArray[finalI]);
                            currentSpeedIndex = finalI;
                        }

                        setLayoutVisibility(View.GONE, false);
                    }
                });
                ll_definition.addView(textView, lp);
            }
            speedPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // A transparent background together with outside-touchable lets a touch outside the
            // popup dismiss it.
            ColorDrawable dw = new ColorDrawable(0x00000000);
            speedPopWindow.setBackgroundDrawable(dw);
            speedPopWindow.setOutsideTouchable(true);
            speedPopWindow.setFocusable(true);
            speedPopWindow.update();
            speedPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });

            // Shown under the speed text, shifted 15 dp to the left.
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
     * Rebuilds the definition drop-down on each call from definitionMap and highlights the entry
     * at currentDefinitionIndex. A choice re-prepares the player the same way as the landscape
     * menu does, keeping the play/pause intent in isPlaying.
     */
    private void showDefinitionPopWindow() {
        definitionPopWindow = null;
        if (definitionPopWindow == null) {
            if (definitionMap.size() > 1) {
                currentDefinitionIndex = 1;
                Integer definitionValue[] = new Integer[]{};
                definitionValue = definitionMap.values().toArray(definitionValue);
                for (int i = 0; i < definitionValue.length; i++) {
                    if (definitionValue[i] == defaultDefinition) {
                        currentDefinitionIndex = i;
                    }
                }
            }
            definitionArray = new String[]{};
            String definitionKey[] = new String[]{};
            definitionKey = definitionMap.keySet().toArray(definitionKey);
            definitionArray = definitionKey;
            View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_definition, null);
            LinearLayout ll_definition = (LinearLayout) view.findViewById(R.id.ll_definition);
            for (int i = 0; i < definitionArray.length; i++) {
                TextView textView = new TextView(this);
                textView.setText(definitionArray[i]);
                if (i == currentDefinitionIndex) {
                    textView.setTextColor(getResources().getColor(R.color.btn_normal));
                } else {
                    textView.setTextColor(Color.WHITE);
                }
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            currentDefinitionIndex = finalI;
                            defaultDefinition = definitionMap.get(definitionArray[finalI]);
                            if (isPrepared) {
                                if (aliyunPlayState == 3) {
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
                            aliyunVodPlayer.reset();
                            myapplication.getDRMServer().reset();//DRM重置
                            aliyunVodPlayer.setDisplay(surfaceHolder);
                            aliyunVodPlayer.prepare();
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage());
                        }
                    }
                });
                ll_definition.addView(textView, lp);
            }
            definitionPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            ColorDrawable dw = new ColorDrawable(0x00000000);
            definitionPopWindow.setBackgroundDrawable(dw);
            definitionPopWindow.setOutsideTouchable(true);
            definitionPopWindow.setFocusable(true);
            definitionPopWindow.update();
            definitionPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });

            // Anchored under the definition text and shifted 10 dp to the left.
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
     * Sizes the surface from currentScreenSizeFlag and centres it in the play area. Called after
     * prepare, on a video size change and on rotation.
     */
    private void setSurfaceViewLayout() {
        RelativeLayout.LayoutParams params = getScreenSizeParams(currentScreenSizeFlag);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        playerSurfaceView.setLayoutParams(params);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Each time a surface appears, the player gets it as its display, the listeners not set in
        // initPlayInfo are attached, and prepare runs, so a return from the background re-prepares
        // the current item. Exceptions are logged rather than thrown.
        try {
            /**
             * 设置SurfaceHolder
             */
            aliyunVodPlayer.setDisplay(holder);

            surfaceHolder = holder;
            if (aliyunVodPlayer != null) {
                aliyunVodPlayer.setOnLoadingStatusListener(this);
                aliyunVodPlayer.setOnInfoListener(this);
                aliyunVodPlayer.setOnPreparedListener(this);
                aliyunVodPlayer.setDisplay(surfaceHolder);
                aliyunVodPlayer.setOnStateChangedListener(this);
                aliyunVodPlayer.prepare();
            }
        } catch (Exception e) {
            Log.e("videoPlayer", "error", e);
        }
        Log.i("videoPlayer", "surface created");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Matches the buffer size to the new surface size and asks the player to redraw its
        // current frame.
        holder.setFixedSize(width, height);
        aliyunVodPlayer.redraw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (aliyunVodPlayer == null) {
            return;
        }
        // The display is detached because the surface is gone. Only a deliberate leave stops and
        // resets the player; otherwise the player is kept and re-prepared in surfaceCreated.
        aliyunVodPlayer.setDisplay(null);
        if (isAcitveBack) {
            isPrepared = false;
            isSurfaceDestroy = true;
            aliyunVodPlayer.stop();
            aliyunVodPlayer.reset();
        }
    }

    /**
     * Replaces the tick task so that at most one tick is scheduled; two would each send a message
     * and double the watched time added per second. Ticks are skipped until the player is
     * prepared, and the message moves the work to the main thread.
     */
    private synchronized void initTimerTask() {
        if (null != timerTask) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (!isPrepared)
                    return;
                playerHandler.sendEmptyMessage(0);
            }
        };
        timer.schedule(timerTask, 0, 1000);  //1秒更新一次
    }

    private boolean isSetCanceled;

    /**
     * The marquee is three chained moves: to just left of zero over 20 s, to -3000 px over 12 s,
     * then far off to -100000 px over 8 s, 40 s per pass. When a pass ends without a cancel, the
     * row changes and the set starts again, so the text keeps cycling.
     */
    private void initPMD() {
        ObjectAnimator firstXMove = ObjectAnimator.ofFloat(tvPmd, "translationX", -0.001f).setDuration(20000);
        ObjectAnimator secondXMove = ObjectAnimator.ofFloat(tvPmd, "translationX", -3000f).setDuration(12000);
        ObjectAnimator thirdXMove = ObjectAnimator.ofFloat(tvPmd, "translationX", -100000f).setDuration(8000);

        animatorSetPMD = new AnimatorSet();
        animatorSetPMD.playSequentially(firstXMove, secondXMove, thirdXMove);

        animatorSetPMD.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancelled set reports cancel before end, so this flag stops onAnimationEnd
                // from restarting it; onAnimationStart clears the flag again.
                isSetCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isSetCanceled) {
                    pmdTemp++;
                    if (lpPmd == null)
                        lpPmd = (RelativeLayout.LayoutParams) llPmd.getLayoutParams();

                    // pmdTemp 1 puts the text in the vertical centre, 2 at the bottom and 3 at the
                    // top, and the cycle repeats. Each time, the other two rules are cleared by
                    // passing 0.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DanMuEvent event) {
        if (event != null) {
            // A non-empty text replaces the marquee text and restarts the animation from its first
            // move; a null event or an empty text leaves it as it is.
            if (!"".equals(event.getDanmu())) {
                tvPmd.setText(event.getDanmu());
                animatorSetPMD.start();
            }
        }
    }

    private void addCourseSubjectChapterList() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The chapter list is added into fl_content and receives the same subject id, name and
        // HTML address.
        courseChapterListFragment = CourseChapterListFragment.newInstance(mSubjectId, mSubjectName, mSubjectHtml);
        fragmentTransaction.add(R.id.fl_content, courseChapterListFragment);
        fragmentTransaction.commit();
    }

    private void initNetworkTimerTask() {
        if (!isInitNetworkTimerTask) {
            networkInfoTimerTask = new TimerTask() {
                @Override
                public void run() {
                    parseNetworkInfo();
                }
            };
            // Schedules the network poll on the shared timer with no initial delay.
            timer.schedule(networkInfoTimerTask, 0, 600);
        }
    }

    //视频准备完成，开始播放
    @Override
    public void onPrepared() {
        // A fresh tick is scheduled before isPrepared is set, so its first run may find isPrepared
        // false and skip. The speed is reapplied so that a rebuilt player keeps the chosen rate.
        initTimerTask();
        isPrepared = true;
        aliyunVodPlayer.setSpeed(speedArray[currentSpeedIndex]);

        // Autostart happens unless the activity paused before preparation. isPlaying null, before
        // any pause or definition change, counts as play.
        if (!isFreeze) {
            if (isPlaying == null || isPlaying == true) {
                aliyunVodPlayer.start();
                ivPlay.setImageResource(R.mipmap.ic_stop);
                isVideoPlaying = true;
            }
        }

        if (!isLocalPlay) {
            // The in-session position wins over the stored one. Every switch zeroes
            // currentPosition, so a new item resumes at its saved seetime, for example
            // lastPlayPosition 120000 ms.
            if (currentPosition > 0) {
                aliyunVodPlayer.seekTo(currentPosition);
            } else if (lastPlayPosition > 0) {
                aliyunVodPlayer.seekTo(lastPlayPosition);
            }
        } else {
            if (currentPosition > 0) {
                aliyunVodPlayer.seekTo(currentPosition);
            } else if (lastPlayPosition > 0) {
                aliyunVodPlayer.seekTo(lastPlayPosition);
            }
        }

        aliyunVodPlayer.getMediaInfo().getTrackInfos();

        // Hides the spinner, resizes the surface to the video size now known, and shows the total
        // duration.
        bufferProgressBar.setVisibility(View.GONE);
        setSurfaceViewLayout();
        videoDuration.setText(ParamsUtil.millsecondsToStr((int) (aliyunVodPlayer.getDuration())));

    }

    /**
     * 播放出错时提示
     */
    @Override
    public void onError(ErrorInfo errorInfo) {
        // Only the error code is carried, in msg.what; the handler ignores it and shows one
        // generic toast. alertHandler is null after onDestroy, so errors reported after that are
        // dropped.
        Message msg = new Message();
        msg.what = errorInfo.getCode().getValue();
        if (null != alertHandler) {
            alertHandler.sendMessage(msg);
        }
    }

    boolean isBackupPlay = false;

    /**
     * Created with the activity on the main thread, so the toast is shown there whichever thread
     * reported the error.
     */
    private Handler alertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToastUtils.showShort(CoursePlayerAliTwoActivity.this, "视频异常，无法播放。");
            super.handleMessage(msg);
        }
    };

    /**
     * 播放完成后切换到下一节
     */
    @Override
    public void onCompletion() {
        // Only a prepared player advances. next runs on the UI thread because it updates views and
        // rebuilds the player.
        if (isPrepared) {
            CoursePlayerAliTwoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    next();
                }
            });
        }
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        // CurrentPosition info carries the playback position in milliseconds; it is how
        // currentPlayPosition follows playback.
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            currentPlayPosition = (int) infoBean.getExtraValue();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Recomputes the surface layout for the new video size and matches the buffer to it.
        setSurfaceViewLayout();
        surfaceHolder.setFixedSize(width, height);
    }

    @Override
    public void onLoadingBegin() {
    }

    @Override
    public void onLoadingProgress(int percent, float networkSpeed) {
        // The loading percent is passed to the bar unchanged, as its buffered progress.
        skbProgress.setSecondaryProgress(percent);
    }

    @Override
    public void onLoadingEnd() {

    }


    @Override
    public void onStateChanged(int newState) {
        // Stored for the rest of the class, which treats 3 as playing; play toggling, definition
        // switches and onPause test it.
        aliyunPlayState = newState;

    }

    /**
     * Last connection kind seen; parseNetworkInfo acts only when it changes.
     */
    enum NetworkStatus {
        WIFI, MOBILEWEB, NETLESS
    }

    /**
     * Runs on the timer thread every 600 ms. A repeated reading of the same kind returns early, so
     * toasts and dialogs appear once per change. An available network restarts the tick and sets
     * networkConnected; losing the network cancels the tick, which stops watched-time counting,
     * and clears networkConnected.
     */
    private void parseNetworkInfo() {
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isAvailable()) {
            // Any available network other than Wi-Fi is treated as mobile.
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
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
            // Both Wi-Fi and mobile transitions reach this point; the tick is rebuilt because the
            // no-network branch cancels it.
            startPlayerTimerTask();  //重启task
            networkConnected = true;
        } else {
            if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.NETLESS) {
                return;
            } else {
                currentNetworkStatus = NetworkStatus.NETLESS;
                showNetlessToast();
                if (null != timerTask) {
                    timerTask.cancel();
                }
            }
            networkConnected = false;
        }
    }

    /**
     * Same as initTimerTask. Both methods are synchronized on the activity because the network
     * poll calls this one from the timer thread while UI code calls the other.
     */
    private synchronized void startPlayerTimerTask() {
        if (null != timerTask) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (!isPrepared)
                    return;
                playerHandler.sendEmptyMessage(0);
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }


    /**
     * The first Wi-Fi reading, at startup, only increments the counter; later switches to Wi-Fi
     * show a toast and start the player. For local files it also calls prepare.
     */
    private void showWifiToast() {
        CoursePlayerAliTwoActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFirstIntoActivity > 0) {
                    Toast.makeText(getApplicationContext(), "已切换至wifi", Toast.LENGTH_SHORT).show();
                    if (aliyunVodPlayer != null) {
                        aliyunVodPlayer.start();
                        isVideoPlaying = true;
                    }
                }
                isFirstIntoActivity++;
                if (isLocalPlay) {
                    if (aliyunVodPlayer != null) {
                        try {
                            aliyunVodPlayer.prepare();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Acts only when something is playing online: it pauses and asks whether to continue on mobile
     * data. Continuing starts the player, declining closes the activity. Local playback and a
     * paused player are left alone.
     */
    private void showMobileDialog() {
        CoursePlayerAliTwoActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (aliyunVodPlayer != null) {
                    if (isVideoPlaying) {
                        if (isLocalPlay)
                            return;
                        if (aliyunVodPlayer != null) {
                            aliyunVodPlayer.pause();
                            isVideoPlaying = false;
                        }
                        CommonDialogUtils.showDoubleButtonDialoag(CoursePlayerAliTwoActivity.this, "当前为移动网络，是否继续播放？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                            @Override
                            public void onPositiveClick() {
                                if (aliyunVodPlayer != null) {
                                    aliyunVodPlayer.start();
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
            }
        });
    }

    /**
     * Pauses playback, schedules the controls to hide after 2 s, and shows a one-button notice
     * whose text depends on whether the file is local.
     */
    private void showNetlessToast() {
        CoursePlayerAliTwoActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String msg;
                if (playerHandler != null) {
                    playerHandler.postDelayed(hidePlayRunnable, 2000);
                }
                if (aliyunVodPlayer != null) {
                    aliyunVodPlayer.pause();
                    isVideoPlaying = false;
                }
                if (!isLocalPlay) {
                    msg = "当前无网络信号，无法播放";
                } else {
                    msg = "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量";
                }
                CommonDialogUtils.showSingleButtonDialoag(CoursePlayerAliTwoActivity.this, msg, "系统提示", new CommonDialogUtils.ButtonOnClick() {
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

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null)
            return;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onResume() {
        // If the activity paused before preparation, the freeze is lifted and playback starts once
        // the player is prepared. Otherwise playback resumes only if it was playing at pause time.
        if (isFreeze) {
            isFreeze = false;
            if (isPrepared) {
                aliyunVodPlayer.start();
                isVideoPlaying = true;
            }
        } else {
            if (isPlaying != null && isPlaying) {
                if (isPrepared) {
                    aliyunVodPlayer.start();
                    isVideoPlaying = true;
                }
            }
        }
        super.onResume();
        // The accelerometer listener is registered only for online playback; onStop always
        // unregisters it.
        if (!isLocalPlay) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onPause() {
        // Records whether the player was in state 3, so onResume can restore it. The player is
        // paused here only on a deliberate leave; isFreeze marks a pause that came before
        // preparation.
        if (isPrepared) {
            if (aliyunPlayState == 3) {
                isPlaying = true;
            } else {
                isPlaying = false;
            }
            if (isAcitveBack)
                aliyunVodPlayer.pause();
        } else {
            isFreeze = true;
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        sensorManager.unregisterListener(this);
        // For online playback, a current landscape rotation of 90 or 270 degrees is pinned as the
        // requested orientation; other rotations leave the request unchanged.
        if (!isLocalPlay) {
            setLandScapeRequestOrientation();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // In portrait, back leaves the screen and saves the current item's position and watched
        // time. In landscape it only rotates to portrait and restores the 0.562 height.
        if (isPortrait()) {
            isAcitveBack = true;
            super.onBackPressed();
            saveCurrentVideoRecord(true);
        } else {
            CoursePlayerAliTwoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.562));
            rlPlay.setLayoutParams(lp);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop the tick, drop pending handler messages and null the handlers so
        // late callbacks find null, release the player, stop the network poll and the timer
        // thread, cancel the marquee so its end listener does not restart it, then unregister from
        // EventBus.
        if (null != timerTask) {
            timerTask.cancel();
        }
        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(null);
            playerHandler = null;
        }
        if (null != alertHandler) {
            alertHandler.removeCallbacksAndMessages(null);
            alertHandler = null;
        }
        if (null != aliyunVodPlayer) {
            aliyunVodPlayer.reset();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
        myapplication.getDRMServer().disconnectCurrentStream();
        networkInfoTimerTask.cancel();
        timer.cancel();
        if (null != animatorSetPMD) {
            animatorSetPMD.cancel();
            animatorSetPMD = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void setLandScapeRequestOrientation() {
        // Maps the display rotation to a fixed landscape request: 90° becomes LANDSCAPE and 270°
        // becomes REVERSE_LANDSCAPE, matching the way the device is held.
        int angle = wm.getDefaultDisplay().getRotation();
        if (angle == Surface.ROTATION_90) {
            CoursePlayerAliTwoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (angle == Surface.ROTATION_270) {
            CoursePlayerAliTwoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hiding and then showing reapplies the per-orientation visibility rules and restarts the
        // auto-hide. The lock is cleared on every rotation.
        if (isPrepared) {
            setLayoutVisibility(View.GONE, false);
            setLayoutVisibility(View.VISIBLE, true);
        }
        ivLock.setSelected(false);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlBelowInfo.setVisibility(View.VISIBLE);
            ivFullscreen.setImageResource(R.mipmap.ic_enlarge);
            backPlayList.setVisibility(View.INVISIBLE);
            videoIdText.setVisibility(View.INVISIBLE);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.562));
            rlPlay.setLayoutParams(lp);

            mybar.setVisibility(View.VISIBLE);

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlBelowInfo.setVisibility(View.GONE);
            ivFullscreen.setImageResource(R.mipmap.ic_narrow);

            mybar.setVisibility(View.GONE);
            backPlayList.setVisibility(View.VISIBLE);
            videoIdText.setVisibility(View.VISIBLE);

            // In landscape the play area is full width and as tall as the stored screen width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth);
            rlPlay.setLayoutParams(lp);

            ZhugeSDK.getInstance().track(CoursePlayerAliTwoActivity.this, "视频打开全屏");
        }
        setSurfaceViewLayout();
    }


    /**
     * 设置控件显隐
     *
     * @param visibility
     */
    private void setLayoutVisibility(int visibility, boolean isDisplay) {
        //视频未就绪时，直接return
        if (aliyunVodPlayer == null || aliyunVodPlayer.getDuration() <= 0) {
            return;
        }

        // Any pending auto-hide is cancelled first. Showing the controls posts a new one for 2 s
        // later; hiding them leaves none.
        playerHandler.removeCallbacks(hidePlayRunnable);
        this.isDisplay = isDisplay;
        if (isDisplay) {
            playerHandler.postDelayed(hidePlayRunnable, 2000);
        }

        // Portrait never shows the lock or volume controls, and only the problem button follows
        // visibility. Landscape shows lock and definition but not problem, and a selected lock
        // turns every other control GONE.
        if (isPortrait()) {
            ivLock.setVisibility(View.GONE);
            volumeLayout.setVisibility(View.GONE);
            tvProblem.setVisibility(visibility);
            llNext.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the previous button's space in the layout, so
            // neighbouring views do not shift.
            llPre.setVisibility(View.INVISIBLE);
        } else {
            ivLock.setVisibility(visibility); //左侧功能Lock
            if (ivLock.isSelected()) {
                visibility = View.GONE;
            }
            //右边侧功能
            volumeLayout.setVisibility(View.GONE);
            tvDefinition.setVisibility(visibility);
            tvProblem.setVisibility(View.GONE);
            llNext.setVisibility(visibility);
            if (visibility == View.GONE) {
                llPre.setVisibility(View.INVISIBLE);
            } else {
                llPre.setVisibility(visibility);
            }
        }

        // Local files never show the definition button, whatever visibility was requested.
        if (isLocalPlay) {
            tvDefinition.setVisibility(View.GONE);
        }

        playerTopLayout.setVisibility(visibility);
        playerBottomLayout.setVisibility(visibility);

        // Applied after both branches, so next and previous end up following visibility in either
        // orientation.
        llNext.setVisibility(visibility);
        if (visibility == View.GONE) {
            llPre.setVisibility(View.INVISIBLE);
        } else {
            llPre.setVisibility(visibility);
        }

        // Hiding or showing the controls also closes any open definition or speed drop-down.
        if (definitionPopWindow != null && definitionPopWindow.isShowing()) {
            definitionPopWindow.dismiss();
        }
        if (speedPopWindow != null && speedPopWindow.isShowing()) {
            speedPopWindow.dismiss();
        }

    }

    private void changePlayStatus() {
        // Local files without a reachable network show a notice and leave playback unchanged.
        // Otherwise the toggle follows the player state: state 3 pauses and shows the centre play
        // icon, and any other state starts playback.
        if (isLocalPlay && !NetworkStateUtils.connectAble(CoursePlayerAliTwoActivity.this)) {
            CommonDialogUtils.showSingleButtonDialoag(CoursePlayerAliTwoActivity.this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegtiveClick() {

                }
            });
            return;
        }

        if (aliyunPlayState == 3) {
            aliyunVodPlayer.pause();
            ivCenterPlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.mipmap.ic_start);
            isVideoPlaying = false;
        } else {
            aliyunVodPlayer.start();
            ivCenterPlay.setVisibility(View.GONE);
            ivPlay.setImageResource(R.mipmap.ic_stop);
            isVideoPlaying = true;
        }
    }

    /**
     * Replaced by a new instance for each item in changeVideo, released and nulled in onDestroy.
     */
    private AliPlayer aliyunVodPlayer;
    private Handler playerHandler;
    private TimerTask timerTask;
    /**
     * Last state reported by onStateChanged; 3 is treated as playing.
     */
    private int aliyunPlayState;
    /**
     * Three-state play intent: null before any pause or definition change, which means autostart;
     * otherwise whether to resume.
     */
    private Boolean isPlaying;
    /**
     * False from player creation or reset until onPrepared. It gates touch input, tick updates,
     * completion handling and speed choices.
     */
    private boolean isPrepared;
    /**
     * Saved resume point for the current item in milliseconds, taken from its seetime.
     */
    private int lastPlayPosition;

    /**
     * 初始化播放进度
     */
    private void initPlayHander() {
        // Handles one tick per second on the main thread. The bar position is the playback
        // position scaled to the bar: with a max of 1000, 150000 ms of a 600000 ms video gives
        // 250. While playing, maxseetime grows by the current rate, so one minute at 1.5X adds 90.
        playerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (aliyunVodPlayer == null) {
                    return;
                }

                int duration = (int) aliyunVodPlayer.getDuration();
                if (duration > 0) {
                    long pos = skbProgress.getMax() * currentPlayPosition / duration;
                    skbProgress.setProgress((int) pos);
                }
                if (isVideoPlaying) {
                    maxseetime += speedArray[currentSpeedIndex] * 1.0f;
                }
                // isFull becomes "1" once watched time exceeds 80% of the duration in seconds: a
                // 600000 ms video gives 600 s and a threshold of 480.
                if (maxseetime > (int) ((duration / 1000) * 0.8)) {
                    isFull = "1";
                } else {
                    isFull = "0";
                }
            }
        };
    }

    private boolean isPortrait() {
        // Anything other than landscape, including an undefined orientation, counts as portrait.
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    // 自动隐藏
    private Runnable hidePlayRunnable = new Runnable() {
        // Posted 2 s after the controls are shown; it hides them without scheduling another hide.
        public void run() {
            setLayoutVisibility(View.GONE, false);
        }
    };

    private void resetHideDelayed() {
        // Called on every touch and click, so the controls stay up for 2 s after the last
        // interaction.
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 2000);
    }

    //滑动
    private float scrollTotalDistance;

    /**
     * Turns touches on the play area into control toggles, play/pause, and seek or volume drags.
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        /**
         * Axis of the current drag: null until the first scroll after touch down, then fixed for
         * the rest of the drag.
         */
        private Boolean isVideo;
        private float scrollCurrentPosition;
        private float scrollCurrentVolume;

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A locked screen ignores drags.
            if (ivLock.isSelected()) {
                return true;
            }
            if (isVideo == null) {
                // The first scroll step picks the axis: a mostly horizontal step seeks, a mostly
                // vertical one changes the volume.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    isVideo = true;
                } else {
                    isVideo = false;
                }
            }

            if (isVideo) {
                parseVideoScroll(distanceX);
            } else {
                parseAudioScroll(distanceY);
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        private void parseVideoScroll(float distanceX) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }

            // distanceX is the previous x minus the current x, so a drag to the right accumulates
            // negative values and moves forward. Three quarters of the display width spans the
            // whole video: a 1920 px display gives 1440 px, so dragging right 144 px in a 600000
            // ms video adds 60000 ms.
            scrollTotalDistance += distanceX;
            float duration = aliyunVodPlayer.getDuration();
            float position = 0;
            position = scrollCurrentPosition - ((scrollTotalDistance * duration) / (wm.getDefaultDisplay().getWidth() * 0.75f));

            // Clamped to the range 0 to duration before seeking, and the bar is moved to match.
            if (position < 0) {
                position = 0;
            } else if (position > duration) {
                position = duration;
            }

            // Seeks on every scroll step, not only when the drag ends.
            aliyunVodPlayer.seekTo((int) position);  //设置播放进度
            playDuration.setText(ParamsUtil.millsecondsToStr((int) position));  //设置时间
            int progress = (int) ((skbProgress.getMax() * position) / duration);
            skbProgress.setProgress(progress);
        }

        private void parseAudioScroll(float distanceY) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            scrollTotalDistance += distanceY;

            // Upward drags give a positive distanceY and raise the volume, and three quarters of
            // the display height spans the full range. With a height of 1080 and a max of 15, an
            // upward drag of 270 px adds 270 × 15 / 810 = 5 steps.
            currentVolume = (int) (scrollCurrentVolume + ((maxVolume * scrollTotalDistance) / (wm.getDefaultDisplay().getHeight() * 0.75f)));
            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            // Setting the bar fires its listener, which applies the new volume to the stream.
            volumeSeekBar.setProgress(currentVolume);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        /**
         * The accumulated distance, the starting position and the starting volume are reset at
         * each touch down, so every drag is measured from where it began.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            scrollTotalDistance = 0;
            scrollCurrentPosition = currentPlayPosition;
            isVideo = null;
            scrollCurrentVolume = currentVolume;
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap toggles play/pause unless the screen is locked, first showing the
            // controls if they are hidden.
            if (ivLock.isSelected())
                return true;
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

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap, one that is not part of a double tap, flips the controls'
            // visibility.
            if (isDisplay) {
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * 获取分辨率宽高
     *
     * @param flag 分辨率标志
     * @return
     */
    private RelativeLayout.LayoutParams getScreenSizeParams(int flag) {
        // Stores the flag, then starts from the play area: portrait uses the stored width and
        // 0.562 of it, and landscape swaps the stored width and height. Index 0 has no percent
        // sign and is returned at that full size.
        currentScreenSizeFlag = flag;
        int width;
        int screenWidth, screenHeight;
        if (isPortrait()) {
            screenWidth = width = this.screenWidth;
            screenHeight = (int) (screenWidth * 0.562);
        } else {
            screenWidth = width = this.screenHeight;
            screenHeight = this.screenWidth;
        }

        int height = screenHeight; //高度

        String screenSizeDesc = screenSizeArray[flag];

        // Percent entries fit the video into the area while keeping its aspect ratio, then scale
        // the result by the percentage.
        if (screenSizeDesc.indexOf("%") > 0) { //分辨率首先自适应屏幕，长和宽以黑边补齐
            // When the player reports a size of 0, the size falls back to 600 by 400.
            int videoWidth = aliyunVodPlayer.getVideoWidth();
            if (videoWidth == 0) {
                videoWidth = 600;
            }
            int videoHeight = aliyunVodPlayer.getVideoHeight();
            if (videoHeight == 0) {
                videoHeight = 400;
            }
            int activeHeight = screenHeight;
            // A video that fits is enlarged by the smaller of the two ratios, and a larger one is
            // shrunk by the larger ratio. For example, 1280×720 into 1080×606 shrinks by about
            // 1.188 to about 1078×606.
            if (videoWidth <= screenWidth && videoHeight <= activeHeight) { //视频宽高都不大于屏幕宽高，则等比放大
                float widthRatio = (float) screenWidth / (float) videoWidth;
                float heightRatio = (float) activeHeight / (float) videoHeight;
                float ratio = Math.min(widthRatio, heightRatio);
                width = (int) Math.ceil((float) videoWidth * ratio);
                height = (int) Math.ceil((float) videoHeight * ratio);
            } else { //否则等比缩小
                float widthRatio = (float) videoWidth / (float) screenWidth;
                float heightRatio = (float) videoHeight / (float) activeHeight;
                float ratio = Math.max(widthRatio, heightRatio);
                width = (int) Math.ceil((float) videoWidth / ratio);
                height = (int) Math.ceil((float) videoHeight / ratio);
            }

            // The digits before the percent sign scale both sides: at 75%, integer division turns
            // 1078×606 into 808×454.
            Integer ratio = ParamsUtil.getInt(screenSizeDesc.substring(0, screenSizeDesc.indexOf("%")));
            width = width * ratio / 100;
            height = height * ratio / 100;

        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);

        return params;
    }

    /**
     * Watched time in seconds for the current item. The tick raises it at the playback rate, and
     * it is sent to the server truncated to an integer.
     */
    private float maxseetime = 0;
    /**
     * "1" after 80% of the video has been watched, else "0"; null until the first tick.
     */
    private String isFull;
    private String mCurrentVideoName = "";
    private String mCurrentExampointId = "";
    /**
     * The last* fields snapshot the outgoing item when a switch begins, so the record saved
     * afterwards describes the video just left rather than the new one.
     */
    private String lastVideoID = "";
    private String lastExampointID = "";
    /**
     * Counts PlayVideoEvents. The first one starts playback without saving, because no item was
     * playing before.
     */
    private int isfirstPlay = 0;
    private int lastSeetime = 0;
    private float lastMaxSeeTime = 0;
    private String lastIsFull = "0";

    /**
     * Plays the item chosen in the list. The outgoing item's id, position, watched time and isFull
     * are snapshotted first; then the event's values replace the current ones and the player is
     * rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayVideoEvent event) {
        Log.i("fzg123", "CoursePlayerAliTwoActivity onEventMainThread");
        int lastVideoIndex = mCurrentVideoIndex;
        lastExampointID = mCurrentExampointId;
        lastVideoID = videoId;
        lastSeetime = currentPlayPosition / 1000;
        lastMaxSeeTime = maxseetime;
        lastIsFull = isFull;
        if (event != null) {
            videoId = event.getVideoID();
            mCurrentExampointId = event.getExampointId();
            mCurrentVideoName = event.getVideoName();
            if (mCurrentVideoName.length() > 15) {
                mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
            }
            videoIdText.setText(mCurrentVideoName);
            mCurrentChapter = event.getChapterItem();

            if (event.getMaxSeetime() != null)
                maxseetime = Float.parseFloat(event.getMaxSeetime());
            else maxseetime = 0;

            if (event.getSeetime() != null)
                lastPlayPosition = Integer.parseInt(event.getSeetime()) * 1000;
            else lastPlayPosition = 0;

            if (event.isLocalPlay()) {
                isLocalPlay = true;
                path = event.getPath();
                tvDefinition.setVisibility(View.GONE);
            } else {
                isLocalPlay = false;
                tvDefinition.setVisibility(View.VISIBLE);
            }

            // 更新mCurrentVideoIndex
            if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0) {
                // Finds the item's index by exampoint id. If several items match, the last one
                // wins; with no match, the old index stays.
                for (int i = 0; i < mCurrentChapter.getSubItems().size(); i++) {
                    if (mCurrentExampointId.equals(mCurrentChapter.getSubItem(i).getExampointId())) {
                        mCurrentVideoIndex = i;
                    }
                }
            }

            changeToNextVideo(true);
            // From the second event on, the previous item is saved and its index and times are
            // sent to the list.
            if (isfirstPlay++ > 0) {
                saveCurrentVideoRecord(false);
                EventBus.getDefault().post(new UpSeeTimeEvent(lastVideoIndex, lastMaxSeeTime, lastSeetime));
            }
        }
    }

    private void saveCurrentVideoRecord(boolean isSelf) {
        // isSelf true sends the current item's id, its position in seconds, its truncated watched
        // time and isFull; it is used when leaving. false sends the last* snapshot and is used
        // after a switch. A response whose state code maps to "9" opens the logout dialog. Only
        // the snapshot branch shows a toast on a network error.
        if (isSelf) {

            NetworkRequestAPI.saveCourseVideoStudentRecord(this, mCurrentExampointId, String.valueOf(currentPlayPosition / 1000),
                    String.valueOf((int) maxseetime), isFull, new MyStringCallback() {
                        @Override
                        public void onBefore(int requestCode) {

                        }

                        @Override
                        public void onAfter(int requestCode) {

                        }

                        @Override
                        public void onSuccess(int requestCode, String result) {
                            try {
                                JSONObject baseResult = new JSONObject(result);
                                String stateCode = baseResult.getString("stateCode");
                                String message = baseResult.getString("message");
                                if (!"success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, CoursePlayerAliTwoActivity.this))) {
                                    if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, CoursePlayerAliTwoActivity.this))) {
                                        CommonDialogUtils.CreateLoginOutDialog(CoursePlayerAliTwoActivity.this, message);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(int requestCode, String errorinfo) {

                        }
                    });
        } else {
            NetworkRequestAPI.saveCourseVideoStudentRecord(this, lastExampointID, String.valueOf(lastSeetime),
                    String.valueOf((int) lastMaxSeeTime), lastIsFull, new MyStringCallback() {
                        @Override
                        public void onBefore(int requestCode) {

                        }

                        @Override
                        public void onAfter(int requestCode) {

                        }

                        @Override
                        public void onSuccess(int requestCode, String result) {
                            try {
                                JSONObject baseResult = new JSONObject(result);
                                String stateCode = baseResult.getString("stateCode");
                                String message = baseResult.getString("message");
                                if (!"success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, CoursePlayerAliTwoActivity.this))) {
                                    if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, CoursePlayerAliTwoActivity.this))) {
                                        CommonDialogUtils.CreateLoginOutDialog(CoursePlayerAliTwoActivity.this, message);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(int requestCode, String errorinfo) {
                            ToastUtils.showShort(CoursePlayerAliTwoActivity.this, errorinfo);
                        }
                    });
        }
    }


    private void changeToNextVideo(boolean isAutoPlay) {
        changeVideo(0, isAutoPlay);
    }

    /**
     * Prepares the item now held in videoId and path. It blocks ticks and input, shows the
     * spinner, zeroes positions, and replaces the player with a new one. An online item on mobile
     * data waits for the user to confirm; a local item is prepared only when a network is
     * reachable, and otherwise a notice is shown.
     */
    private void changeVideo(int subindex, final boolean isAutoPlay) {
        isPrepared = false;

        setLayoutVisibility(View.GONE, false);
        ivCenterPlay.setVisibility(View.GONE);
        bufferProgressBar.setVisibility(View.VISIBLE);
        currentPosition = currentPlayPosition = 0;

        // The tick is cancelled here and scheduled again by onPrepared.
        if (null != timerTask) {
            timerTask.cancel();
        }
        // The old player is fully released and a new one created. initPlayInfo sets only the
        // error, completion, size and info listeners, so the surface and the remaining listeners
        // are attached here.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.pause();
            aliyunVodPlayer.stop();
            aliyunVodPlayer.reset();

            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
            initPlayInfo();//初始化播放信息

            aliyunVodPlayer.setDisplay(surfaceHolder);
            aliyunVodPlayer.setOnLoadingStatusListener(this);
            aliyunVodPlayer.setOnInfoListener(this);
            aliyunVodPlayer.setOnPreparedListener(this);
        }

        myapplication.getDRMServer().reset();//DRM重置

        if (!isLocalPlay) {
            if (NetworkStateUtils.isWifi(this)) {
                try {
                    aliyunVodPlayer.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonDialogUtils.showDoubleButtonDialoag(this, "当前为移动网络，是否继续播放？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                        try {
                            aliyunVodPlayer.prepare();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNegtiveClick() {
                        CoursePlayerAliTwoActivity.this.finish();
                    }
                });
            }
        } else {
            if (!NetworkStateUtils.connectAble(CoursePlayerAliTwoActivity.this)) {
                CommonDialogUtils.showSingleButtonDialoag(CoursePlayerAliTwoActivity.this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {

                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                });
            } else {
                try {
                    aliyunVodPlayer.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initPlayInfo() {
        // Creates a fresh player and clears isPrepared. The hardware volume keys are tied to the
        // music stream, the same stream the volume bar controls.
        isPrepared = false;
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        aliyunVodPlayer.reset();
        aliyunVodPlayer.setOnErrorListener(this);
        aliyunVodPlayer.setOnCompletionListener(this);
        aliyunVodPlayer.setOnVideoSizeChangedListener(this);
        aliyunVodPlayer.setOnInfoListener(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    private int getMaxValue(int c1, int c2, int c3) {
        // Returns the argument that is strictly greater than both others, so (3, 7, 5) gives 7.
        int max = 0;
        if (c1 > c2 && c1 > c3) {
            max = c1;
        } else if (c2 > c1 && c2 > c3) {
            max = c2;
        } else if (c3 > c1 && c3 > c2) {
            max = c3;
        }
        return max;
    }
}
