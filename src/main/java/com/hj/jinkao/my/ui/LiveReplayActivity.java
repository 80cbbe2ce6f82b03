/*
 * Plays back a recorded live class: the replay SDK is given the IjkMediaPlayer and a DocView for
 * slides, and the video is drawn on a SurfaceView. The flow runs as follows. start() packs the
 * course bean into the Intent and onCreate reads it back. initView fills in the course details,
 * creates the player and logs in with the first replay. surfaceCreated then starts the replay on
 * the surface, and onPrepared starts playback and a one-second Timer that posts message 0 to
 * mHandler to move the seek bar. Picking another list item resets the player and logs in again,
 * and network events from EventBus pause or resume playback. The flags isPrepared, isStop,
 * isHorizontal and isMainScreen are shared by these callbacks and decide which of them may touch
 * the player or the layout.
 */
package com.hj.jinkao.my.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayListener;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.adapter.LiveReplayAdapter;
import com.hj.jinkao.my.bean.LiveReplaysBean;
import com.hj.jinkao.my.bean.LiveReplaysResultBean;
import com.hj.jinkao.my.bean.NetworkConnectStateMessageEvent;
import com.hj.jinkao.receiver.NetworkConnectChangedReceiver;
import com.hj.jinkao.utils.SpaceItemDecoration;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.MyScrollview;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 直播回放界面
 */
public class LiveReplayActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, SurfaceHolder.Callback, IMediaPlayer.OnInfoListener {

    /**
     * The bean goes in under the key "liveReplaysResultBean", which onCreate reads back with
     * getSerializableExtra, so the two keys must stay the same.
     */
    public static void start(Context context, LiveReplaysResultBean bean) {
        Intent starter = new Intent(context, LiveReplayActivity.class);
        Bundle data = new Bundle();
        data.putSerializable("liveReplaysResultBean",bean);
        starter.putExtras(data);
        context.startActivity(starter);
    }
    /**
     * 直播间布局
     */
    @BindView(R.id.activity_live_replay)
    RelativeLayout activityLiveReplay;
    /**
     * 播放viewgroup
     */
    @BindView(R.id.surfaceView)
    SurfaceView liveSv;
    /**
     * 播放按钮
     */
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * 悬浮播放按钮
     */
    @BindView(R.id.iv_play_start)
    ImageView ivPlayStart;
    /**
     * 播放进度条
     */
    @BindView(R.id.play_seek_bar)
    SeekBar playSeekBar;
    /**
     * 当前播放时间
     */
    @BindView(R.id.current_time)
    TextView currentTime;
    /**
     * 总播放时间
     */
    @BindView(R.id.total_time)
    TextView totalTime;
    /**
     * 横向竖屏的按钮
     */
    @BindView(R.id.iv_zoom_redio)
    ImageView ivZoomRedio;
    /**
     * 直播间控制视图大view
     */
    @BindView(R.id.ll_redio_control)
    LinearLayout rlRedioControl;
    /**
     * 有支持文档的直播间中ppt展位view
     */
    @BindView(R.id.live_doc_view)
    DocView liveDocView;
    /**
     * 直播全屏界面滑动到上边是的空位
     */
    @BindView(R.id.v_emp)
    View vEmp;
    /**
     * 播放控制的容器view
     */
    @BindView(R.id.rl_redio_float)
    RelativeLayout rlRedioFloat;
    /**
     * 基本view的容器
     */
    @BindView(R.id.fl_radio_view)
    FrameLayout flRadioView;
    /**
     * 滑动标题切换标题栏
     */
    @BindView(R.id.ms)
    MyScrollview ms;
    //标签栏
    @BindView(R.id.ll_tab_view)
    LinearLayout llTabView;
    //播放器加载控件
    @BindView(R.id.pb_replay_loading)
    ProgressBar pbReplayLoading;
    //主播头像
    @BindView(R.id.iv_teacher_head_live_replay)
    ImageView ivTeacherHeadLiveReplay;
    //直播标题
    @BindView(R.id.tv_course_name_live_replay)
    TextView tvCourseNameLiveReplay;
    //主播名称
    @BindView(R.id.tv_teacher_name_live_replay)
    TextView tvTeacherNameLiveReplay;
    //显示直播间价格
    @BindView(R.id.tv_course_price_live_replay)
    TextView tvCoursePriceLiveReplay;
    //主播简介
    @BindView(R.id.tv_teacher_info_live)
    TextView tvTeacherInfoLive;
    //直播详情
    @BindView(R.id.tv_detail_live_replay)
    TextView tvDetailLiveReplay;
    //直播介绍图片
    @BindView(R.id.ll_imgs_replay)
    LinearLayout llImgsReplay;
    //回放列表
    @BindView(R.id.rv_live_replay)
    RecyclerView rvLiveReplay;

    @BindView(R.id.ll_pdf)
    RelativeLayout llPdf;
    //占位
    @BindView(R.id.tv_live_info)
    TextView tvLiveInfo;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar_line)
    View mybarLine;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    //网络提示布局
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    //网络提示信息
    @BindView(R.id.tv_massage)
    TextView tvMassage;
    //重试按钮
    @BindView(R.id.btn_try)
    TextView btnTry;
    /**
     * Null when the Intent carried no bean; initView then skips almost all setup, including
     * creating the player and the timer.
     */
    private LiveReplaysResultBean mLiveReplaysResultBean;
    /**
     * This list is the one the adapter displays, and mSelectedPosition indexes into it, so its
     * order must match the adapter's positions.
     */
    private List<LiveReplaysBean> mLiveReplaysBeenList = new ArrayList();
    private LiveReplayAdapter liveReplayAdapter;
    /**
     * 直播界面的高
     */
    private int containerHeight;
    /**
     * 直播界面的宽
     */
    private int containerWidth;
    /**
     * 悬浮窗口最后位置的x坐标
     */
    private float mMinX;
    /**
     * 悬浮窗口最后位置的y坐标
     */
    private float mMinY;
    /**
     * 控制悬浮窗口的位置
     */
    float lastX, lastY;
    /**
     * True while the top bar and the playback controls are visible; each tap on rl_redio_float
     * flips it and hides or shows both together.
     */
    private boolean isShowFloat = true;
    /**
     * True while the activity is forced to landscape. getVideoSizeParams reads it to choose the
     * video box, and the back button and back key use it to return to portrait before leaving.
     */
    private boolean isHorizontal = false;
    /**
     * True while the document view holds the large slot and llPdf the small one; it is flipped
     * after each call to changeViewPosition.
     */
    private boolean isMainScreen = true;
    private WindowManager wm;
    /**
     * The last video width and height reported in onVideoSizeChanged.
     */
    int svWidth;
    int svHeith;
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;
    /**
     * Set in onPrepared and cleared on surface destruction and on switching replays. onPause,
     * onResume, the replay switch and wifi reconnect only touch the player while it is true.
     */
    private boolean isPrepared = false;
    /**
     * Set when the user pauses and cleared when they play. Because of it, onResume and a wifi
     * reconnect do not restart a replay that the user stopped on purpose.
     */
    private boolean isStop = false;

    /**
     * Replaced in surfaceCreated with the holder the system passes, and handed back to the player
     * after a reset when switching replays.
     */
    private SurfaceHolder holder;
    /**
     * Only the newest task matters; startTimer cancels it before scheduling a new one.
     */
    private TimerTask timerTask;
    /**
     * Created only in initView when the bean is present; startTimer schedules on it, and it is
     * cancelled once in onDestroy.
     */
    private Timer timer;
    private IjkMediaPlayer player;
    /**
     * Progress scale shared by the tick handler and the seek bar, whose max is also set to 10000.
     * For example, 90000 ms into a 600000 ms replay gives 90000*10000/600000 = 1500.
     */
    private final int seekBarMax = 10000;

    /**
     * The SDK's shared replay instance; login, start, stop and onDestroy all go through it.
     */
    private DWLiveReplay dwLiveReplay = DWLiveReplay.getInstance();
    /**
     * Stays true until the user picks an item from the list. While it is true, initPlayer does
     * nothing and surfaceCreated starts the replay; onVideoSizeChanged also only resizes llPdf for
     * this first replay.
     */
    private boolean isFirstLiveReplay = true;
    private int isFristWith4G = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole time the activity is in front, not only while the
        // video plays.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        if (intent != null) {
            // May leave the field null if the extra is missing; initView checks for that.
            mLiveReplaysResultBean = (LiveReplaysResultBean) intent.getSerializableExtra("liveReplaysResultBean");
        }
        // The layout is set after the bean is read; the view fields are used only from initView
        // onward, so the layout must be inflated before that runs.
        setContentView(R.layout.activity_live_replay);
        // Used only by getVideoSizeParams to read the display size.
        wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    protected void initView() {
        // The title bar starts hidden; onPrepared shows it once the video is ready.
        initBar();
        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered before the null check on the bean, and unregistered unconditionally in
        // onDestroy.
        registerReceiver(networkConnectChangedReceiver, filter);
        // Everything from here down depends on the bean, including creating the player, the timer
        // and the EventBus registration.
        if (mLiveReplaysResultBean != null) {
            //初始化课程名称
            tvCourseNameLiveReplay.setText(mLiveReplaysResultBean.getRoomname());
            //设置价格，需要区分是免费还是价格
            String money = String.valueOf(mLiveReplaysResultBean.getMoney());
            // String.valueOf never returns null, so the real tests are against "", "0" and "null".
            // A null object becomes the text "null" and a zero amount becomes "0"; both show as
            // free in green, while any other text shows as the price in red.
            if (money != null && !"".equals(money) && !"0".equals(money) &&
                    !money.equals("null")) {
                tvCoursePriceLiveReplay.setText(money);
                tvCoursePriceLiveReplay.setTextColor(getResources().getColor(R.color.tv_red));

            } else {
                tvCoursePriceLiveReplay.setText("免费");
                tvCoursePriceLiveReplay.setTextColor(getResources().getColor(R.color.tv_green));
            }
            //初始化主播信息
            ImageLoader.loadCircleTransImg(this, mLiveReplaysResultBean.getTeacherImgUrl(), ivTeacherHeadLiveReplay);
            tvTeacherNameLiveReplay.setText(mLiveReplaysResultBean.getTeacherName());
            tvTeacherInfoLive.setText(mLiveReplaysResultBean.getTeacherDesc());
            //初始化直播详情
            tvDetailLiveReplay.setText(mLiveReplaysResultBean.getDescription());
            //设置直播回放第一个直播默认为选中状态
            if (mLiveReplaysResultBean.getReplays() != null && mLiveReplaysResultBean.getReplays().size() > 0 && mLiveReplaysResultBean.getReplays().get(0) != null) {
                // Marks the first replay as selected to match mSelectedPosition starting at 0 and
                // the first login below using item 0.
                mLiveReplaysResultBean.getReplays().get(0).setSelected(true);
            }
            //直播间介绍图片
            String imgs = mLiveReplaysResultBean.getDescriptionImages();
            //初始化介绍的图片
            if (imgs != null && imgs.length() > 0) {
                // A comma-separated value gives one image per entry; split drops trailing empty
                // entries. Each image is the screen width wide and 1.77 times as tall, so a 1080
                // px screen gives 1080 x 1911.
                if (imgs.contains(",")) {
                    String[] sourceStrArray = imgs.split(",");
                    for (int i = 0; i < sourceStrArray.length; i++) {
                        ImageView imageView = new ImageView(this);
                        int width = ScreenUtils.getScreenWidth(this);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width * 1.77)));
                        ImageLoader.loadNormalImg(this, sourceStrArray[i], imageView);
                        llImgsReplay.addView(imageView);
                    }
                } else {
                    //只要一张图片
                    ImageView imageView = new ImageView(this);
                    // A single URL with no comma gets the same size and loading as each entry in
                    // the loop above.
                    int width = ScreenUtils.getScreenWidth(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width * 1.77)));
                    ImageLoader.loadNormalImg(this, imgs, imageView);
                    llImgsReplay.addView(imageView);
                }
            }

            //初始化直播回放列表
            if (mLiveReplaysResultBean.getReplays() != null)
                this.mLiveReplaysBeenList.addAll(mLiveReplaysResultBean.getReplays());
            //数据对象
            liveReplayAdapter = new LiveReplayAdapter(R.layout.item_live_replays, mLiveReplaysBeenList);
            // Three columns; the decoration adds 5 dp spacing for the same column count.
            rvLiveReplay.setLayoutManager(new GridLayoutManager(this, 3));//布局的列数
            rvLiveReplay.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 3));
            rvLiveReplay.setAdapter(liveReplayAdapter);
            //初始化直播界面大小
            int docHeight = (int) (ScreenUtils.getScreenWidth(this) * 0.5625);
            // The document view, the float control box and the vEmp spacer all get a 16:9 height
            // from the screen width. For example, 1080 px wide gives 1080*0.5625 = 607.5, cut to
            // 607.
            liveDocView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, docHeight));
            rlRedioFloat.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, docHeight));
            vEmp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, docHeight));
            // The timer is created once here and reused by every startTimer call.
            timer = new Timer();
            //播放进度条进度条设置10000
            playSeekBar.setMax(10000);
            // Only the end of a drag seeks; moving the thumb does nothing until the finger lifts.
            playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int progress = seekBar.getProgress();
                    if (player.isPlayable()) {
                        // The target is duration * progress / max in long arithmetic. For example,
                        // a 600000 ms replay dragged to 2500 seeks to 150000 ms.
                        player.seekTo(player.getDuration() * progress / seekBar.getMax());
                    }
                }
            });
            liveSv.setFocusable(true);
            liveSv.requestFocus();
            liveSv.setFocusableInTouchMode(true);
            // Registering this activity as the holder callback is what leads to surfaceCreated
            // starting the first replay.
            holder = liveSv.getHolder();
            holder.addCallback(this);
            // The player is created after the seek listener but before login, because
            // loginLiveReplay hands this same player to the SDK.
            player = new IjkMediaPlayer();
            player.setOnPreparedListener(this);
            player.setOnVideoSizeChangedListener(this);
            player.setOnErrorListener(this);
            player.setOnBufferingUpdateListener(this);
            player.setOnCompletionListener(this);
            player.setOnInfoListener(this);
            //初始化播放
            if (mLiveReplaysBeenList != null && mLiveReplaysBeenList.size() > 0) {
                // The first replay's room and live ids are used with the nickname saved in
                // preferences, which defaults to the empty string.
                loginLiveReplay("YOUR_CC_APP_ID", mLiveReplaysBeenList.get(0).getRoomId(), mLiveReplaysBeenList.get(0).getLiveId(),
                        String.valueOf(SharePreferencesUtil.getData(LiveReplayActivity.this, "userNikeName", "")), "YOUR_CC_LIVE_TOKEN");
            } else {
                // With no replays there is no login, so the spinner would never be hidden by
                // onPrepared; it is hidden here instead.
                pbReplayLoading.setVisibility(View.GONE);
                ToastUtils.showShort(LiveReplayActivity.this, "暂无回放视频");
            }
            //根据房间类型设置显示
            if ("1".equals(mLiveReplaysResultBean.getRoomType())) {
                // Room type "1" hides the switch button and the llPdf box; type "2" shows the
                // switch. Any other value leaves both as the layout set them.
                mybarTvMenu.setVisibility(View.INVISIBLE);
                //将ppt隐藏
                llPdf.setVisibility(View.INVISIBLE);
            } else if ("2".equals(mLiveReplaysResultBean.getRoomType())) {
                mybarTvMenu.setVisibility(View.VISIBLE);
            }
            //注册eventbus
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 直播回放登录
     *
     * @param appId      网校id
     * @param liveRoomId 直播房间id
     * @param liveId     直播场次id
     * @param userName   用户名称
     * @param liveToken  自定义校验码
     */
    private void loginLiveReplay(String appId, String liveRoomId, String liveId, String userName, String liveToken) {
        // Login parameters and the replay binding (listener, player and document view) are both
        // set before startLogin, so the SDK has everything it needs when login ends. Results
        // arrive in dwLiveReplayLoginListener.
        dwLiveReplay.setLoginParams(dwLiveReplayLoginListener, appId, liveRoomId, liveId, userName, liveToken);
        dwLiveReplay.setReplayParams(replayListener, this, player, liveDocView);
        dwLiveReplay.startLogin();
    }

    //登录回调
    private DWLiveReplayLoginListener dwLiveReplayLoginListener = new DWLiveReplayLoginListener() {
        // A successful login goes on to initPlayer, which only starts playback for replays picked
        // after the first one.
        @Override
        public void onLogin(TemplateInfo templateInfo) {
            //初始视频view
            initPlayer();
        }

        @Override
        public void onException(DWLiveException e) {
            // Login failures become message -2, and mHandler shows the error text as a toast.
            Message message = new Message();
            message.what = -2;
            message.obj = e.getMessage();
            mHandler.sendMessage(message);
        }
    };

    /**
     * 初始化视频view
     */
    private void initPlayer() {
        // For the first replay the surface is not yet ready, so surfaceCreated starts it instead.
        // For later picks the surface already exists and playback starts here. isFirstLiveReplay
        // is cleared in the item-click handler right after it asks for login.
        if (!isFirstLiveReplay)
            dwLiveReplay.start(holder.getSurface());
    }

    /**
     * mHandler is created on the main thread, so every message it handles runs there. Code 0 is
     * the progress tick, -2 is a login error and 101 is a replay error; any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A tick is skipped unless the player is playing, so pausing freezes the time
                    // text and the seek bar where they were.
                    if (player != null && player.isPlayable() && player.isPlaying()) {
                        long current = player.getCurrentPosition();//ms
                        currentTime.setText(parseTime(current));
                        double p = (double) current * seekBarMax / (double) player.getDuration();
                        playSeekBar.setProgress((int) p);
                    }
                    break;
                case -2:
                    // The login error text arrives as a String in obj and is shown as it is.
                    String mod = (String) msg.obj;
                    Toast.makeText(LiveReplayActivity.this, mod, Toast.LENGTH_SHORT).show();
                    break;

                case 101:
                    // String.valueOf turns a null message into the text "null" rather than
                    // failing.
                    String sp = String.valueOf(msg.obj);
                    ToastUtils.showShort(LiveReplayActivity.this, sp);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 状态栏布局
     */
    private void initBar() {
        // The bar is set up here but left GONE; onPrepared makes it visible.
        mybarTvTitle.setText("直播回放");
        mybarTvTitle.setTextColor(Color.WHITE);
        setStatusBarColor(this, getResources().getColor(R.color.blank_40));
        mybar.setBackgroundResource(R.mipmap.ic_live_top);
        mybarIvBack.setImageResource(R.mipmap.ic_back_whiter);
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("切换");
        mybar.setVisibility(View.GONE);
        mybarLine.setVisibility(View.GONE);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a prepared player is paused, since the player may still be idle or loading at this
        // point.
        if (isPrepared)
            player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only a prepared player that the user had not paused themselves.
        if (isPrepared) {
            if (!isStop)
                player.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is paused, stopped and released before the SDK's own onDestroy. The holder
        // and the SurfaceView reference are then dropped.
        player.pause();
        player.stop();
        player.release();
        if (timer != null)
            timer.cancel();
        dwLiveReplay.onDestroy();
        holder = null;
        liveSv = null;
        //注销连接改变的广播
        unregisterReceiver(networkConnectChangedReceiver);
        //取消注册
        EventBus.getDefault().unregister(this);
        // The base class's onDestroy runs last, after the player, timer, SDK, receiver and
        // EventBus have been released.
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        // Switching replays means tearing down the current playback fully and logging in again
        // with the chosen item's ids.
        rvLiveReplay.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //设置选中的item
                mLiveReplaysBeenList.get(mSelectedPosition).setSelected(false);
                mLiveReplaysBeenList.get(position).setSelected(true);
                mSelectedPosition = position;
                liveReplayAdapter.notifyDataSetChanged();
                //初始视频
                if (player != null) {
                    // pause, stop and reset return the player to idle so the SDK can load the next
                    // replay. The display is then handed back to the current holder.
                    player.pause();
                    player.stop();
                    player.reset();
                    player.setDisplay(holder);
                }
                //因为在播放的时候才需要调用stop方法
                if (isPrepared) {
                    //调用stop方法
                    dwLiveReplay.stop();
                }
                // Cleared so that lifecycle and network callbacks leave the player alone until
                // onPrepared fires for the new replay.
                isPrepared = false;
                stopTimer();
                playSeekBar.setProgress(0);
                if (mLiveReplaysBeenList != null && mLiveReplaysBeenList.size() > 0) {
                    String roomId = mLiveReplaysBeenList.get(position).getRoomId();
                    String liveId = mLiveReplaysBeenList.get(position).getLiveId();
                    // Later picks log in with the name "guest" rather than the saved nickname used
                    // for the first replay.
                    loginLiveReplay("YOUR_CC_APP_ID", roomId, liveId,
                            "guest", "YOUR_CC_LIVE_TOKEN");
                }
                // The control and the floating button are set to the playing state ahead of time,
                // since the new replay starts by itself once prepared.
                ivPlay.setImageResource(R.mipmap.ic_stop);
                ivPlayStart.setVisibility(View.GONE);
                isStop = false;
                // From now on, initPlayer starts playback after each login, because the surface
                // already exists.
                isFirstLiveReplay = false;
            }
        });
        //悬浮窗口拖动监听
        llPdf.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning true on down is what makes the view receive the move events
                        // that follow.
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // dx and dy are the previous touch point minus the current one, so
                        // subtracting them below moves the view with the finger.
                        float dx = lastX - event.getRawX();
                        float dy = lastY - event.getRawY();
                        float yvalue = llPdf.getY();
                        float xvalue = llPdf.getX();
                        yvalue -= dy;
                        xvalue -= dx;
                        // Vertically, the view is kept between the document view's height and
                        // containerHeight minus its own height. Horizontally it stays within 0 to
                        // containerWidth minus its width: a 1080-wide container and a 400-wide box
                        // allow x from 0 to 680.
                        if (yvalue < liveDocView.getHeight()) {
                            yvalue = liveDocView.getHeight();
                        } else if (yvalue > containerHeight - llPdf.getHeight()) {
                            yvalue = containerHeight - llPdf.getHeight();
                        }
                        if (xvalue < 0) {
                            xvalue = 0;
                        } else if (xvalue > containerWidth - llPdf.getWidth()) {
                            xvalue = containerWidth - llPdf.getWidth();
                        }
                        ObjectAnimator v1 = ObjectAnimator.ofFloat(llPdf, "y", llPdf.getY(), yvalue);
                        ObjectAnimator v2 = ObjectAnimator.ofFloat(llPdf, "x", llPdf.getX(), xvalue);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(v2, v1);
                        // A duration of 0 places the view at once, so the box follows the finger
                        // without lag.
                        animatorSet.setDuration(0);
                        animatorSet.start();
                        // The touch point is updated after each move so the next delta is measured
                        // from here.
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                }
                return false;
            }
        });
        //悬浮窗口拖动监听
        liveDocView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = lastX - event.getRawX();
                        float dy = lastY - event.getRawY();
                        float yvalue = liveDocView.getY();
                        float xvalue = liveDocView.getX();
                        yvalue -= dy;
                        xvalue -= dx;
                        // The top limit here is llPdf's height, the mirror of the llPdf drag
                        // above.
                        if (yvalue < llPdf.getHeight()) {
                            yvalue = llPdf.getHeight();
                        } else if (yvalue > containerHeight - liveDocView.getHeight()) {
                            yvalue = containerHeight - liveDocView.getHeight();
                        }
                        if (xvalue < 0) {
                            xvalue = 0;
                        } else if (xvalue > containerWidth - liveDocView.getWidth()) {
                            xvalue = containerWidth - liveDocView.getWidth();
                        }
                        ObjectAnimator v1 = ObjectAnimator.ofFloat(liveDocView, "y", liveDocView.getY(), yvalue);
                        ObjectAnimator v2 = ObjectAnimator.ofFloat(liveDocView, "x", liveDocView.getX(), xvalue);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(v2, v1);
                        animatorSet.setDuration(0);
                        animatorSet.start();
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                }
                return false;
            }
        });

    }

    //当前选中的位置
    private int mSelectedPosition = 0;


    /**
     * 当直播界面宽和高确定之后变回调
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The container size is captured whenever the window gains focus; before that, both values
        // are 0 and the drag limits collapse to the top-left.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.containerHeight = flRadioView.getHeight();
            this.containerWidth = flRadioView.getWidth();
        }
    }

    /**
     * Handles every clickable view bound in the layout; each case keeps the playback icons, isStop
     * and the layout flags in step.
     */
    @OnClick({R.id.iv_play, R.id.iv_zoom_redio, R.id.rl_redio_float, R.id.mybar_iv_back, R.id.mybar_tv_menu,
            R.id.btn_try, R.id.iv_play_start})
    public void OnClick(View view) {
        switch (view.getId()) {
            //播放/暂停
            case R.id.iv_play:
                //暂停播放器
                if (player.isPlaying()) {
                    //暂停
                    player.pause();
                    // Pausing shows the start icon and the large floating button, and sets isStop
                    // so onResume and wifi reconnects leave the video paused.
                    ivPlay.setImageResource(R.mipmap.ic_start);
                    ivPlayStart.setVisibility(View.VISIBLE);
                    isStop = true;
                } else {
                    //播放
                    player.start();
                    ivPlay.setImageResource(R.mipmap.ic_stop);
                    ivPlayStart.setVisibility(View.GONE);
                    isStop = false;
                }
                break;
            //悬浮播放按钮
            case R.id.iv_play_start:
                // The floating button only ever starts playback; when the player is already
                // playing, it does nothing.
                if (!player.isPlaying()) {
                    player.start();
                    ivPlay.setImageResource(R.mipmap.ic_stop);
                    ivPlayStart.setVisibility(View.GONE);
                    isStop = false;
                }
                break;
            // Each press toggles the orientation. isHorizontal is set before getVideoSizeParams
            // runs at the end of this case, because that method reads it.
            case R.id.iv_zoom_redio:
                if (isHorizontal) {
                    //竖向
                    ivZoomRedio.setImageResource(R.mipmap.ic_enlarge);
                    isHorizontal = false;
                    // Back in portrait, whichever view holds the large slot gets its 16:9
                    // width-based height back.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    int docHeight = (int) (ScreenUtils.getScreenWidth(this) * 0.5625);
                    if (isMainScreen) {
                        this.liveDocView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, docHeight));
                    } else {
                        llPdf.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, docHeight));
                        // When the document view is in the small slot, it returns to mMinX and
                        // mMinY, the position that changeViewPosition saved from llPdf before the
                        // last swap.
                        ObjectAnimator v1 = ObjectAnimator.ofFloat(liveDocView, "y", liveDocView.getY(), mMinY);
                        ObjectAnimator v2 = ObjectAnimator.ofFloat(liveDocView, "x", liveDocView.getX(), mMinX);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(v1, v2);
                        animatorSet.setDuration(1);
                        animatorSet.start();
                    }
                    rlRedioFloat.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, docHeight));
                    vEmp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, docHeight));

                } else {
                    //横向
                    ivZoomRedio.setImageResource(R.mipmap.ic_narrow);
                    isHorizontal = true;
                    // In landscape, the view in the large slot fills the screen.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    if (isMainScreen) {
                        //主界面
                        this.liveDocView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    } else {
                        // When llPdf holds the large slot, it takes the whole screen and the
                        // document view is moved down to the screen height, off the bottom edge.
                        llPdf.setLayoutParams(new LinearLayout.LayoutParams(
                                ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this)
                        ));
                        ObjectAnimator v1 = ObjectAnimator.ofFloat(liveDocView, "y", liveDocView.getY(), ScreenUtils.getScreenHeight(this));
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(v1);
                        animatorSet.setDuration(0);
                        animatorSet.start();
                    }
                    rlRedioFloat.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
                // The video box is recomputed for the new orientation from the player's current
                // video size.
                liveSv.setLayoutParams(getVideoSizeParams());
                break;
            case R.id.mybar_iv_back:
                // The bar's back button does the same portrait restore as the zoom button when in
                // landscape; otherwise it closes the screen.
                if (isHorizontal) {
                    //竖向
                    ivZoomRedio.setImageResource(R.mipmap.ic_enlarge);
                    isHorizontal = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    int docHeight = (int) (ScreenUtils.getScreenWidth(this) * 0.5625);
                    if (isMainScreen) {
                        this.liveDocView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, docHeight));
                    } else {
                        llPdf.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, docHeight));
                        ObjectAnimator v1 = ObjectAnimator.ofFloat(liveDocView, "y", liveDocView.getY(), mMinY);
                        ObjectAnimator v2 = ObjectAnimator.ofFloat(liveDocView, "x", liveDocView.getX(), mMinX);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(v1, v2);
                        animatorSet.setDuration(1);
                        animatorSet.start();
                    }
                    rlRedioFloat.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, docHeight));
                    vEmp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, docHeight));
                    liveSv.setLayoutParams(getVideoSizeParams());
                } else {
                    // Besides finishing, the activity is also removed from the app's
                    // ActivityManager list.
                    finish();
                    //移除当前activity
                    ActivityManager.getInstance().killActivity(this);
                }
                break;
            //切换
            case R.id.mybar_tv_menu:
                // The swap is done first and the flag flipped after it, so isMainScreen always
                // describes the layout as it is now.
                changeViewPosition();
                isMainScreen = !isMainScreen;
                break;
            case R.id.rl_redio_float:
                // Tapping the video area toggles both the title bar and the control row together.
                if (isShowFloat) {
                    mybar.setVisibility(View.GONE);
                    rlRedioControl.setVisibility(View.GONE);
                    isShowFloat = false;
                } else {
                    mybar.setVisibility(View.VISIBLE);
                    rlRedioControl.setVisibility(View.VISIBLE);
                    isShowFloat = true;
                }
                break;
            //网络连接失败，点击重试
            case R.id.btn_try:
                // Retrying only proceeds when a connection exists. Saving is_only_wifi as false
                // means later mobile-network events start the player directly instead of pausing
                // it with a warning.
                if (NetworkStateUtils.connectAble(this)) {
                    rlMsg.setVisibility(View.GONE);
                    //刷新
                    if (player != null) {
                        //设置移动网络playable
                        SharePreferencesUtil.saveData(this, "is_only_wifi", false);
                        player.start();
                        startTimer();
                    }
                } else {
                    ToastUtils.showShort(this, "网络未连接");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 改变view位置
     */
    private void changeViewPosition() {
        //切换
        float docX = liveDocView.getX();
        // The two views swap both position and size. Before moving, llPdf's position is saved as
        // mMinX and mMinY so that leaving landscape can put the document view back there.
        float docY = liveDocView.getY();
        float pdfX = llPdf.getX();
        float pdfY = llPdf.getY();
        mMinX = pdfX;
        mMinY = pdfY;
        int docHeight = liveDocView.getHeight();
        int docWidth = liveDocView.getWidth();
        int pdfHeight = llPdf.getHeight();
        int pdfWidth = llPdf.getWidth();
        // llPdf moves to the document view's spot and the document view moves to llPdf's spot, all
        // in a 10 ms animation.
        ObjectAnimator v1 = ObjectAnimator.ofFloat(llPdf, "y", llPdf.getY(), docY);
        ObjectAnimator v2 = ObjectAnimator.ofFloat(llPdf, "x", llPdf.getX(), docX);
        ObjectAnimator v3 = ObjectAnimator.ofFloat(liveDocView, "y", liveDocView.getY(), pdfY);
        ObjectAnimator v4 = ObjectAnimator.ofFloat(liveDocView, "x", liveDocView.getX(), pdfX);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(v1, v2, v3, v4);
        animatorSet.setDuration(10);
        animatorSet.start();
        // The layout sizes are swapped right away, without waiting for the animation to end.
        llPdf.setLayoutParams(new LinearLayout.LayoutParams(docWidth, docHeight));//放在llpdf上
        liveDocView.setLayoutParams(new LinearLayout.LayoutParams(pdfWidth, pdfHeight));
        //添加监听
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Each time a surface is created, the new holder is stored and the SDK starts playback on
        // it; this is how the first replay begins.
        if (player != null) {
            player.setScreenOnWhilePlaying(true);
            this.holder = surfaceHolder;
            dwLiveReplay.start(holder.getSurface());
        }
        // This runs on every surface creation, not just the first. Room type "1" swaps, hides the
        // document view and flips isMainScreen only while the document view is in the large slot.
        if ("1".equals(mLiveReplaysResultBean.getRoomType()) && isMainScreen) {
            //将ppt切换到小窗
            changeViewPosition();
            // The document view is hidden while llPdf, now in the large slot after the swap, is
            // shown.
            liveDocView.setVisibility(View.INVISIBLE);
            //将切换按钮设置隐藏
            mybarTvMenu.setVisibility(View.INVISIBLE);
            // llPdf was hidden in initView for room type "1"; it is shown again here because it
            // now holds the large slot.
            llPdf.setVisibility(View.VISIBLE);
            isMainScreen = !isMainScreen;
        } else if ("2".equals(mLiveReplaysResultBean.getRoomType())) {
            mybarTvMenu.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Losing the surface marks the player as not prepared and stops both the progress ticks
        // and the SDK's playback.
        isPrepared = false;
        stopTimer();
        dwLiveReplay.stop();

    }


    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Readiness is the moment the spinner goes away, playback starts, the total time is shown,
        // the bar, controls and llPdf appear, and ticking begins.
        isPrepared = true;
        pbReplayLoading.setVisibility(View.GONE);
        player.start();
        // The total time uses the same mm:ss format as the running time.
        totalTime.setText(parseTime(player.getDuration()));
        mybar.setVisibility(View.VISIBLE);
        rlRedioControl.setVisibility(View.VISIBLE);
        llPdf.setVisibility(View.VISIBLE);
        startTimer();
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sar_num, int sar_den) {
        // The surface is resized first, using the player's own video size, which
        // getVideoSizeParams reads directly.
        setSurfaceViewLayout();
        svWidth = width;
        svHeith = height;
        if (!isHorizontal) {
            // Only for the first replay, in portrait with the document view in the large slot:
            // llPdf becomes 150 dp wide, right-aligned, keeping the video's shape. For example, a
            // 1280x720 video at 450 px wide gives a height of 450*720/1280 = 253.
            if (isMainScreen && isFirstLiveReplay) {
                int newWidth = DisplayUtil.dip2px(this, 150);
                int newHeight = (newWidth * height) / width;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(newWidth, newHeight);
                layoutParams.gravity = Gravity.RIGHT;
                llPdf.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Converts milliseconds to minutes and seconds, and minutes are not wrapped into hours. For
     * example, 3725000 ms is 3725 s, which is 62 minutes and 5 seconds, giving "62:05".
     */
    private String parseTime(long time) {
        StringBuilder stringBuilder = new StringBuilder();
        long temp = time / 1000;
        long total_minute = temp / 60;
        long second = temp % 60;
        processTime(stringBuilder, total_minute);
        stringBuilder.append(":");
        processTime(stringBuilder, second);
        return stringBuilder.toString();
    }

    /**
     * Values 0 to 9 get a leading zero, so 0 becomes "00" and 5 becomes "05"; larger or negative
     * values are appended as they are.
     */
    private void processTime(StringBuilder s, long time) {
        if (time == 0) {
            s.append("00");
        } else if (time < 10 && time > 0) {
            s.append("0" + time);
        } else {
            s.append(time);
        }
    }

    /**
     * Ticks every 1000 ms starting at once, on the Timer's own thread. Posting message 0 moves the
     * view updates onto the main thread. Each call cancels the previous task before making a new
     * one, so only one task is scheduled at a time.
     */
    private void startTimer() {
        stopTimer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Only the task is cancelled, so the Timer stays usable for the next startTimer. Cancelling a
     * task that is already cancelled is harmless.
     */
    private void stopTimer() {
        if (timerTask != null)
            timerTask.cancel();

    }

    /**
     * 自适应surfaceview大小
     */
    private void setSurfaceViewLayout() {
        liveSv.setLayoutParams(getVideoSizeParams());

    }

    /**
     * The target box is the full display width and a third of its height in portrait, or the whole
     * display in landscape. An unknown size of 0 falls back to 600 or 400. The video is scaled
     * evenly to fit and centred: a portrait 1080x1920 display gives a 1080x640 box, and a 640x360
     * video fits inside it, so it is scaled up by min(1.6875, 1.78) to 1080x608.
     */
    private RelativeLayout.LayoutParams getVideoSizeParams() {
        int standardWidth = 0;
        int standardHeight = 0;
        if (!isHorizontal) {
            standardWidth = wm.getDefaultDisplay().getWidth();
            standardHeight = wm.getDefaultDisplay().getHeight() / 3;
        } else {
            standardWidth = wm.getDefaultDisplay().getWidth();
            standardHeight = wm.getDefaultDisplay().getHeight();
        }
        int w = player.getVideoWidth();
        int h = player.getVideoHeight();
        if (w == 0) {
            w = 600;
        }
        if (h == 0) {
            h = 400;
        }

        int newWidth;
        int newHeight;
        if (w <= standardWidth && h <= standardHeight) {
            //视频比容器小，放大
            float rate = Math.min(standardWidth / (float) w, standardHeight / (float) h);
            newWidth = (int) Math.ceil(w * rate);
            newHeight = (int) Math.ceil(h * rate);
        } else {
            //视频比容器大，缩小
            float rate = Math.max((float) w / standardWidth, (float) h / standardHeight);
            newWidth = (int) Math.ceil(w / rate);
            newHeight = (int) Math.ceil(h / rate);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, newHeight);// 设置居中
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }


    //network change EventBus callBack
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkConnectStateMessageEvent netConnNetworkConnectStateMessageEvent) {
        //网络断开
        if (netConnNetworkConnectStateMessageEvent.getNetWorkState().equals("0")) {
            // State "0" means disconnected: playback and ticks stop, the retry message appears and
            // the spinner is hidden.
            player.pause();
            stopTimer();
            rlMsg.setVisibility(View.VISIBLE);
            tvMassage.setText("网络连接已断开");
            pbReplayLoading.setVisibility(View.GONE);
        } else if (netConnNetworkConnectStateMessageEvent.getNetWorkState().equals("1")) {
            //wifi正常使用
            ToastUtils.showShort(this, "wifi已经连接");
            // On wifi, the message is hidden, and playback resumes only if the player is prepared
            // and the user had not paused it.
            rlMsg.setVisibility(View.GONE);
            if (isPrepared && !isStop) {
                player.start();
                startTimer();
            }
        } else if (netConnNetworkConnectStateMessageEvent.getNetWorkState().equals("2")) {
            //流量连接
            if ((boolean) SharePreferencesUtil.getData(this, "is_only_wifi", true)) {
                // Paused, not stopped: a stopped player would have to be prepared again before
                // 继续观看 or wifi could start it.
                player.pause();
                // Ticks stop together with the player so the seek bar does not drift while the
                // mobile-data warning shows.
                stopTimer();
                ToastUtils.showShort(this, "移动网络已连接");
                rlMsg.setVisibility(View.VISIBLE);
                btnTry.setText("继续观看");
                tvMassage.setText("温馨提示:您正在使用手机流量观看");
                pbReplayLoading.setVisibility(View.GONE);
            } else {
                // Once mobile data is allowed, the player and timer start again and the message is
                // hidden.
                player.start();
                startTimer();
                rlMsg.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, the back key restores portrait exactly as the back button does and
        // consumes the key. In portrait, the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isHorizontal) {
                //竖向
                ivZoomRedio.setImageResource(R.mipmap.ic_enlarge);
                isHorizontal = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                int docHeight = (int) (ScreenUtils.getScreenWidth(this) * 0.5625);
                if (isMainScreen) {
                    this.liveDocView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, docHeight));
                } else {
                    llPdf.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, docHeight));
                    ObjectAnimator v1 = ObjectAnimator.ofFloat(liveDocView, "y", liveDocView.getY(), mMinY);
                    ObjectAnimator v2 = ObjectAnimator.ofFloat(liveDocView, "x", liveDocView.getX(), mMinX);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(v1, v2);
                    animatorSet.setDuration(1);
                    animatorSet.start();
                }
                rlRedioFloat.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, docHeight));
                vEmp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, docHeight));
                // The video box is resized after isHorizontal is cleared, so it gets the portrait
                // size.
                liveSv.setLayoutParams(getVideoSizeParams());
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);

    }


    //回放回调
    private DWLiveReplayListener replayListener = new DWLiveReplayListener() {
        // Of the replay callbacks, only onException and onInitFinished act; page, chat, question
        // and broadcast data are received and ignored.
        @Override
        public void onPageInfoList(ArrayList<ReplayPageInfo> arrayList) {

        }

        @Override
        public void onPageChange(String s, String s1, int i, int i1, int i2, int i3) {

        }

        @Override
        public void onQuestionAnswer(TreeSet<ReplayQAMsg> treeSet) {

        }

        @Override
        public void onChatMessage(TreeSet<ReplayChatMsg> treeSet) {

        }

        @Override
        public void onException(DWLiveException e) {
            // SDK errors are logged and posted as message 101, so their text appears as a toast on
            // the main thread.
            Log.e("cc SDK error", e.getMessage() + "");
            Message message = new Message();
            message.what = 101;
            message.obj = e.getMessage();
            mHandler.sendMessage(message);
        }

        @Override
        public void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> arrayList) {

        }

        @Override
        public void onInitFinished() {
            mHandler.sendEmptyMessage(3);
        }
    };

}
