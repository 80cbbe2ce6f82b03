/*
 * Plays lesson videos in an inline or landscape player, either online by video id or from a local
 * DRM file path, through a player that is rebuilt for every video. The video list fragment drives
 * it over EventBus: a PlayVideoEventMessage tears down the old player, builds a new one and
 * prepares it asynchronously, and onPrepared starts playback and seeks to the saved position.
 * Next, previous and record-saving requests go back out as events. A one-second timer task posts
 * to playerHandler to refresh the progress bar and count watched seconds, and a 600 ms task polls
 * connectivity to pause or resume playback. Touch gestures seek or change volume, and the overlay
 * controls hide 2 seconds after the last interaction.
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
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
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

import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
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
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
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

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Description: 视频播放界面
 */

public class VideoPlayActivity extends BaseWithNoSystemBarColorActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnInfoListener, SurfaceHolder.Callback, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnPreparedListener {

    TextView videoDuration;
    TextView playDuration;
    TextView videoIdText;
    SeekBar skbProgress;
    VerticalSeekBar volumeSeekBar;
    SurfaceView playerSurfaceView;
    RelativeLayout rlPlay;
    LinearLayout volumeLayout;
    TextView subtitleText;
    ImageView ivPlay;
    ImageView ivLock;
    ImageView backPlayList;
    ProgressBar bufferProgressBar;
    TextView tvSpeedPlay;
    TextView tvDefinition;
    TextView tvNext;
    TextView tvPre;
    TextView tvNextBottom, tvPreBottom;
    ImageView ivTopMenu;
    ImageView ivFullscreen;
    ImageView ivAudioBg;
    TextView tvPmd;
    MytitleBar mybar;
    LinearLayout llPmd;
    LinearLayout playerTopLayout;
    LinearLayout playerBottomLayout;
    ImageView ivCenterPlay;
    ImageView ivDownloadPlay;
    ImageView ivExamBg;
    ImageView ivTopAudio;
    /*IJKPlayer*/
    private Myapplication myapplication;
    /**
     * Replaced in surfaceCreated; startPlayVideo and the exam-change handler attach it to each
     * newly built player.
     */
    private SurfaceHolder surfaceHolder;
    private PopupWindow definitionPopWindow;
    /**
     * Released and rebuilt through initPlayInfo on every video switch and exam change; set to null
     * only in onDestroy.
     */
    private DWIjkMediaPlayer player;
    /**
     * The one-second progress tick. It is cancelled before a new one is scheduled, so only one
     * tick runs on the shared timer.
     */
    private TimerTask timerTask;
    /**
     * Three states: null means no choice has been recorded yet, so onPrepared starts playback;
     * true or false is recorded by onPause or before a definition change and decides whether
     * playback resumes.
     */
    private Boolean isPlaying;
    /**
     * True from onPrepared until the next teardown. Touches, timer ticks, completion, resume and
     * seeking all check it.
     */
    private boolean isPrepared;
    /**
     * Whether the overlay controls are currently shown; only setLayoutVisibility writes it.
     */
    private boolean isDisplay = false;
    private boolean isLocalPlay = false;
    /**
     * A single timer thread shared by the network poll and the progress tick.
     */
    private Timer timer = new Timer();
    /**
     * Written by the network poll on the timer thread. While it is false, the progress bar ignores
     * drags unless the video is local.
     */
    private boolean networkConnected = true;
    private String videoId;
    private String path;
    private GestureDetector detector;
    private int screenWidth;
    private int screenHeight;
    /**
     * Scroll distance added up since the last onDown; both the horizontal seek gesture and the
     * vertical volume gesture use it.
     */
    private float scrollTotalDistance;
    private int maxVolume;
    private int currentVolume;
    private AudioManager audioManager;
    /**
     * Definition requested from the SDK for online videos; it changes when the user picks an entry
     * in the definition popup.
     */
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;
    private String[] definitionArray;
    private Map<String, Integer> definitionMap;
    /**
     * Last position in milliseconds read by the progress tick; saveCurrentVideoRecord reports it
     * in whole seconds.
     */
    private int currentPlayPosition;
    private NetworkStatus currentNetworkStatus;
    private ConnectivityManager cm;
    private WindowManager wm;
    private TimerTask networkInfoTimerTask;
    /**
     * Stored by getScreenSizeParams, but it does not affect the size that method computes.
     */
    private int currentScreenSizeFlag = 1;
    private final String[] speedArrayStr = new String[]{"0.8X", "1.0X", "1.2X", "1.5X", "2.0X"};
    // IMPORTANT : currentSpeedIndex value same as speedArray index
    private final float[] speedArray = new float[]{0.8f, 1.0f, 1.2f, 1.5f, 2.0f};
    private float currentSpeed = 1.0f;
    /**
     * Index into both speedArray and speedArrayStr. It starts at 1, which is 1.0X.
     */
    private int currentSpeedIndex = 1;
    private int currentDefinitionIndex = 1;
    /**
     * Whether the watched-time counter in the progress tick should advance.
     */
    private boolean isVideoPlaying = false;
    /**
     * Set when onPause arrives before the player is prepared; onResume then clears it and starts
     * playback if preparation has finished by then.
     */
    private boolean isFreeze = false;
    private boolean isSurfaceDestroy = false;
    private boolean isAudio = false;
    /**
     * Set when the user leaves with back. It makes onPause pause playback and makes
     * surfaceDestroyed stop and reset the player.
     */
    private boolean isAcitveBack = false;
    /**
     * True between onPause and onResume; it stops the Wi-Fi handler from resuming playback while
     * the screen is hidden.
     */
    private boolean isInBackground = false;
    /**
     * Resume position in milliseconds. startPlayVideo fills it from seconds, surfaceDestroyed and
     * definition changes save into it, and onPrepared seeks to it.
     */
    int currentPosition;
    /**
     * Progress-bar listener. It maps bar progress to milliseconds while dragging and seeks only
     * when the finger lifts.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Target position in milliseconds computed during the drag and used on release.
        int progress = 0;

        @Override
        public void onProgressChanged(SeekBar arg0, int progress,
                                      boolean fromUser) {
            if (networkConnected || isLocalPlay) {
                // Example: with a bar max of 100 and a 600000 ms video, progress 25 gives 25 *
                // 600000 / 100 = 150000 ms, shown as the played time.
                this.progress = (int) (progress * player.getDuration() / arg0.getMax());
                playDuration.setText(ParamsUtil.millsecondsToStr(this.progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
            // Stops the auto-hide so the controls stay up while dragging.
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar arg0) {
            if (networkConnected || isLocalPlay) {
                // Seeks once on release, not on every move, and then re-arms the 2-second hide.
                player.seekTo(progress);
                playerHandler.postDelayed(hidePlayRunnable, 2000);
            }
        }

    };
    private Handler playerHandler;

    /**
     * Volume-bar listener. The bar's max is set to the stream's max volume, so progress is used
     * directly as the volume index.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // The flags value 0 changes the music stream volume without showing the system volume
            // panel.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            currentVolume = progress;
            volumeSeekBar.setProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            playerHandler.postDelayed(hidePlayRunnable, 2000);
        }
    };
    /**
     * Counted watched seconds, seeded from the play event and advanced by the progress tick.
     * saveCurrentVideoRecord reports it and it decides isFull.
     */
    private float maxseetime = 0;
    /**
     * Player errors are posted here so the toast is shown on the thread that created this handler.
     */
    private Handler alertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToastUtils.showShort(VideoPlayActivity.this, "视频异常，无法播放。");
            super.handleMessage(msg);
        }
    };
    private boolean isInitNetworkTimerTask = false;
    private VideoListFragment videoListFragment;
    private RelativeLayout.LayoutParams lpPmd;

    /**
     * Marquee animation for tvPmd, built in initPMD and started by each DanMuEvent.
     */
    AnimatorSet animatorSetPMD;
    private boolean isSetCanceled;

    /**
     * Course and stage ids read from the launching intent and passed to the list fragment and the
     * download screen.
     */
    private String mCourseId;

    private String mStageId;


    /**
     * 开启当前活动
     *
     * @param context 上下文对象
     * @param courseId 课程id
     * @param stageId  阶段id
     */
    public static void start(Context context, String courseId, String stageId) {
        // The extra keys must match the ones onCreate reads.
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("stageId", stageId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageId");
        }
        super.onCreate(savedInstanceState);
        wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        detector = new GestureDetector(this, new MyGesture());

        myapplication = (Myapplication) getApplication();
        // Resets the DRM server before any player is created for this screen.
        myapplication.getDRMServer().reset();
        setContentView(R.layout.activity_video_play);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar));

        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        // Inline player height is 0.562 of the width, close to 16:9; a 1080 px wide screen gives a
        // height of 606 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, (int) ((double) screenWidth * 0.562));
        rlPlay.setLayoutParams(layoutParams);

        // Order matters: the network poll starts with no delay and may call startPlayerTimerTask,
        // which returns early unless playerHandler already exists.
        initPlayHander();

        initPlayInfo();

        initNetworkTimerTask();
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        // The list fragment selects videos and posts the play, state and exam events handled
        // below.
        videoListFragment = VideoListFragment.newInstance(mCourseId, mStageId);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, videoListFragment).commit();
        // Touches are swallowed until the video is prepared. After that, each touch restarts the
        // 2-second hide before it goes to the gesture detector.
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

        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(
                ParamsUtil.millsecondsToStr(
                        0));
        // The volume bar uses the music stream's own scale, 0 to maxVolume.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setThumbOffset(2);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        skbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // Registering the callback means surfaceCreated attaches the display and prepares
        // whichever player exists at that moment.
        surfaceHolder = playerSurfaceView.getHolder();
        surfaceHolder.setFormat(PixelFormat.RGBA_8888);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);

        // The marquee animator must exist before a DanMuEvent arrives, because that handler calls
        // start on it.
        initPMD();
        ivLock.setSelected(false);
        // Register this activity with EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        // The title-bar back button saves the record as a final save (flag true), asks the course
        // screen to refresh, and closes this screen.
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                saveCurrentVideoRecord(true);
                sendRefresh();
                finish();
                ActivityManager.getInstance().killActivity(VideoPlayActivity.this);
            }

            @Override
            public void onRightClick(View v) {
                CfaDownloadActivity.start(VideoPlayActivity.this, mCourseId, mStageId);
            }

            @Override
            public void onClose(View v) {

            }
        });
    }

    /**
     * Each click first restarts the 2-second auto-hide, then the action is chosen by view id.
     */
    public void OnClick(View view) {
        resetHideDelayed();
        switch (view.getId()) {
            case R.id.backPlayList:
                // In portrait, back leaves the screen. In landscape, it only returns to portrait
                // and restores the inline 0.562 height.
                if (isPortrait()) {
                    saveCurrentVideoRecord(true);
                    sendRefresh();
                    VideoPlayActivity.this.finish();
                    // finish() does not run onPause right away, so setting the flag after it still
                    // reaches onPause and surfaceDestroyed.
                    isAcitveBack = true;
                    ActivityManager.getInstance().killActivity(VideoPlayActivity.this);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(screenWidth, (int) ((double) screenWidth * 0.562));
                    rlPlay.setLayoutParams(layoutParams1);
                }
                break;
            case R.id.iv_center_play:
            case R.id.iv_play:
                changePlayStatus();
                break;
            case R.id.tv_definition:
                showDefinitionPopWindow();
                break;
            case R.id.tv_speed_play:
                // Speeds cycle forward and wrap: from index 4 (2.0X) the next tap goes to index 0
                // (0.8X).
                if (currentSpeedIndex < speedArray.length - 1) {
                    currentSpeedIndex++;
                } else {
                    currentSpeedIndex = 0;
                }
                player.setSpeed(speedArray[currentSpeedIndex]);
                tvSpeedPlay.setText(speedArrayStr[currentSpeedIndex]);
                // The chosen speed is also sent to the two analytics SDKs in use.
                JSONObject jsonAttr = new JSONObject();
                try {
                    jsonAttr.put("倍速值", speedArray[currentSpeedIndex]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(this, "切换倍速" ,jsonAttr);
                Map<String, String> map = new HashMap<>();
                map.put("coursePalySpeed", speedArrayStr[currentSpeedIndex]);
                MobclickAgent.onEvent(this, "myCourse_wach", map);
                break;
            case R.id.iv_fullscreen:
                if (isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // Landscape height is the portrait screen width; on a 1080x1920 screen the
                    // player becomes full width by 1080 px tall.
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth);
                    rlPlay.setLayoutParams(layoutParams1);
                    ZhugeSDK.getInstance().track(VideoPlayActivity.this,"视频打开全屏");
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(screenWidth, (int) ((double) screenWidth * 0.562));
                    rlPlay.setLayoutParams(layoutParams1);
                }
                break;
            case R.id.tv_next:
            case R.id.tv_next_bottom:
                playNext();
                ZhugeSDK.getInstance().track(this, "考点快捷切换");
                break;
            case R.id.tv_pre:
            case R.id.tv_pre_bottom:

                playPre();
                ZhugeSDK.getInstance().track(this, "考点快捷切换");
                break;
            case R.id.iv_top_audio:
                // Only shows or hides the audio background image; playback itself is unchanged.
                if (isAudio) {
                    isAudio = false;
                    ivAudioBg.setVisibility(View.GONE);
                } else {
                    isAudio = true;
                    ivAudioBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_lock:

                // Locking hides every control except the lock icon. Unlocking shows the controls
                // and arms the auto-hide.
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
            case R.id.iv_top_menu:
                setLayoutVisibility(View.GONE, false);
                break;
        }
    }

    /**
     * The handler runs on the main thread once per tick. It reads the player position, moves the
     * progress bar and played-time text, and updates the watched counter and the isFull flag.
     */
    private void initPlayHander() {
        playerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (player == null) {
                    return;
                }
                currentPlayPosition = (int) player.getCurrentPosition();
                int duration = (int) player.getDuration();

                if (duration > 0) {
                    // Example: with a bar max of 100, position 30000 and duration 120000, progress
                    // becomes 25.
                    long pos = skbProgress.getMax() * currentPlayPosition / duration;
                    playDuration.setText(ParamsUtil.millsecondsToStr((int) player.getCurrentPosition()));
                    skbProgress.setProgress((int) pos);
                }
                if (isVideoPlaying) {
                    // Each tick adds the current speed, so one wall-clock second at 1.5X counts as
                    // 1.5 watched seconds.
                    maxseetime = maxseetime + speedArray[currentSpeedIndex] * 1;
                }
                // Duration is turned into whole seconds before the 80% threshold. A 600000 ms
                // video gives 480, so isFull becomes "1" once the counter passes 480.
                if (maxseetime > (int) ((double) (duration / 1000) * 0.8)) {
                    isFull = "1";
                } else {
                    isFull = "0";
                }
            }
        };
    }

    /**
     * Cancels any pending hide and schedules a new one 2 seconds from now.
     */
    private void resetHideDelayed() {
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 2000);
    }

    /*init*/
    private void initPlayInfo() {
        // Builds a fresh player with its error, completion, size and info listeners and the DRM
        // port. The caller must release the old player first and then attach the display and the
        // buffering and prepared listeners.
        isPrepared = false;
        // new player
        player = new DWIjkMediaPlayer();
        player.reset();

        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);
        player.setDRMServerPort(myapplication.getDrmServerPort());

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Polls connectivity every 600 ms on the timer thread, starting immediately.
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
     * Called from onPrepared. The task sends a tick only while prepared and while the handler
     * exists, so ticks stop on their own after teardown.
     */
    private synchronized void initTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Handler handler = playerHandler;
                if (!isPrepared || handler == null) {
                    return;
                }
                handler.sendEmptyMessage(0);
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Same tick, restarted by the network poll when a connection appears. Both schedulers lock the
     * activity, as onDestroy does, and this one does nothing once onDestroy has cleared the
     * handler.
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
                Handler handler = playerHandler;
                if (!isPrepared || handler == null) {
                    return;
                }
                handler.sendEmptyMessage(0);
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Centers the surface using the size for the current orientation.
     */
    private void setSurfaceViewLayout() {
        RelativeLayout.LayoutParams lp = getScreenSizeParams(currentScreenSizeFlag);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        playerSurfaceView.setLayoutParams(lp);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Message msg = new Message();
        msg.what = what;
        if (alertHandler != null) {
            alertHandler.sendMessage(msg);
        }
        return false;
    }

    /**
     * Three sequential translationX animations: the text holds at about 0 for 20 s, slides to
     * -3000 over 12 s, then to -100000 over 8 s.
     */
    private void initPMD() {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(tvPmd, "translationX", -0.001f).setDuration(20000);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(tvPmd, "translationX", -3000f).setDuration(12000);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(tvPmd, "translationX", -100000f).setDuration(8000);
        animatorSetPMD = new AnimatorSet();
        animatorSetPMD.playSequentially(anim1, anim2, anim3);
        animatorSetPMD.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isSetCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After a natural end, pmdTemp picks the next row: 1 is centered, 2 is bottom, 3
                // is top, then the cycle repeats.
                if (!isSetCanceled) {
                    pmdTemp += 1;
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
                    animatorSetPMD.start();
                    llPmd.setLayoutParams(lpPmd);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // A fresh start clears any earlier cancel, so later natural ends restart the loop
                // again.
                super.onAnimationStart(animation);
                isSetCanceled = false;
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (isPrepared) {
            playNext();
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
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

    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        try {
            surfaceHolder = arg0;
            if (player != null) {
                player.setOnBufferingUpdateListener(this);
                player.setOnInfoListener(this);
                player.setOnPreparedListener(this);
                player.setDisplay(arg0);
                player.setScreenOnWhilePlaying(true);
                if (isLocalPlay) {
                    player.setDRMVideoPath(path, this);
                }
                myapplication.getDRMServer().reset();
                player.prepareAsync();
            }
        } catch (Exception e) {
            Log.e("videoPlayer", "error", e);
        }
        Log.i("videoPlayer", "surface created");
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        arg0.setFixedSize(arg2, arg3);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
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

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        skbProgress.setSecondaryProgress(percent);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        initTimerTask();
        isPrepared = true;
        player.setSpeed(speedArray[currentSpeedIndex]);

        if (!isFreeze) {
            if (isPlaying == null || isPlaying) {
                player.start();
                ivPlay.setImageResource(R.mipmap.ic_stop);
                isVideoPlaying = true;
            }
        }
        // Resume rule: if less than 2 s remain, playback restarts from 0. With duration 300000,
        // saved 299000 seeks to 0, and saved 120000 seeks to 120000.
        if (!isLocalPlay) {
            if (currentPosition > 0) {
                int duration = (int) player.getDuration() - currentPosition;
                if (duration >= 0 && duration <= 2000) {
                    player.seekTo(0);
                } else {
                    player.seekTo(currentPosition);
                }
            }
        } else {
            if (currentPosition > 0) {
                int duration = (int) player.getDuration() - currentPosition;
                if (duration >= 0 && duration <= 2000) {
                    player.seekTo(0);
                } else {
                    player.seekTo(currentPosition);
                }
            }
        }
        // The definitions offered by the SDK for this video; the definition popup reads this map.
        definitionMap = player.getDefinitions();
        bufferProgressBar.setVisibility(View.GONE);

        setSurfaceViewLayout();
        videoDuration.setText(ParamsUtil.millsecondsToStr((int) player.getDuration()));
    }


    /**
     * Switches to a new video. The old player is disconnected from the DRM stream, paused,
     * stopped, reset and released. A new one is built and given a source, and then prepared;
     * online videos on mobile data wait for the user to confirm.
     */
    private void startPlayVideo(boolean isLocalPlay,
                                final String videoId, String path, int playPosition,String videoName,float max) {
        this.isLocalPlay = isLocalPlay;
        this.videoId = videoId;
        this.path = path;
        // The event gives the position in seconds; the player works in milliseconds, so 95 becomes
        // 95000.
        currentPosition = playPosition * 1000;
        maxseetime=max;
        isPrepared = false;
        // Clearing the recorded choice lets onPrepared start the new video automatically.
        isPlaying = null;
        String showName;
        // Names longer than 15 characters are cut to 15 and followed by "..."; a 20-character name
        // shows its first 15.
        if(videoName.length()>15){
            showName=videoName.substring(0,15)+"...";
        }else{
            showName=videoName;
        }
        videoIdText.setText(showName);

        bufferProgressBar.setVisibility(View.VISIBLE);
        ivCenterPlay.setVisibility(View.GONE);
        // Stops ticks for the old player before it is torn down.
        if (timerTask != null)
            timerTask.cancel();
        if (player != null) {
            myapplication.getDRMServer().disconnectCurrentStream();
            player.pause();
            player.stop();
            player.reset();
            player.release();

            player = null;

            initPlayInfo();

            player.setDisplay(surfaceHolder);
            player.setOnBufferingUpdateListener(this);
            player.setOnInfoListener(this);
            player.setOnPreparedListener(this);
            player.setScreenOnWhilePlaying(true);
        }

        if (!isLocalPlay) {
            player.setDefaultDefinition(defaultDefinition);
            player.setVideoPlayInfo(this.videoId, "YOUR_CC_USER_ID",
                    "YOUR_CC_API_KEY", this);
            tvDefinition.setVisibility(View.VISIBLE);
        } else {
            try {
                player.setDRMVideoPath(this.path, this);
                ToastUtils.showShort(this, "播放本地视频");
            } catch (IOException e) {
                e.printStackTrace();
            }
            tvDefinition.setVisibility(View.GONE);
        }
        myapplication.getDRMServer().reset();

        // Online video prepares at once on Wi-Fi; on mobile data it waits for the dialog, and
        // declining closes the screen.
        if (!isLocalPlay) {
            if (!NetworkStateUtils.isWifi(this)) {
                CommonDialogUtils.showDoubleButtonDialoag(this, "当前为移动网络，是否继续播放？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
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
        } else {
            // Without any connection, a local video is not prepared here. A later Wi-Fi report
            // from the poll prepares it.
            if (!NetworkStateUtils.connectAble(VideoPlayActivity.this)) {
                CommonDialogUtils.showSingleButtonDialoag(VideoPlayActivity.this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {

                    }

                    @Override
                    public void onNegtiveClick() {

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
     * 视频列表fragemnt和activity交互
     *
     * @param playEvent 实体类，存放视频的有关信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayVideoEventMessage playEvent) {
        // The record for the current video is saved as a non-final save before the switch
        // overwrites the position fields.
        if (playEvent != null) {
            ivExamBg.setVisibility(View.GONE);
            saveCurrentVideoRecord(false);
            startPlayVideo(playEvent.isLocalPlay(), playEvent.getVideoId(), playEvent.getVideoPath(), playEvent.getPlaypass(),playEvent.getVideoName(),playEvent.getMaxseetime());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DanMuEvent event) {
        // Empty text is ignored; otherwise the marquee text is replaced and the animation restarts
        // from the top of its sequence.
        if (event != null) {
            if (!"".equals(event.getDanmu())) {
                tvPmd.setText(event.getDanmu());
                animatorSetPMD.start();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeStateEvent changeStateEvent) {
        // "1" targets the bottom next button and "0" the bottom previous button. An unavailable
        // button is made non-clickable and greyed.
        if (changeStateEvent != null) {
            if ("1".equals(changeStateEvent.getProOrNext())) {
                if (changeStateEvent.isAvailable()) {
                    tvNextBottom.setClickable(true);
                    tvNextBottom.setBackgroundColor(getResources().getColor(R.color.btn_normal));
                } else {
                    tvNextBottom.setClickable(false);
                    tvNextBottom.setBackgroundColor(getResources().getColor(R.color.dividing_line));
                }
            } else if ("0".equals(changeStateEvent.getProOrNext())) {
                if (changeStateEvent.isAvailable()) {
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
    public void onEventMainThread(ChangeExamEvent changeExamEvent) {
        // Returns to portrait, shows the exam background and replaces the player with an
        // unprepared one. No new video is prepared here.
        if (changeExamEvent != null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(screenWidth, (int) ((double) screenWidth * 0.562));
            rlPlay.setLayoutParams(layoutParams1);
            ivExamBg.setVisibility(View.VISIBLE);
            isPrepared = false;
            isVideoPlaying = false;
            if (player != null) {
                myapplication.getDRMServer().disconnectCurrentStream();
                player.pause();
                player.stop();
                player.reset();
                player.release();

                player = null;

                initPlayInfo();

                player.setDisplay(surfaceHolder);
                player.setOnBufferingUpdateListener(this);
                player.setOnInfoListener(this);
                player.setOnPreparedListener(this);
                player.setScreenOnWhilePlaying(true);
            }
        }
    }

    /**
     * Portrait uses the full width at 0.562 height. Landscape swaps the screen size measured in
     * onCreate, so 1080x1920 becomes 1920x1080.
     */
    private RelativeLayout.LayoutParams getScreenSizeParams(int flag) {
        currentScreenSizeFlag = flag;
        int layout_width;
        int layout_height;
        if (isPortrait()) {
            layout_width = screenWidth;
            layout_height = (int) ((double) layout_width * 0.562);
        } else {
            layout_width = screenHeight;
            layout_height = screenWidth;
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                layout_width, layout_height);
        return lp;
    }

    /**
     * Anything other than landscape, including an undefined orientation, counts as portrait.
     */
    private boolean isPortrait() {
        Configuration mConfiguration = getApplicationContext().getResources()
                .getConfiguration(); // 获取设置的配置信息
        int orientation = mConfiguration.orientation; // 获取屏幕方向
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        } else {
            return true;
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

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ivFullscreen.setImageResource(R.mipmap.ic_enlarge);
            mybar.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ivFullscreen.setImageResource(R.mipmap.ic_narrow);
            mybar.setVisibility(View.GONE);
        }
        setSurfaceViewLayout();
    }

    /**
     * Last reported connection state, so the poll reacts only when it changes.
     */
    enum NetworkStatus {
        WIFI, MOBILEWEB, NETLESS,
    }

    //手势
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        private float scrollCurrentPosition;
        private float scrollCurrentVolume;
        private Boolean isVideo;

        @Override
        public boolean onDown(MotionEvent e) {
            scrollTotalDistance = 0;
            isVideo = null;
            scrollCurrentPosition = player.getCurrentPosition();
            scrollCurrentVolume = currentVolume;
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (ivLock.isSelected()) {
                return true;
            }
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            changePlayStatus();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (isDisplay) {

                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            if (ivLock.isSelected()) {
                return true;
            }
            if (isVideo == null) {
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

        /**
         * distanceX is the previous x minus the current x, so a swipe to the right adds negative
         * distance and moves forward. Dragging across 75% of the display width covers the whole
         * duration.
         */
        private void parseVideoScroll(float distanceX) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            scrollTotalDistance += distanceX;
            float duration = player.getDuration();
            // Example: a 1920 px wide display gives 1440 px. For a 600000 ms video, a total of
            // -144 px gives -60000, which is 60 s forward.
            float movePosition = scrollTotalDistance * duration
                    / (wm.getDefaultDisplay().getWidth() * 0.75f);
            float currentPosition = scrollCurrentPosition - movePosition;
            if (currentPosition < 0) {
                currentPosition = 0;
            } else if (currentPosition > duration) {
                currentPosition = duration;
            }
            // Seeks on every scroll event; the result is clamped to the range 0 to duration.
            player.seekTo((int) currentPosition);
            playDuration.setText(ParamsUtil.millsecondsToStr((int) currentPosition));
            int progress = (int) (skbProgress.getMax() * currentPosition / duration);
            skbProgress.setProgress(progress);
        }

        /**
         * distanceY is positive when the finger moves up, so upward drags raise the volume.
         * Dragging across 75% of the display height covers the full range.
         */
        private void parseAudioScroll(float distanceY) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            volumeLayout.setVisibility(View.VISIBLE);
            scrollTotalDistance += distanceY;
            // Example: with maxVolume 15 and a 1080 px display height, the full range is 810 px,
            // so 270 px up adds 5 steps.
            float moveVolume = maxVolume * scrollTotalDistance / (wm.getDefaultDisplay().getHeight() * 0.75f);
            currentVolume = (int) (scrollCurrentVolume + moveVolume);
            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            // Setting the bar's progress fires its listener, which writes the system volume.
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

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }
    }

    /*解析网络链接*/
    private void parseNetworkInfo() {
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                if (currentNetworkStatus == null
                        || currentNetworkStatus != NetworkStatus.WIFI) {
                    currentNetworkStatus = NetworkStatus.WIFI;
                    showWifiToast();
                } else {
                    return;
                }
            } else {
                if (currentNetworkStatus == null
                        || currentNetworkStatus != NetworkStatus.MOBILEWEB) {
                    currentNetworkStatus = NetworkStatus.MOBILEWEB;
                    showMobileDialog();
                } else {
                    return;
                }
            }
            startPlayerTimerTask();
            networkConnected = true;
        } else {
            if (currentNetworkStatus == null
                    || currentNetworkStatus != NetworkStatus.NETLESS) {
                currentNetworkStatus = NetworkStatus.NETLESS;
                showNetlessToast();
            } else {
                return;
            }
            if (timerTask != null)
                timerTask.cancel();
            networkConnected = false;
        }
    }

    /**
     * Counts natural marquee ends; modulo 3 it picks the marquee row.
     */
    private int pmdTemp = 0;
    /**
     * Counts Wi-Fi reports; the first one comes from the poll's immediate first run.
     */
    private int isFirstIntoActivity = 0;

    private void showWifiToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first Wi-Fi report, at screen start, shows no toast and does not start
                // playback. Later switches to Wi-Fi show the toast and resume a prepared video
                // that the user has not paused, while the screen is in the foreground.
                if (isFirstIntoActivity > 0) {
                    Toast.makeText(getApplicationContext(), "已切换至wifi", Toast.LENGTH_SHORT)
                            .show();
                    if (player != null && isPrepared && !isInBackground
                            && ivCenterPlay.getVisibility() != View.VISIBLE) {
                        player.start();
                        ivPlay.setImageResource(R.mipmap.ic_stop);
                        isVideoPlaying = true;
                    }
                }
                isFirstIntoActivity += 1;
                // Local playback is prepared again on every Wi-Fi report, including when
                // startPlayVideo skipped preparing while offline.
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

    /**
     * Only an online video that is currently playing is paused; then the user is asked whether to
     * continue on mobile data.
     */
    private void showMobileDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (player != null && isVideoPlaying && !isLocalPlay) {
                    if (player != null) {
                        player.pause();
                        isVideoPlaying = false;
                    }
                    CommonDialogUtils.showDoubleButtonDialoag(VideoPlayActivity.this, "当前为移动网络，是否继续播放？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                        @Override
                        public void onPositiveClick() {
                            if (player != null) {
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
     * Pauses any player, arms the control hide and shows a message that depends on whether the
     * video is online or local.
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
                String showMessage = "";
                if (!isLocalPlay) {
                    showMessage = "当前无网络信号，无法播放";
                } else {
                    showMessage = "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量";
                }
                CommonDialogUtils.showSingleButtonDialoag(VideoPlayActivity.this, showMessage, "系统提示", new CommonDialogUtils.ButtonOnClick() {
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
     * Does nothing until the player reports a positive duration. While locked, the lock icon
     * follows the requested visibility but every other control is forced to GONE.
     */
    private void setLayoutVisibility(int visible, boolean isDisplay) {
        if (player == null || player.getDuration() <= 0) {
            return;
        }
        playerHandler.removeCallbacks(hidePlayRunnable);
        this.isDisplay = isDisplay;
        if (isDisplay) {
            playerHandler.postDelayed(hidePlayRunnable, 2000);
        }
        RelativeLayout.LayoutParams lp;
        // Portrait hides the landscape-only controls and centers the lock vertically. Landscape
        // places the lock below the previous button and shows the full control set.
        if (isPortrait()) {
            ivLock.setVisibility(visible);
            if (ivLock.isSelected()) {
                visible = View.GONE;
            }
            lp = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(this, 50), DisplayUtil.dip2px(this, 50));
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            ivLock.setLayoutParams(lp);
            volumeLayout.setVisibility(View.GONE);
            ivTopMenu.setVisibility(View.GONE);

            tvNext.setVisibility(View.GONE);
            tvPre.setVisibility(View.INVISIBLE);

            backPlayList.setVisibility(View.INVISIBLE);
            videoIdText.setVisibility(View.INVISIBLE);
        } else {
            ivLock.setVisibility(visible);
            if (ivLock.isSelected()) {
                visible = View.GONE;
            }
            lp = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(this, 50), DisplayUtil.dip2px(this, 50));
            lp.topMargin = DisplayUtil.dip2px(this, 5);
            lp.addRule(RelativeLayout.BELOW, R.id.tv_pre);
            ivLock.setLayoutParams(lp);
            volumeLayout.setVisibility(View.GONE);
            tvDefinition.setVisibility(visible);
            ivTopMenu.setVisibility(visible);

            if (visible == View.GONE) {
                tvPre.setVisibility(View.INVISIBLE);
            } else {
                tvPre.setVisibility(visible);
            }
            tvNext.setVisibility(visible);

            backPlayList.setVisibility(visible);
            videoIdText.setVisibility(visible);
        }
        // Local videos have no definition choice or top menu in either orientation.
        if (isLocalPlay) {
            ivTopMenu.setVisibility(View.GONE);
            tvDefinition.setVisibility(View.GONE);
        }
        playerTopLayout.setVisibility(visible);
        playerBottomLayout.setVisibility(visible);
        if (definitionPopWindow != null && definitionPopWindow.isShowing()) {
            definitionPopWindow.dismiss();
        }
    }

    /**
     * Posted 2 seconds after interactions to hide the controls.
     */
    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
            setLayoutVisibility(View.GONE, false);
        }
    };

    private void showDefinitionPopWindow() {
        // The popup is rebuilt on every call
        definitionPopWindow = null;
        if (definitionPopWindow == null) {
            View definitionView;
            // Keys and values of the same map are iterated in the same order, so the highlighted
            // index is the position of defaultDefinition's value. For example, if it is the third
            // value, the third key is highlighted.
            if (definitionMap.size() > 1) {
                currentDefinitionIndex = 1;
                Integer[] values = definitionMap.values().toArray(new Integer[0]);
                for (int i = 0; i < values.length; i++) {
                    if (values[i] == defaultDefinition) {
                        currentDefinitionIndex = i;
                    }
                }
            }
            definitionArray = definitionMap.keySet().toArray(new String[0]);
            definitionView = LayoutInflater.from(this).inflate(R.layout.popupwindow_definition, null);
            final LinearLayout definitionLayout = (LinearLayout) definitionView.findViewById(R.id.ll_definition);

            for (int i = 0; i < definitionArray.length; i++) {
                if (i != 0) {
                    View lineView = new View(this);
                    lineView.setBackgroundColor(Color.WHITE);
                    LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 64), DisplayUtil.dip2px(this, 1));
                    descLp.topMargin = DisplayUtil.dip2px(this, 3);
                    descLp.bottomMargin = DisplayUtil.dip2px(this, 3);
                    definitionLayout.addView(lineView, descLp);
                }
                TextView definitionTextView = new TextView(this);
                definitionTextView.setText(definitionArray[i]);
                if (i == currentDefinitionIndex) {
                    definitionTextView.setTextColor(getResources().getColor(R.color.tv_yellow));
                } else {
                    definitionTextView.setTextColor(Color.WHITE);
                }
                definitionTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                final int finalI = i;
                definitionTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the position and play state, marks the player unprepared, resets
                        // it and requests the new definition. The next onPrepared then seeks back
                        // and restores play or pause.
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
                definitionLayout.addView(definitionTextView, descLp);
            }
            // Focusable with a transparent background, so a touch outside dismisses it.
            definitionPopWindow = new PopupWindow(definitionView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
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
        } else {
            if (definitionPopWindow.isShowing()) {
                definitionPopWindow.dismiss();
                return;
            } else {
                definitionPopWindow.update();
            }
        }
        definitionPopWindow.showAsDropDown(tvDefinition, -DisplayUtil.dip2px(this, 15), 0);
    }

    /*Action*/
    private void changePlayStatus() {
        // A local video refuses to play or pause while offline, so learning records can be kept; a
        // dialog explains this.
        if (isLocalPlay && !NetworkStateUtils.connectAble(VideoPlayActivity.this)) {
            CommonDialogUtils.showSingleButtonDialoag(VideoPlayActivity.this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegtiveClick() {

                }
            });
            return;
        }
        // Toggles playback and keeps the center button, play icon and watched-time flag in step
        // with it.
        if (player.isPlaying()) {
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

    @Override
    public void onResume() {
        if (isFreeze) {
            if (player != null) {
                isFreeze = false;
                if (isPrepared) {
                    player.start();
                    isVideoPlaying = true;
                }
            }
        } else {
            if (isPlaying != null && isPlaying && isPrepared) {
                if (player != null) {
                    player.start();
                    isVideoPlaying = true;
                }
            }
        }
        isInBackground = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        if (isPrepared) {
            if (player != null) {
                if (player.isPlaying()) {
                    // The play state is recorded so onResume can restore it. The player is paused
                    // while the screen is hidden and when leaving via back.
                    isPlaying = true;
                } else {
                    isPlaying = false;
                }
                if (isAcitveBack || isPlaying) {
                    player.pause();
                    isVideoPlaying = false;
                }
            }
        } else {
            isFreeze = true;
        }
        isInBackground = true;
        super.onPause();
    }


    private void sendRefresh() {
        // Asks the course screen to refresh its learning data.
        EventBus.getDefault().post(new RefreshMyCfa(""));
    }

    @Override
    public void onBackPressed() {
        if (isPortrait()) {
            isAcitveBack = true;
            super.onBackPressed();
            saveCurrentVideoRecord(true);
            sendRefresh();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(screenWidth, (int) ((double) screenWidth * 0.562));
            rlPlay.setLayoutParams(layoutParams1);
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (this) {
            if (timerTask != null) {
                timerTask.cancel();
            }
            if (playerHandler != null) {
                playerHandler.removeCallbacksAndMessages(null);
                playerHandler = null;
            }
        }
        if (alertHandler != null) {
            alertHandler.removeCallbacksAndMessages(null);
            alertHandler = null;
        }
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        myapplication.getDRMServer().disconnectCurrentStream();
        networkInfoTimerTask.cancel();
        if (animatorSetPMD != null) {
            animatorSetPMD.cancel();
            animatorSetPMD = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    //存储当前播放位置和当前考点
    private void saveCurrentVideoRecord(boolean flag) {
        EventBus.getDefault().post(new SaveLearnVideoRecourdEvent(String.valueOf((int) (currentPlayPosition / 1000)), String.valueOf((int) maxseetime), isFull,flag));
    }
    private String isFull;

    // 播放下一集
    private void playNext() {
        // The next video is chosen by whichever subscriber handles this event; this screen only
        // plays what a PlayVideoEventMessage then names.
        EventBus.getDefault().post(new PlayNextVideoEvent());
    }

    // 播放上一集
    private void playPre() {
        // Same as playNext, but asks for the previous video.
        EventBus.getDefault().post(new PlayPreVideoEvent());
    }

}
