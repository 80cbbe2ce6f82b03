/*
 * Shows one live-class room and plays its stream. The room's details come from the intent extras
 * or from showLiveRoomInfo and land in the m* fields. initViews reads the price, purchase and
 * status values to choose the overlay text, and it calls logimLive only for rooms the viewer may
 * join. A successful login runs startPlayer, which attaches dwLiveListener, and SDK callbacks
 * become Messages that MyHandler turns into dialogs, overlay changes or EventBus posts on the main
 * thread. Orientation, the landscape chat panel, network events and buy-panel navigation events
 * all reshape the same shared views, and onDestroy releases the player, the SDK session, the
 * handler queue, the receiver and the EventBus registration.
 */
package com.hj.jinkao.main.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.SettingInfo;
import com.bokecc.sdk.mobile.live.pojo.TeacherInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseWithNoSystemBarColorActivity;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.main.bean.AnnouncementEvent;
import com.hj.jinkao.main.bean.ChatIsOkEvent;
import com.hj.jinkao.main.bean.ChatMessageEvent;
import com.hj.jinkao.main.bean.DownloadHjEduBean;
import com.hj.jinkao.main.bean.HideInputEvent;
import com.hj.jinkao.main.bean.LiveRoomInfoRequestBean;
import com.hj.jinkao.main.bean.ToGoEvent;
import com.hj.jinkao.main.contract.LiveRadioDetailContract;
import com.hj.jinkao.main.presenter.LiveRadioDetailPresenter;
import com.hj.jinkao.main.ui.buy.AddAddressFragment;
import com.hj.jinkao.main.ui.buy.CourseDetailFragment;
import com.hj.jinkao.main.ui.buy.OrderListDetailFragment;
import com.hj.jinkao.main.ui.buy.WebFragment;
import com.hj.jinkao.my.bean.NetworkConnectStateMessageEvent;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.receiver.NetworkConnectChangedReceiver;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.video.FloatingPopupWindow;
import com.hj.jinkao.video.LiveDocComponent;
import com.hj.jinkao.video.LiveVideoView;
import com.hj.jinkao.widgets.CommonProblemDialog;
import com.hj.jinkao.widgets.LotteryDialog;
import com.hj.jinkao.widgets.ProblemFeedBackDialog;
import com.hj.jinkao.widgets.SignDialog;
import com.hj.jinkao.widgets.VoteDialog;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.StatusBarUtils;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.socialize.UMShareAPI;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as the contract View for LiveRadioDetailPresenter and as the listener for the ijk player's
 * prepare, size, error, info, buffering and completion callbacks. Playback state is split across
 * player, isPrepared, isPlaying and isStop. The room state is kept as strings in mStatus and
 * related fields.
 */
public class LiveRadioDetailActivity extends BaseWithNoSystemBarColorActivity
        implements SurfaceHolder.Callback, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, LiveRadioDetailContract.View {

    LiveVideoView liveSv;
    ImageView mybarIvBack;
    TextView tvDownTime;
    TextView mybarTvTitle;
    TextView mybarTvMenu;
    ImageView mybarIvMenu;
    RelativeLayout mybar;
    View mybarLine;
    ImageView ivStop;
    ImageView ivZoomRedio;
    ImageView ivBuy;
    private LiveRadioDetailPresenter liveRadioDetailPresenter;
    RelativeLayout mytitlebar;
    ImageView mytitlebarIvBack;
    MagicIndicator miTabsLive;
    ViewPager vpLiveDetails;
    ImageView ivRefreshRedio;
    RelativeLayout rlRedioFloat;
    ImageView ivShowChat;

    RelativeLayout flRadioView;

    FrameLayout flChat;
    FrameLayout flBuy;
    ProgressBar pbReplayLoading;
    LinearLayout llTabView;
    RelativeLayout activityLiveRadioDetail;
    RelativeLayout rlRedioControl;
    ImageView noLive;
    ImageView mybarIvClose;
    FrameLayout flAll;
    ImageView ivLiveStatus = null;
    TextView btnTry;
    View vEmp;
    TextView tvLiveStatus = null;
    RelativeLayout rlLiveStatus = null;
    RelativeLayout rl_video_container;
    FloatingPopupWindow mLiveFloatingView;
    View mRoot;
    LiveDocComponent mDocLayout;
    float ivBuyLastX;
    float ivBuyLastY;
    float ivBuyStartX;
    float ivBuyStartY;
    float lastX;
    float lastY;
    private float mMinX;
    private float mMinY;
    /**
     * True while the top bar and the control strip are shown over the video; each click on
     * rl_redio_float flips it.
     */
    private boolean isShowFloat = true;
    /**
     * Set when the zoom button requested landscape. The back buttons, the back key and the zoom
     * button check it so they return to portrait instead of closing the screen.
     */
    private boolean isHorizontal = false;
    private int mleft, mtop;
    /**
     * mStatus "0" is handled as not started, "1" as live and any other value as ended.
     * onLiveStatus and the FINISH message rewrite it while the room is open, so later clicks and
     * network events see the current state rather than the launch value.
     */
    private String mCourseName, mCourseInfo, mPrice, mStatus = "0", mOrederStatus = "0", type = "";
    private String mTeacherName, mTeacherInfo, mTeacherImgUrl, mBuyStatus, enable = "";
    /**
     * mLiveType "1" hides the video/document switch, and "2" builds the floating document
     * component. yingXiaoCourseId, pageUrl, type and enable only drive the buy panel in initViews.
     */
    private String mImgs, mRoomId, mLiveType = "1", mCourseId, yingXiaoCourseId = "", pageUrl = "", orderNum;
    private int mLiveRadioId = 0;
    /**
     * Filled from the bundle at launch and replaced by the room template's chat, pdf and qa views
     * once login succeeds.
     */
    private String chatStr, pdfStr, qaStr;
    private MyPagerAdapter myPagerAdapter;
    private LiveRadioInfoFragment liveRadioInfoFragment;
    private OrderListDetailFragment orderListDetailFragment;
    private LiveRadioChatFragment liveRadioChatFragment;
    private LiveRadioHorizontalChatFragment liveRadioHorizontalChatFragment;
    /**
     * Intent and bundle keys shared by the start helpers and onCreate; the start overloads do not
     * all use the same key for the room id.
     */
    public static final String LIVE_RADIO_ID = "liveRadioId";
    public static final String LIVE_ROOM_ID = "roomId";
    public static final String CHART = "chat";
    public static final String PDF = "pdf";
    public static final String QA = "qa";
    /**
     * ToGoEvent types handled by the ToGoEvent subscriber to drive the buy panel's fragment stack.
     */
    public static final String ODER_LIST = "orderlist";
    public static final String CLOSE = "close";
    public static final String BACK = "back";
    public static final String ADD_ADDRESS = "add_address";
    public static final String LIVE_COURSE_NAME = "name";
    public static final String LIVE_COURSE_INFO = "info";
    public static final String LIVE_COURSE_TEACHER_NAME = "teacherNeame";
    public static final String LIVE_COURSE_TEACHER_INFO = "teacherInfo";
    public static final String LIVE_COURSE_TEACHER_IMGURL = "teacherImgUrl";
    public static final String LIVE_COURSE_PRICE = "price";
    public static final String LIVE_STATUS = "status";
    public static final String LIVE_OREDER_STATUS = "orderStatus";
    public static final String LIVE_COURSE_INFO_IMGS = "imgs";
    public static final String COURSE_ID = "courseID";
    public static final String LIVE_BUYSTATUS = "buyStatus";
    public static final String LIVE_TYPE = "liveType";
    public static final String DVR = "dvr";
    /**
     * Text the status overlay shows when the SDK reports preparing or the stream ends. initViews
     * picks it from the purchase and status values, and a kick-out replaces it.
     */
    private String mLiveStates = "直播未开始";
    /**
     * Milliseconds left until the scheduled start, or -1 when no countdown is running; the
     * DOWN_TIME message lowers it by 1000 per tick.
     */
    private long downTime = -1;
    /**
     * Start time as text; initViews parses it with TimeUtils.DEFAULT_DATE_FORMAT into longliveTime
     * to work out the countdown.
     */
    private String liveTime;
    private long longliveTime;

    @Override
    public void showMessage(final String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * Any dialog already showing is dismissed first, so repeated calls never stack. After
     * onDestroy has set mIsDestroyed the call does nothing, and loadingDialog is null by then in
     * any case.
     */
    @Override
    public void showLoadingDialog() {
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The presenter passed here is ignored, because initView builds liveRadioDetailPresenter
     * itself.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Room-info callback: it overwrites every room field with the server's values and then runs
     * initViews. Everything initViews decides, such as the status text, the login, the countdown
     * and the pager fragments, uses these values rather than the intent extras.
     */
    @Override
    public void showLiveRoomInfo(LiveRoomInfoRequestBean.ResultBean resultBean) {
        mRoomId = resultBean.getRoomId();
        mCourseName = resultBean.getRoomname();
        // Set to an empty string rather than taken from the bean, so the info tab gets no course
        // description on this path.
        mCourseInfo = "";
        mTeacherName = resultBean.getTeacherName();
        mTeacherInfo = resultBean.getTeacherDesc();
        mTeacherImgUrl = resultBean.getTeacherImgUrl();
        mPrice = resultBean.getMoney();
        mStatus = resultBean.getLiveStatus();
        mOrederStatus = resultBean.getOrderStatus();
        mBuyStatus = resultBean.getBuyStatus();
        mImgs = resultBean.getDescriptionImages();
        mLiveType = resultBean.getRoomType();
        mCourseId = resultBean.getCourseId();
        orderNum = resultBean.getOrderNum();
        roomHtml = resultBean.getRoomHtml();
        liveTime = resultBean.getLiveTime();
        initViews();
    }

    /**
     * Both buttons finish the activity, so the viewer leaves the room whichever one they choose;
     * the positive one first opens the bean's URL.
     */
    @Override
    public void showDownloadHjEduDialog(final DownloadHjEduBean downloadHjEduBean) {
        CommonDialogUtils.showDoubleButtonDialoag(this, downloadHjEduBean.getDesc(), "温馨提示", "立即前往下载", "返回",
                new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                        Intent intent = new Intent();
                        // An ACTION_VIEW intent with the URL as data lets the system pick the app
                        // that opens the link.
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(downloadHjEduBean.getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onNegtiveClick() {
                        finish();
                    }
                });
    }

    /**
     * Runs every UI change that SDK callbacks ask for on the thread that created the handler.
     * msg.what selects the action, and msg.obj carries that action's payload.
     */
    private class MyHandler extends Handler {
        WeakReference<LiveRadioDetailActivity> weakReference;

        public MyHandler(LiveRadioDetailActivity liveRadioDetailActivity) {
            weakReference = new WeakReference<>(liveRadioDetailActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message once the activity behind the weak reference has been collected.
            if (weakReference.get() == null) {
                return;
            }

            switch (msg.what) {
                // Public, history and silenced-user chat messages all arrive here and are posted
                // on EventBus as ChatMessageEvent for any subscriber to show.
                case PUBLIC_MSG:
                    //公聊
                    ChatMessage chatMessage = (ChatMessage) msg.obj;
                    EventBus.getDefault().post(new ChatMessageEvent(chatMessage));
                    break;
                case PRIVATE_QUESTION_MSG:
                    //私聊，接收自己发的消息

                    break;
                case PRIVATE_ANSWER_MSG:
                    //私聊，接受别人发的消息


                    break;
                case QUESTION:
                    Question question = (Question) msg.obj;
                    String id = question.getId();

                    ToastUtils.showShort(LiveRadioDetailActivity.this, "question:" + question.getContent());
                    break;
                case ANSWER:
                    Answer answer = (Answer) msg.obj;
                    String questionId = answer.getQuestionId();
                    break;
                case USER_COUNT:

                    break;
                case FINISH:
                    // isFinish is set first thing in onDestroy, so a FINISH message still queued
                    // after that point does not touch the released player.
                    if (isFinish) {
                        return;
                    }
                    // Stops playback, shows the status overlay with mLiveStates and hides the top
                    // bar and controls. Setting mStatus back to "0" keeps later overlay clicks
                    // from bringing the controls back.
                    player.pause();
                    player.stop();
                    rlLiveStatus.setVisibility(View.VISIBLE);
                    tvLiveStatus.setText(mLiveStates);
                    tvLiveStatus.setVisibility(View.VISIBLE);
                    mybar.setVisibility(View.INVISIBLE);
                    rlRedioControl.setVisibility(View.INVISIBLE);
                    mStatus = "0";
                    break;
                // The kick-out text is set on the overlay just before finish(), so it is visible
                // only while the screen closes.
                case KICK_OUT:
                    ToastUtils.showShort(LiveRadioDetailActivity.this, "已被踢出");
                    mLiveStates = "您已被踢出";
                    rlLiveStatus.setVisibility(View.VISIBLE);
                    tvLiveStatus.setVisibility(View.VISIBLE);
                    tvLiveStatus.setText(mLiveStates);
                    finish();
                    break;
                // 100 comes from the login listener's onException and 101 from the play listener's
                // onException; both show the exception message as a toast.
                case 100:
                case 101:
                    //登录失败
                    String errorMsg = (String) msg.obj;
                    ToastUtils.showShort(LiveRadioDetailActivity.this, errorMsg);
                    break;
                // Roll call: open vote and lottery dialogs are dismissed first, so only the
                // sign-in dialog stays on screen.
                case ROLL:
                    if (voteDialog != null) {
                        voteDialog.dismiss();
                    }

                    if (lotteryDialog != null) {
                        lotteryDialog.dismiss();
                    }

                    // msg.obj is the boxed timeSpan from onRollCall, and it is passed to
                    // SignDialog as the sign-in count.
                    final int signCount = (int) msg.obj;

                    // The sign dialog is held only by this local variable. Tapping sign sends the
                    // roll call while dwLive exists and then closes the dialog.
                    final SignDialog signDialog = new SignDialog(LiveRadioDetailActivity.this, signCount);
                    signDialog.setOnClickListener(new SignDialog.OnSignClickListener() {
                        @Override
                        public void onSign() {
                            if (dwLive != null) {
                                dwLive.sendRollCall();
                            }
                            signDialog.dismiss();
                        }
                    }).show();
                    break;
                // Vote start: it replaces any open vote or lottery dialog with a new VoteDialog.
                case VOTE:

                    if (voteDialog != null) {
                        voteDialog.dismiss();
                    }

                    if (lotteryDialog != null) {
                        lotteryDialog.dismiss();
                    }

                    // msg.obj is "optionCount,voteType" built in onVoteStart. For example "4,1"
                    // gives a 4-option dialog with type "1".
                    String voteInfo = (String) msg.obj;
                    final String[] voteParts = voteInfo.split(",");
                    voteDialog = new VoteDialog(LiveRadioDetailActivity.this, Integer.valueOf(voteParts[0]),
                            voteParts[1]);
                    voteDialog.setOnClickListener(new VoteDialog.OnSubmitClickListener() {
                        @Override
                        public void onSubmit(ArrayList<Integer> checkedIds) {
                            // Type "0" sends only the first checked option id as a single choice;
                            // any other type sends the whole list of checked ids.
                            if (voteParts[1].equals("0")) {
                                if (dwLive != null) {
                                    dwLive.sendVoteResult(checkedIds.get(0));
                                }
                            } else {
                                if (dwLive != null) {
                                    dwLive.sendVoteResult(checkedIds);
                                }
                            }
                            voteDialog.dismiss();
                        }
                    });
                    voteDialog.show();
                    break;
                // Vote stop only closes the dialog; nothing is sent.
                case END_VOTE:

                    if (voteDialog != null) {
                        voteDialog.dismiss();
                    }
                    break;
                // A lottery start always replaces any open vote or lottery dialog with a new
                // LotteryDialog.
                case START_LOTTERY:
                    if (voteDialog != null) {
                        voteDialog.dismiss();
                    }

                    if (lotteryDialog != null) {
                        lotteryDialog.dismiss();
                    }
                    lotteryDialog = new LotteryDialog(
                            LiveRadioDetailActivity.this);
                    lotteryDialog.show();
                    break;
                // Results go through showLotteryDialog, which reuses the open dialog or creates
                // one when the start message was missed; winners get the code and others get the
                // message text.
                case CODE_LOTTERY: {
                    String winCode = (String) msg.obj;
                    showLotteryDialog().showCode(winCode);
                }
                break;
                case NO_LOTTERY: {
                    String noCode = (String) msg.obj;
                    showLotteryDialog().showNo(noCode);
                }
                break;
                // Announcements are forwarded on EventBus. Show carries the text with a false
                // flag, and close carries an empty string with a true flag.
                case ANNOUN_CEMENT_SHOW:
                    String content = (String) msg.obj;

                    EventBus.getDefault().post(new AnnouncementEvent(false, content));
                    break;
                case ANNOUN_CEMENT_CLOSE:
                    EventBus.getDefault().post(new AnnouncementEvent(true, ""));
                    break;
                // One countdown tick, repeated every 1000 ms. For example, starting from 1,200,000
                // ms (20 minutes), the first 300 ticks reschedule quietly. Once downTime is at or
                // below 900,000 ms (15 minutes), each tick also shows the remaining time, prefixed
                // with "00:" and formatted with TimeUtils.DATE_FORMAT_MM_SS. At 0 or below, the
                // countdown ends.
                case DOWN_TIME:
                    downTime -= 1000l;
                    // Above 15 minutes the tick only reschedules itself, so the label stays hidden
                    // until the last 15 minutes.
                    if (downTime > 900000) {
                        this.sendEmptyMessageDelayed(DOWN_TIME, 1000l);
                    } else if (downTime > 0 && downTime <= 900000) {
                        this.sendEmptyMessageDelayed(DOWN_TIME, 1000l);
                        tvDownTime.setText("倒计时：00:" + TimeUtils.getTime(downTime, TimeUtils.DATE_FORMAT_MM_SS));
                        tvDownTime.setVisibility(View.VISIBLE);
                    } else {
                        tvDownTime.setVisibility(View.GONE);
                        downTime = -1;
                        this.removeMessages(DOWN_TIME);
                        // When the countdown ends, the play icon is reset and the player is
                        // started if it was paused. Nothing happens if login has not yet supplied
                        // a player.
                        if (player != null) {
                            ivStop.setImageResource(R.mipmap.ic_live_stop);
                            if (!isPlaying) {
                                isPlaying = true;
                                player.start();
                            }
                        }

                    }
                    break;
            }
        }
    }

    /**
     * Created in onCreate, before any code can post to it; SDK callbacks, the countdown, the
     * study-time task and the buffering reset all post through it.
     */
    private MyHandler handler;
    private SurfaceHolder holder;
    /**
     * True until the SDK reports PLAYING and again after PREPARING or a stream end. onCompletion
     * and the study-time task only act while it is false.
     */
    private boolean isStop = true;
    /**
     * Set in onPrepared and cleared by onPause and onStreamEnd.
     */
    private boolean isPrepared = false;
    private boolean isSpeaking = false;
    private boolean isVideo = false;//判断是否是视频
    private boolean isMainScreen = true;//判断视频主屏
    /**
     * Taken from liveSv in startPlayer, so it stays null until login succeeds.
     */
    private DWLivePlayer player;
    private DWLive dwLive;
    private int screenWidth;
    private int screenHeight;
    private int containerWidth;
    private int containerHeight;
    /**
     * The pending 10-second reset posted by onInfo; kept so a later info code can remove it.
     */
    private Runnable resetPlayTask;
    private WindowManager wm;
    private InputMethodManager imm;
    AudioManager audioManager;
    /**
     * Set when the SDK login callback succeeds.
     */
    private boolean isLoginSucess = false;
    /**
     * Created in initView and set to null in onDestroy after being dismissed.
     */
    private Dialog loadingDialog;
    private int mIsFirst = 0;
    private boolean isShowHorizontal = false;
    private boolean isPushInfoInto = false;
    private String mLiveRoomId = "";
    /**
     * Set in onDestroy so showLoadingDialog stops showing the dialog.
     */
    private boolean mIsDestroyed = false;
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;
    private CommonProblemDialog commonProblemDialog;
    private ProblemFeedBackDialog problemFeedBackDialog;

    /**
     * Puts the room id under LIVE_ROOM_ID ("roomId") without isPushInfoInto. onCreate therefore
     * takes the bundle path and reads mRoomId from that key.
     */
    public static void start(Context context, String liveRoomId) {
        Intent intent = new Intent(context, LiveRadioDetailActivity.class);
        intent.putExtra(LIVE_ROOM_ID, liveRoomId);
        context.startActivity(intent);
    }

    /**
     * Push entry point: it sets isPushInfoInto so onCreate skips the bundle and initView asks for
     * the room by mLiveRoomId. FLAG_ACTIVITY_NEW_TASK allows a caller that is not an Activity.
     */
    public static void start(Context context, String liveRoomId, boolean isPushInfoInto) {
        Intent intent = new Intent(context, LiveRadioDetailActivity.class);
        intent.putExtra("liveRoomId", liveRoomId);
        intent.putExtra("isPushInfoInto", isPushInfoInto);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same extras as the push entry point but without FLAG_ACTIVITY_NEW_TASK, so the caller is
     * expected to be an Activity context.
     */
    public static void startbyBanner(Context context, String liveRoomId, boolean isPushInfoInto) {
        Intent intent = new Intent(context, LiveRadioDetailActivity.class);
        intent.putExtra("liveRoomId", liveRoomId);
        intent.putExtra("isPushInfoInto", isPushInfoInto);
        context.startActivity(intent);
    }

    /**
     * Full entry point: every detail travels in a bundle under the constant keys (plain "type",
     * "enable", "pageUrl" and "yingXiaoCourseId" for the buy panel). onCreate reads them back when
     * isPushInfoInto is false.
     */
    public static void start(Context context, String courseName, String CourseInfo, String teacherName,
                             String teacherInfo, String teacherImgUrl, String price, String status, String orderStatus,
                             String roomId, String buyStatus, String courseImgs, String liveType, String courseID,
                             String type, String enable, String pageUrl, String yingXiaoCourseId) {
        Intent intent = new Intent(context, LiveRadioDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LIVE_COURSE_NAME, courseName);
        bundle.putString(LIVE_COURSE_INFO, CourseInfo);
        bundle.putString(LIVE_COURSE_TEACHER_NAME, teacherName);
        bundle.putString(LIVE_COURSE_TEACHER_INFO, teacherInfo);
        bundle.putString(LIVE_COURSE_TEACHER_IMGURL, teacherImgUrl);
        bundle.putString(LIVE_COURSE_PRICE, price);
        bundle.putString(LIVE_STATUS, status);
        bundle.putString(LIVE_OREDER_STATUS, orderStatus);
        bundle.putString(LIVE_ROOM_ID, roomId);
        bundle.putString(LIVE_BUYSTATUS, buyStatus);
        bundle.putString(LIVE_COURSE_INFO_IMGS, courseImgs);
        bundle.putString(LIVE_TYPE, liveType);
        bundle.putString(COURSE_ID, courseID);
        bundle.putString("type", type);
        bundle.putString("enable", enable);
        bundle.putString("pageUrl", pageUrl);
        bundle.putString("yingXiaoCourseId", yingXiaoCourseId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Reads the launch values, creates the handler, sets the layout and status bar, and registers
     * the network receiver. The room request itself happens later, in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for as long as this window is shown, so the display does not
        // sleep during a live class.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        if (intent != null) {
            mLiveRadioId = intent.getIntExtra(LIVE_RADIO_ID, 0);
            mLiveRoomId = intent.getStringExtra("liveRoomId");
            isPushInfoInto = intent.getBooleanExtra("isPushInfoInto", false);
            // Without the push flag, every room field comes from the extras bundle filled by the
            // full start overload.
            if (!isPushInfoInto) {
                Bundle bundle = intent.getExtras();
                chatStr = bundle.getString(CHART);
                pdfStr = bundle.getString(PDF);
                qaStr = bundle.getString(QA);
                mCourseName = bundle.getString(LIVE_COURSE_NAME);
                mCourseInfo = bundle.getString(LIVE_COURSE_INFO);
                mTeacherName = bundle.getString(LIVE_COURSE_TEACHER_NAME);
                mTeacherInfo = bundle.getString(LIVE_COURSE_TEACHER_INFO);
                mTeacherImgUrl = bundle.getString(LIVE_COURSE_TEACHER_IMGURL);
                mPrice = bundle.getString(LIVE_COURSE_PRICE);
                mStatus = bundle.getString(LIVE_STATUS);
                mOrederStatus = bundle.getString(LIVE_OREDER_STATUS);
                mRoomId = bundle.getString(LIVE_ROOM_ID);
                mBuyStatus = bundle.getString(LIVE_BUYSTATUS);
                mImgs = bundle.getString(LIVE_COURSE_INFO_IMGS);
                mLiveType = bundle.getString(LIVE_TYPE);
                mCourseId = bundle.getString(COURSE_ID);
                type = bundle.getString("type");
                enable = bundle.getString("enable");
                pageUrl = bundle.getString("pageUrl");
                yingXiaoCourseId = bundle.getString("yingXiaoCourseId");
            }
        }
        // The handler must exist before initViews can post the first DOWN_TIME tick or start the
        // study-time task.
        handler = new MyHandler(this);
        setContentView(R.layout.activity_live_radio_detail);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar));
        StatusBarUtils.setStatusBarMode(this, true);
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Puts audio in normal mode before playback starts.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        wm = (WindowManager) getSystemService(WINDOW_SERVICE);

        // Listens for Wi-Fi and connectivity broadcasts. The network-state subscriber below reacts
        // to NetworkConnectStateMessageEvent, and onDestroy unregisters this receiver.
        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkConnectChangedReceiver, filter);

    }

    /**
     * Sizes the video area, asks the presenter for the room and the download info, and registers
     * for EventBus. Building the rest of the screen waits for showLiveRoomInfo.
     */
    @Override
    protected void initView() {
        initBar();
        liveRadioDetailPresenter = new LiveRadioDetailPresenter(this, this);
        this.loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        // Video height is 0.6625 of the screen width. For example, a width of 1080 gives 715.5,
        // which is truncated to 715 px for liveSv, the container, the float layer and vEmp.
        int heigth = (int) (screenWidth * 0.6625);
        liveSv.setLayoutParams(new RelativeLayout.LayoutParams(-1, heigth));
        rl_video_container.setLayoutParams(new RelativeLayout.LayoutParams(-1, heigth));
        rlRedioFloat.setLayoutParams(new RelativeLayout.LayoutParams(-1, heigth));
        mybar.setBackgroundColor(Color.TRANSPARENT);
        vEmp.setLayoutParams(new LinearLayout.LayoutParams(-1, heigth));

        // Push launches know only mLiveRoomId; the other launches use mRoomId from the bundle.
        if (isPushInfoInto) {
            liveRadioDetailPresenter.getLiveRoomInfoBy(mLiveRoomId);
        } else {
            liveRadioDetailPresenter.getLiveRoomInfoBy(mRoomId);
        }

        liveRadioDetailPresenter.getDownloadHjEduUrl();
        // Registered here, not in onCreate, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void findView() {


    }

    /**
     * Builds the screen from the current room fields: the floating window, the status text and
     * login, the buy panel, the pager tabs, the document view and the pre-start countdown.
     */
    private void initViews() {
        mLiveFloatingView = new FloatingPopupWindow(this);
        mRoot = getWindow().getDecorView().findViewById(android.R.id.content);

        // A non-empty price whose numeric value is not 0 is treated as paid. "99" is paid, while
        // "0", "0.00", null or "" go to the free branch; a non-numeric price throws
        // NumberFormatException.
        if (mPrice != null && !"".equals(mPrice) && Double.valueOf(mPrice) != 0) {
            // An unbought paid room only shows the purchase prompt and never logs in, so no player
            // is ever created for it.
            if ("0".equals(mBuyStatus)) {
                mLiveStates = "未购买该直播，快去购买吧～";
                tvLiveStatus.setText("未购买该直播，快去购买吧～");
                pbReplayLoading.setVisibility(View.GONE);
            } else {
                if ("0".equals(mStatus)) {
                    mLiveStates = "直播未开始";
                    tvLiveStatus.setText("直播未开始");
                    pbReplayLoading.setVisibility(View.GONE);
                } else if ("1".equals(mStatus)) {
                    rlLiveStatus.setVisibility(View.GONE);
                    startThreadForTime();
                } else {
                    mLiveStates = "直播已结束";
                    tvLiveStatus.setText("直播已结束");
                    pbReplayLoading.setVisibility(View.GONE);
                }
                // Bought paid rooms log in whatever the status, so the SDK can report the live
                // state later.
                logimLive();
            }
        } else {
            // Free rooms: status "0" with order status "0" shows the reservation prompt, and other
            // order statuses show the plain not-started text. In every status the room logs in.
            if ("0".equals(mStatus)) {
                if ("0".equals(mOrederStatus)) {
                    mLiveStates = "直播未开始，快去预约吧～";
                    tvLiveStatus.setText("直播未开始，快去预约吧～");
                } else {
                    mLiveStates = "直播未开始";
                    tvLiveStatus.setText("直播未开始");
                }
                pbReplayLoading.setVisibility(View.GONE);
            } else if ("1".equals(mStatus)) {
                // Live now: it hides the overlay, starts reporting study time every two minutes
                // and shows the top bar with the controls hidden.
                rlLiveStatus.setVisibility(View.GONE);
                startThreadForTime();
                mybar.setVisibility(View.VISIBLE);
                rlRedioControl.setVisibility(View.INVISIBLE);
            } else {
                mLiveStates = "直播已结束";
                tvLiveStatus.setText("直播已结束");
                pbReplayLoading.setVisibility(View.GONE);
            }
            logimLive();
        }

        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        // The buy panel's top margin uses 0.5625 of the width. For example, 1080 gives 607, plus 2
        // = 609 px, so the panel begins just below the video band.
        int mHeigth = (int) (screenWidth * 0.5625);
        mybar.setBackgroundColor(Color.TRANSPARENT);
        // enable "1" shows the buy button and places the buy panel. type "1" fills the panel with
        // CourseDetailFragment, "0" with WebFragment, and any other type adds nothing.
        if ("1".equals(enable)) {
            ivBuy.setVisibility(View.VISIBLE);
            // The buy button brings back the panel that its close button hid.
            ivBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flBuy.setVisibility(View.VISIBLE);
                }
            });
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = mHeigth + 2;
            flBuy.setLayoutParams(layoutParams);
            // These first fragments are added without a back-stack entry, so the CLOSE event's
            // pops leave them in place.
            if ("1".equals(type)) {
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.action_sheet_in,
                    R.anim.action_sheet_out).add(R.id.fl_buy, CourseDetailFragment.newInstance(yingXiaoCourseId,
                    mCourseName)).commit();
            } else if ("0".equals(type)) {
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.action_sheet_in,
                    R.anim.action_sheet_out).add(R.id.fl_buy, WebFragment.newInstance(pageUrl, mCourseName)).commit();
            }
        } else {
            ivBuy.setVisibility(View.GONE);
        }
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpLiveDetails.setAdapter(myPagerAdapter);
        // 4 dp between pager pages, converted to pixels for the current display.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
            getResources().getDisplayMetrics());
        vpLiveDetails.setPageMargin(pageMargin);
        initMagicIndicator();
        //文档
        if ("1".equals(mLiveType)) {
            mybarTvMenu.setVisibility(View.INVISIBLE);
        } else if ("2".equals(mLiveType)) {
            mDocLayout = new LiveDocComponent(this);
            mLiveFloatingView.addView(mDocLayout);
            if (!mLiveFloatingView.isShowing()) {
                mLiveFloatingView.show(mRoot);
            }
        }
        // Countdown only for not-started rooms that have a start time. For example, a start 20
        // minutes away gives 1,200,000 ms, which lies inside the 30-minute (1,800,000 ms) window,
        // so the first tick is sent at once.
        if ("0".equals(mStatus)) {
            if (!TextUtils.isEmpty(liveTime)) {
                longliveTime = TimeUtils.strToDate(liveTime, TimeUtils.DEFAULT_DATE_FORMAT).getTime();
                long currentTime = TimeUtils.getCurrentTimeInLong();
                downTime = longliveTime - currentTime;
                if (downTime <= 1800000 && downTime > 0) {
                    handler.sendEmptyMessage(DOWN_TIME);
                }
            }
        }
        // The landscape chat panel's fragment goes into fl_chat here; the iv_show_chat toggle
        // shows and hides that panel.
        liveRadioHorizontalChatFragment = LiveRadioHorizontalChatFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_chat, liveRadioHorizontalChatFragment).commit();
    }

    //切换视频，文档
    public void switchVideoDoc(boolean isMainScreen) {
        // true puts the video in the page container and the document in the floating window; false
        // swaps them and stretches the document to MATCH_PARENT (-1) in the container. mDocLayout
        // exists only for live type "2", the case where initViews shows the switch button.
        if (isMainScreen) {
            rl_video_container.removeAllViews();
            mLiveFloatingView.removeAllView();
            mLiveFloatingView.addView(mDocLayout);
            rl_video_container.addView(liveSv);
        } else {
            rl_video_container.removeAllViews();
            mLiveFloatingView.removeAllView();
            mLiveFloatingView.addView(liveSv);
            ViewGroup.LayoutParams videoLayoutParams = mDocLayout.getLayoutParams();
            videoLayoutParams.width = -1;
            videoLayoutParams.height = -1;
            mDocLayout.setLayoutParams(videoLayoutParams);
            rl_video_container.addView(mDocLayout);
        }
    }

    /**
     * Tab titles; their order matches MyPagerAdapter's positions, details at 0 and chat at 1.
     */
    private final String[] TITLES = {"详情", "聊天"};

    /**
     * Builds a two-title tab strip that fills the width in adjust mode. Each title moves the
     * pager, and a 30 dp by 3 dp rounded line marks the current tab.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(LiveRadioDetailActivity.this);
                simplePagerTitleView.setText(TITLES[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_normal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.btn_normal));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpLiveDetails.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(getResources().getColor(R.color.btn_normal));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                return indicator;
            }
        });
        miTabsLive.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 10));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Binding keeps the indicator in step with pager swipes as well as with title clicks.
        ViewPagerHelper.bind(miTabsLive, vpLiveDetails);
    }

    /**
     * Logs in to the room held in mRoomId. The viewer name comes from the stored "userNikeName"
     * preference, with "" as the default, and the viewer token is empty. dwLiveLoginListener
     * receives the result.
     */
    private void logimLive() {
        String roomId = mRoomId;
        String viewerName = String.valueOf(SharePreferencesUtil.getData(this, "userNikeName", ""));
        this.dwLive = DWLive.getInstance();
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId("YOUR_CC_USER_ID");
        loginInfo.setViewerName(viewerName);
        loginInfo.setViewerToken("");
        dwLive.setDWLiveLoginParams(dwLiveLoginListener, loginInfo);
        dwLive.startLogin();
    }

    /**
     * Portrait bar setup: the title and back icon are hidden, and the menu icon opens the
     * common-problem dialog; onConfigurationChanged changes these again in landscape.
     */
    private void initBar() {

        mybarTvTitle.setText(R.string.live_details);
        mybarTvTitle.setTextColor(Color.WHITE);
        mybarTvTitle.setVisibility(View.INVISIBLE);
        mybar.setBackgroundResource(R.mipmap.ic_live_top);
        mybarIvBack.setImageResource(R.mipmap.ic_back_whiter);
        mybarIvBack.setVisibility(View.GONE);
        mybarTvMenu.setText("切换");

        mybarLine.setVisibility(View.GONE);

        mybarIvMenu.setVisibility(View.VISIBLE);
        mybarIvMenu.setImageResource(R.mipmap.ic_comom_problem);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            containerHeight = flRadioView.getHeight();
            containerWidth = flRadioView.getWidth();
        }
    }

    /**
     * Landscape turns the float layer into a full-screen overlay, hides the title bar, shows the
     * back arrow, the switch text and the chat toggle, and enlarges the status image to 240 x 148
     * dp. Portrait undoes all of this.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlRedioFloat.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            mytitlebar.setVisibility(View.GONE);
            mybarIvMenu.setVisibility(View.GONE);
            mybarTvMenu.setVisibility(View.VISIBLE);
            mybarIvBack.setVisibility(View.VISIBLE);
            mybar.setBackgroundResource(R.mipmap.ic_live_top);
            ivShowChat.setVisibility(View.VISIBLE);
            // Records a "fullscreen opened" event with ZhugeSDK each time landscape is entered.
            ZhugeSDK.getInstance().track(this, "直播打开全屏");
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(this,240), DisplayUtil.dip2px(this,148));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            ivLiveStatus.setLayoutParams(lp);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            int width = screenWidth;
            int heigth = (int) (width * 0.5625);
            LogUtils.e("Scrent :" + width + "," + heigth);
            rlRedioFloat.setLayoutParams(new RelativeLayout.LayoutParams(-1, heigth));
            vEmp.setLayoutParams(new LinearLayout.LayoutParams(-1, heigth));
            liveSv.setLayoutParams(getVideoSizeParams());
            rl_video_container.setLayoutParams(getVideoSizeParams());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            mytitlebar.setVisibility(View.VISIBLE);
            mybarIvMenu.setVisibility(View.VISIBLE);
            mybarIvBack.setVisibility(View.GONE);
            mybarTvMenu.setVisibility(View.INVISIBLE);
            mybar.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams noLiveLayoutParams = new RelativeLayout.LayoutParams(
                    DisplayUtil.dip2px(this,120), DisplayUtil.dip2px(this,74));
            noLiveLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            ivLiveStatus.setLayoutParams(noLiveLayoutParams);
            ivShowChat.setVisibility(View.GONE);
            // Leaving landscape always closes the chat panel and resets its toggle to the closed
            // look: rotated 180 and 25 dp from the right edge.
            isShowHorizontal = false;
            flChat.setVisibility(View.GONE);
            ivShowChat.setRotation(180);
            RelativeLayout.LayoutParams ivShowChatParams = new RelativeLayout.LayoutParams(
                    DisplayUtil.dip2px(this,34), DisplayUtil.dip2px(this,34));
            ivShowChatParams.rightMargin = DisplayUtil.dip2px(this,25);
            ivShowChatParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ivShowChatParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ivShowChat.setLayoutParams(ivShowChatParams);
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
            case R.id.mytitlebar_iv_back:
                // In landscape, back first returns to portrait and shows the tabs again; only in
                // portrait does it close the screen and drop it from ActivityManager.
                if (isHorizontal) {
                    ivZoomRedio.setImageResource(R.mipmap.ic_enlarge);
                    isHorizontal = false;
                    llTabView.setVisibility(View.VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
                break;
            case R.id.mybar_iv_menu:
                // The problem dialog is created once and reused. Its action opens the feedback
                // screen for this room and then closes the dialog.
                if (commonProblemDialog != null) {
                    commonProblemDialog.show();
                } else {
                    commonProblemDialog = new CommonProblemDialog(this, 1);
                    commonProblemDialog.setOnClick(new CommonProblemDialog.OnClick() {
                        @Override
                        public void onClick(View view) {
                            ProblemFeekbackActivity.start(LiveRadioDetailActivity.this, 1, mRoomId);
                            commonProblemDialog.dismiss();
                        }
                    });
                    commonProblemDialog.show();
                }
                break;
            case R.id.iv_zoom_redio:
                // Zoom does nothing before login has produced a player, because the resize below
                // reads the player's video size.
                if (player == null) {
                    return;
                }
                if (isHorizontal) {
                    ivZoomRedio.setImageResource(R.mipmap.ic_enlarge);
                    isHorizontal = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    llTabView.setVisibility(View.VISIBLE);
                } else {
                    ivZoomRedio.setImageResource(R.mipmap.ic_narrow);
                    isHorizontal = true;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    llTabView.setVisibility(View.GONE);
                }
                // Resizes at once with the new isHorizontal value; onConfigurationChanged adjusts
                // the other views after the rotation.
                liveSv.setLayoutParams(getVideoSizeParams());
                rl_video_container.setLayoutParams(getVideoSizeParams());
                break;
            case R.id.rl_redio_float:
                // Hides or shows the overlay controls. They come back only while the room is live,
                // and the countdown label is toggled only during its visible last-15-minute
                // window.
                if (isShowFloat) {
                    mybar.setVisibility(View.GONE);
                    rlRedioControl.setVisibility(View.GONE);
                    if (downTime > 0 && downTime <= 900000) {
                        tvDownTime.setVisibility(View.GONE);
                    }
                    isShowFloat = false;
                } else {
                    if ("1".equals(mStatus)) {
                        mybar.setVisibility(View.VISIBLE);
                        rlRedioControl.setVisibility(View.VISIBLE);
                    }
                    if (downTime > 0 && downTime <= 900000) {
                        tvDownTime.setVisibility(View.VISIBLE);
                    }
                    isShowFloat = true;
                }
                break;
            case R.id.mybar_tv_menu:
                // Flips which of video and document is the main view.
                isMainScreen = !isMainScreen;
                switchVideoDoc(isMainScreen);
                break;
            case R.id.iv_stop:
                // isPlaying starts true, so the first tap pauses; each tap then switches between
                // pause and start and swaps the icon. Nothing happens without a player.
                if (isPlaying) {
                    if (player != null) {
                        player.pause();
                        ivStop.setImageResource(R.mipmap.ic_start);
                        isPlaying = false;
                    }
                } else {
                    if (player != null) {
                        player.start();
                        ivStop.setImageResource(R.mipmap.ic_live_stop);
                        isPlaying = true;
                    }
                }
                break;
            case R.id.btn_try:
                // Retry restarts the SDK stream only when NetworkStateUtils reports a connection;
                // otherwise it shows a toast.
                if (NetworkStateUtils.connectAble(this)) {
                    resetPlay();
                } else {
                    ToastUtils.showShort(this, "网络未连接");
                }
                break;
            case R.id.iv_refresh_redio:
                resetPlay();
                break;
            case R.id.iv_show_chat:
                // Toggles the landscape chat panel. When it opens, the toggle moves 165 dp further
                // left (190 dp from the edge) to sit beside the panel. When it closes, the toggle
                // returns to 25 dp.
                if (isShowHorizontal) {
                    isShowHorizontal = false;
                    flChat.setVisibility(View.GONE);
                    ivShowChat.setRotation(180);
                    int imgWidth = DisplayUtil.dip2px(this,34);
                    int imgHeight = DisplayUtil.dip2px(this,34);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imgWidth,
                            imgHeight);
                    lp.rightMargin = DisplayUtil.dip2px(this,25);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    ivShowChat.setLayoutParams(lp);
                    // With the document as the main view, the small video is resized back to its
                    // normal fit once the chat panel closes.
                    if (!isMainScreen) {
                        liveSv.setLayoutParams(getVideoSizeParams());
                        rl_video_container.setLayoutParams(getVideoSizeParams());
                    }
                } else {
                    isShowHorizontal = true;
                    flChat.setVisibility(View.VISIBLE);
                    ivShowChat.setRotation(0);
                    int imgWidth = DisplayUtil.dip2px(this,34);
                    int imgHeight = DisplayUtil.dip2px(this,34);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imgWidth,
                            imgHeight);
                    lp.rightMargin = DisplayUtil.dip2px(this,25 + 165);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    ivShowChat.setLayoutParams(lp);
                    if (!isMainScreen) {
                        // With the document as the main view, the video shrinks to leave room for
                        // the panel: width is the float layer's width minus 200 dp, and height is
                        // 0.56 of that. For example, 2000 px minus 600 px (density 3) gives 1400 x
                        // 784.
                        int liveWidth = (rlRedioFloat.getWidth() - DisplayUtil.dip2px(this, 200));
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(liveWidth, (int) (liveWidth * 0.56));
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        liveSv.setLayoutParams(params);
                        rl_video_container.setLayoutParams(params);
                    } else {
                        rlRedioFloat.getWidth();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        Log.e("surfaceChanged", "width" + i1 + "height" + i2);
    }

    /**
     * Once the surface is gone the player is paused, stopped and reset, so it does not keep
     * decoding without a display.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (player != null) {
            player.pause();
            player.stop();
            player.reset();
        }
    }

    /**
     * Info code 701 schedules resetPlay in 10,000 ms, and 702 removes that pending task. A restart
     * happens only if 702 does not arrive within 10 seconds.
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        if (i == 701) {
            resetPlayTask = new Runnable() {
                @Override
                public void run() {
                    resetPlay();
                }
            };
            handler.postDelayed(resetPlayTask, 10000);
        } else if (i == 702) {
            if (resetPlayTask != null) {
                handler.removeCallbacks(resetPlayTask);
            }
        }

        // Returning false leaves the player's own handling of every info code in place.
        return false;
    }

    /**
     * The overlay and spinner are hidden and playback starts as soon as the stream is ready.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        isPrepared = true;
        rlLiveStatus.setVisibility(View.GONE);
        pbReplayLoading.setVisibility(View.GONE);
        player.start();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        Log.e("onBufferingUpdate", iMediaPlayer.getDataSource() + "i====>" + i);
    }

    /**
     * A completed stream restarts through the SDK only while the room is still marked live. After
     * PREPARING or onStreamEnd has set isStop, nothing restarts.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

        if (dwLive != null && !isStop) {
            resetPlay();
        }
    }

    /**
     * Each size report resizes the video and its container to fit the new frame size.
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
        liveSv.setLayoutParams(getVideoSizeParams());
        rl_video_container.setLayoutParams(getVideoSizeParams());
        mIsFirst++;
    }

    /**
     * Fits the video into a box. In portrait the box is screen width by 0.5625 of it; in landscape
     * the saved width and height are swapped, so the long side becomes the width when they were
     * saved in portrait. Needs the player set by startPlayer.
     */
    private RelativeLayout.LayoutParams getVideoSizeParams() {
        int screenWidth = 0;
        int screenHeight = 0;
        if (!isHorizontal) {
            screenWidth = this.screenWidth;
            screenHeight = (int) (screenWidth * 0.5625);
        } else {
            screenWidth = this.screenHeight;
            screenHeight = this.screenWidth;
        }
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        // Before the player knows the frame size, 600 x 400 is used. For example, in a 1920 x 1080
        // landscape box it scales by min(3.2, 2.7) = 2.7, to roughly 1620 x 1080.
        videoWidth = videoWidth == 0 ? 600 : videoWidth;
        videoHeight = videoHeight == 0 ? 400 : videoHeight;
        int width, height;
        // A frame that fits is scaled up by the smaller of the two ratios. For example, 1280 x 720
        // in a 1920 x 1080 box scales by 1.5 to exactly 1920 x 1080.
        if (videoWidth <= screenWidth && videoHeight <= screenHeight) {
            float dw = videoWidth;
            float dh = videoHeight;
            float val = Math.min((float) screenWidth / dw, (float) screenHeight / dh);
            width = (int) Math.ceil((dw * val));
            height = (int) Math.ceil((dh * val));
        } else {
            // A frame larger than the box on either side is divided by the larger ratio, so both
            // sides fit and the aspect ratio is kept; ceil rounds partial pixels up.
            float dw = videoWidth;
            float dh = videoHeight;
            float val = Math.max(dw / screenWidth, dh / screenHeight);
            width = (int) Math.ceil(dw / val);
            height = (int) Math.ceil(dh / val);
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        // Only horizontal centring is set; vertically the video sits at the parent's top.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return lp;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {

        // Returning false lets the player carry out its own error handling.
        return false;
    }

    /**
     * Stops the view's playback and marks the pause. The study-time task skips its reports while
     * isOnPause is set.
     */
    @Override
    protected void onPause() {
        isPrepared = false;
        isOnPause = true;
        liveSv.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause the SDK stream is started again. isOnPause is cleared only when dwLive
        // exists, so before login the study-time reports stay paused.
        if (isOnPause) {
            if (dwLive != null) {
                dwLive.start(null);
                isOnPause = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Set before anything is released, so a FINISH message still in the queue returns early in
        // MyHandler.
        isFinish = true;
        if (player != null) {
            player.stop();
            player.release();
        }
        if (dwLive != null) {
            dwLive.onDestroy();
        }
        // All queued handler messages and posted tasks, including the countdown, the study-time
        // task and the pending reset, are removed here.
        handler.removeCallbacksAndMessages(null);
        // The floating document window is dismissed so it does not outlive the activity window.
        if (mLiveFloatingView != null) {
            mLiveFloatingView.dismiss();
        }
        imm = null;
        super.onDestroy();
        if (networkConnectChangedReceiver != null)
            unregisterReceiver(networkConnectChangedReceiver);
        mIsDestroyed = true;
        // The loading dialog is closed and dropped after mIsDestroyed is set, so a later
        // showLoadingDialog call does nothing.
        closeLoadingDialog();
        loadingDialog = null;
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reconnects through the SDK: the retry button is hidden and the spinner shown until
     * onPrepared hides it. Without a login session it does nothing.
     */
    private void resetPlay() {
        if (dwLive != null) {
            btnTry.setVisibility(View.GONE);
            pbReplayLoading.setVisibility(View.VISIBLE);
            dwLive.start(null);
        }
    }

    /**
     * Runs after login on the main thread: it takes the player from liveSv, attaches
     * dwLiveListener with the engine's context, starts the stream and asks for practice statistics
     * with an empty id.
     */
    private void startPlayer() {
        player = liveSv.getPlayer();
        dwLive = DWLive.getInstance();
        if (dwLive != null) {
            dwLive.setDWLivePlayParams(dwLiveListener, DWLiveEngine.getInstance().getContext());
            dwLive.start(null);
            DWLive.getInstance().getPracticeStatis("");
        }
    }

    private boolean isOnPause = false;
    private boolean isFinish = false;

    /**
     * Receives the room's SDK events. Most handlers only build a Message for MyHandler, so dialogs
     * and views are changed on the handler's thread. Status changes use runOnUiThread, and many
     * events are received and ignored.
     */
    private DWLiveListener dwLiveListener =
            new DWLiveListener() {
                // Questions and answers are passed to the handler as QUESTION and ANSWER messages,
                // carrying the SDK object in msg.obj.
                @Override
                public void onQuestion(Question question) {
                    Message msg = new Message();
                    msg.what = QUESTION;
                    msg.obj = question;
                    handler.sendMessage(msg);
                }

                @Override
                public void onAnswer(Answer answer) {
                    Message msg = new Message();
                    msg.what = ANSWER;
                    msg.obj = answer;
                    handler.sendMessage(msg);
                }

                // PREPARING marks the room not started and shows mLiveStates on the overlay;
                // PLAYING marks it live and hides the spinner. The flags change at once on the
                // callback's thread, and the views change through runOnUiThread.
                @Override
                public void onLiveStatus(final DWLive.PlayStatus parameter) {
                    switch (parameter) {
                        case PREPARING:
                            //直播未开始
                            isStop = true;
                            mStatus = "0";
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pbReplayLoading.setVisibility(View.GONE);
                                    rlLiveStatus.setVisibility(View.VISIBLE);
                                    tvLiveStatus.setText(mLiveStates);
                                }
                            });
                            break;
                        case PLAYING:
                            //直播开始了
                            isStop = false;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pbReplayLoading.setVisibility(View.GONE);
                                }
                            });
                            mStatus = "1";
                            break;
                        default:
                            break;

                    }

                    // Posted after every status callback, whatever the status, so the chat side
                    // learns that the room connection is up.
                    EventBus.getDefault().post(new ChatIsOkEvent(true));

                }

                @Override
                public void onPublicChatMessage(ChatMessage chatMessage) {
                    Log.i("demo", "onPublicChatMessage:" + chatMessage);
                    Message msg = new Message();
                    msg.what = PUBLIC_MSG;
                    msg.obj = chatMessage;
                    handler.sendMessage(msg);
                }

                // The viewer count is sent as USER_COUNT, and the handler takes no action for that
                // code.
                @Override
                public void onUserCountMessage(int count) {
                    Message msg = new Message();
                    msg.what = USER_COUNT;
                    msg.obj = count;
                    handler.sendMessage(msg);
                }

                @Override
                public void onHistoryChatMessage(ArrayList<ChatMessage> chatMessages) {
                    //清除聊天信息
                    if (liveRadioChatFragment != null) {
                        liveRadioChatFragment.clearMessage();
                    }
                    // A null or empty history only clears the chat; otherwise the messages are
                    // replayed as PUBLIC_MSG in list order, so they reach the chat in the same
                    // order.
                    if (chatMessages == null || chatMessages.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < chatMessages.size(); i++) {
                        ChatMessage chatMsg = chatMessages.get(i);
                        Log.i("demo", "onPublicChatMessage:" + chatMsg);
                        Message msg = new Message();
                        msg.what = PUBLIC_MSG;
                        msg.obj = chatMsg;
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onNotification(String msg) {
                    Log.i("demo", "onNotification:" + msg);
                }

                @Override
                public void onSwitchSource(String msg) {
                    Log.e("onSwitchSource", "onSwitchSource" + msg);
                }

                @Override
                public void onSwitchVideoDoc(boolean isVideoMain) {
                    Log.d("isVideoMain", "==" + isVideoMain);
                }

                @Override
                public void onInitFinished(int count, final List<QualityInfo> qualityInfos) {

                }

                // Marks the room stopped and not prepared at once, so onCompletion does not
                // restart it; the handler then shows the ended overlay.
                @Override
                public void onStreamEnd(boolean isRecovery) {
                    Log.e("demo", "stream end");
                    isStop = true;
                    isPrepared = false;
                    Message msg = new Message();
                    msg.what = FINISH;
                    handler.sendMessage(msg);
                }

                // The reason code is not passed on; every kick-out is handled the same way.
                @Override
                public void onKickOut(int reason) {
                    Message msg = new Message();
                    msg.what = KICK_OUT;
                    handler.sendMessage(msg);
                }

                // Messages from silenced users go through the same public-chat path as ordinary
                // ones.
                @Override
                public void onSilenceUserChatMessage(ChatMessage silenceUserChatMessage) {
                    Message msg = new Message();
                    msg.what = PUBLIC_MSG;
                    msg.obj = silenceUserChatMessage;
                    handler.sendMessage(msg);
                }

                @Override
                public void onChatMessageStatus(String status) {

                }

                @Override
                public void onLivePlayedTime(int time) {

                }

                @Override
                public void onLivePlayedTimeException(Exception e) {

                }

                @Override
                public void onHistoryBroadcastMsg(ArrayList<BroadCastMsg> broadcastMsgs) {
                    if (broadcastMsgs != null && broadcastMsgs.size() > 0) {
                        BroadCastMsg broadCastMsg = broadcastMsgs.get(0);
                    }
                }

                @Override
                public void onBroadcastMsg(final String parameter) {

                }

                @Override
                public void onInformation(String s) {

                    Log.i("demo", "information:" + s);
                }

                // Play-side SDK errors become message 101, and the handler shows their text as a
                // toast.
                @Override
                public void onException(DWLiveException e) {
                    Log.e("demo", e.getMessage() + "");
                    Message msg = new Message();
                    msg.what = 101;
                    msg.obj = e.getMessage();
                    handler.sendMessage(msg);
                }

                @Override
                public void isPlayedBack(boolean isPlayBack) {
                }

                // The SDK's statistics parameters are passed to the player only once startPlayer
                // has set it.
                @Override
                public void onStatisticsParams(final Map<String, String> initParams) {
                    if (player != null) {
                        player.initStatisticsParams(initParams);
                    }
                }

                @Override
                public void onCustomMessage(String startService) {
                }

                @Override
                public void onAnnouncement(boolean isClose, String msg) {
                    Message message = new Message();
                    if (isClose) {
                        message.what = ANNOUN_CEMENT_CLOSE;
                    } else {
                        message.what = ANNOUN_CEMENT_SHOW;
                        message.obj = msg;
                    }
                    handler.handleMessage(message);
                }

                /**
                 * 签到回调
                 */
                @Override
                public void onRollCall(int timeSpan) {
                    Message msg = new Message();
                    msg.what = ROLL;
                    msg.obj = timeSpan;
                    handler.sendMessage(msg);
                }

                /**
                 * 奖品发送回调
                 */
                @Override
                public void onPrizeSend(int prizeType, String info, String code) {

                }

                @Override
                public void onPrivateChat(final PrivateChatInfo privateChatInfo) {

                }


                @Override
                public void onPrivateChatSelf(PrivateChatInfo privateChatInfo) {

                }

                //红包开始和结束回调
                @Override
                public void onStartLottery(String s) {
                    // A START_LOTTERY message, with no payload, replaces whatever dialog is open;
                    // the string from the SDK is only logged.
                    Message msg = new Message();
                    msg.what = START_LOTTERY;
                    handler.sendMessage(msg);

                    LogUtils.e(s);
                }

                @Override
                public void onStopLottery(String s) {

                }

                // A win sends the code as CODE_LOTTERY and a loss sends the SDK's message as
                // NO_LOTTERY; both are shown in the lottery dialog.
                @Override
                public void onLotteryResult(boolean isLottery, String code, String lotteryId, String noLotteryMsg) {
                    LogUtils.e(noLotteryMsg);
                    if (isLottery) {
                        Message message = new Message();
                        message.obj = code;
                        message.what = CODE_LOTTERY;
                        handler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = NO_LOTTERY;
                        message.obj = noLotteryMsg;
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onExeternalQuestionnairePublish(String questionnaireId, String questionnaireUrl) {

                }

                //投票回调
                @Override
                public void onVoteStart(int optionCount, int voteType) {
                    LogUtils.e("voteCount");
                    // Both numbers are packed into one "count,type" string, which the VOTE handler
                    // splits again. For example, 3 options of type 0 become "3,0".
                    String s = optionCount + "," + voteType;
                    Message msg = new Message();
                    msg.what = VOTE;
                    msg.obj = s;
                    handler.sendMessage(msg);
                }

                @Override
                public void onVoteResult(JSONObject jsonObject) {

                }

                // Vote stop closes the open vote dialog through END_VOTE.
                @Override
                public void onVoteStop() {
                    Message msg = new Message();
                    msg.what = END_VOTE;
                    handler.sendMessage(msg);
                }


                //问卷回调
                @Override
                public void onQuestionnairePublish(QuestionnaireInfo questionnaireInfo) {

                }

                @Override
                public void onQuestionnaireStatis(QuestionnaireStatisInfo questionnaireStatisInfo) {

                }

                @Override
                public void onQuestionnaireStop(String s) {

                }

                @Override
                public void onPracticePublish(PracticeInfo practiceInfo) {

                }

                @Override
                public void onPracticeSubmitResult(PracticeSubmitResultInfo practiceSubmitResultInfo) {

                }

                @Override
                public void onPracticeStop(String s) {

                }

                @Override
                public void onPracticeClose(String s) {

                }

                @Override
                public void onPracticRanking(PracticeRankInfo practiceRankInfo) {

                }

                @Override
                public void onPracticStatis(PracticeStatisInfo practiceStatisInfo) {

                }

                @Override
                public void onPageChange(String docId, String docName, int page, int step, int width, int height) {
                }

                @Override
                public void onPublishQuestion(String question) {

                }

                @Override
                public void onRoomSettingInfo(SettingInfo settingInfo) {

                }

                @Override
                public void onOnlineTeachers(List<TeacherInfo> teachers) {

                }

                @Override
                public void onBanChat(int i) {

                }

                @Override
                public void onBanStream(String s) {

                }

                @Override
                public void onUnBanChat(int i) {

                }

                @Override
                public void onUnbanStream() {

                }
            };

    /**
     * Every 2 minutes (120,000 ms) it reports study time for this room while it is live and not
     * paused. The runnable reposts itself whether or not it reported, so only onDestroy's handler
     * clear stops it.
     */
    private void startThreadForTime() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ticks while stopped or paused skip the report. For example, 6 minutes of viewing
                // with a 2-minute pause in the middle sends two reports instead of three.
                if (!isStop && !isOnPause) {
                    NetworkRequestAPI.saveRoomStudyTime(LiveRadioDetailActivity.this, mRoomId, mCourseName,
                            new MyStringCallback() {
                                @Override
                                public void onSuccess(int statusCode, String response) {
                                    LogUtils.e("tongji", "统计两分钟");
                                }

                                @Override
                                public void onAfter(int id) {

                                }

                                @Override
                                public void onBefore(int id) {

                                }

                                @Override
                                public void onError(int statusCode, String error_msg) {

                                }
                            });
                }
                handler.postDelayed(this, 1000 * 60 * 2);
            }
        }, 1000 * 60 * 2);
    }

    /**
     * Set when the network event reports a disconnect, so the next Wi-Fi event knows to clear the
     * offline overlay.
     */
    private boolean isBreak = false;

    /**
     * In landscape the back key only returns to portrait and is consumed; in portrait the default
     * back handling closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isHorizontal) {
                ivZoomRedio.setImageResource(R.mipmap.ic_enlarge);
                isHorizontal = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                llTabView.setVisibility(View.VISIBLE);
                return true;
            } else {

                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Network changes: a disconnect shows the offline overlay with the retry button. Wi-Fi after a
     * disconnect hides the overlay if the room is live. Mobile data either warns or hides the
     * overlay, depending on a preference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkConnectStateMessageEvent event) {
//        0--断网
//        1--wifi
//        2--移动网络
        if (event.getNetWorkState().equals("0")) {
            ToastUtils.showShort(this, "网络连接已断开");
            rlLiveStatus.setVisibility(View.VISIBLE);
            ivLiveStatus.setVisibility(View.INVISIBLE);
            btnTry.setVisibility(View.VISIBLE);
            pbReplayLoading.setVisibility(View.GONE);
            tvLiveStatus.setText("网络连接已断开");
            isBreak = true;
        } else if (event.getNetWorkState().equals("1")) {
            if (isBreak) {
                if ("1".equals(mStatus)) {
                    rlLiveStatus.setVisibility(View.GONE);
                }
                isBreak = false;
                ToastUtils.showShort(this, "wifi已经连接");
            }

        } else if (event.getNetWorkState().equals("2")) {
            // The "is_only_wifi" preference defaults to true. While true, switching to mobile data
            // only shows a warning and leaves the overlay as it is; false hides the overlay.
            boolean isOnly = (boolean) SharePreferencesUtil.getData(this, "is_only_wifi", true);
            if (isOnly) {
                ToastUtils.showLong(this, "您已经切换到移动网络观看视频");
            } else {
                rlLiveStatus.setVisibility(View.GONE);
            }
        }
    }

    //分享回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are passed to UMShareAPI so it can finish the share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Login results: success stores the viewer id under the "liveRoomId" preference, takes the
     * chat, pdf and qa views from the template and starts the player. Failure becomes handler
     * message 100.
     */
    private DWLiveLoginListener dwLiveLoginListener =
            new DWLiveLoginListener() {
                @Override
                public void onLogin(TemplateInfo templateInfo,
                                    Viewer mViewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                    String liveRoomId = mViewer.getId();
                    SharePreferencesUtil.saveData(LiveRadioDetailActivity.this, "liveRoomId", liveRoomId);
                    chatStr = templateInfo.getChatView();
                    pdfStr = templateInfo.getPdfView();
                    qaStr = templateInfo.getQaView();
                    isLoginSucess = true;
                    // runOnUiThread makes startPlayer run on the main thread whatever thread
                    // delivers the login callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startPlayer();
                        }
                    });
                }

                @Override
                public void onException(DWLiveException e) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = e.getMessage();
                    handler.sendMessage(msg);
                }
            };
    /**
     * 投票对话框
     */
    private VoteDialog voteDialog;
    /**
     * 红包对话框
     */
    private LotteryDialog lotteryDialog;

    /**
     * The lottery dialog for a result: made here when the lottery's start came before the user
     * entered, and shown again if it was closed.
     */
    private LotteryDialog showLotteryDialog() {
        if (lotteryDialog == null) {
            lotteryDialog = new LotteryDialog(this);
        }
        // Calling show only when the dialog is not showing keeps a result from re-showing an open
        // dialog.
        if (!lotteryDialog.isShowing()) {
            lotteryDialog.show();
        }
        return lotteryDialog;
    }

    /**
     * Handler message codes. KICK_OUT is -1, and the literal codes 100 and 101 are used for the
     * two exception paths, so new codes must not reuse any of these values.
     */
    private final int PUBLIC_MSG = 0;
    private final int PRIVATE_QUESTION_MSG = 1;
    private final int PRIVATE_ANSWER_MSG = 2;
    private final int QUESTION = 10;
    private final int ANSWER = 11;
    private final int USER_COUNT = 20;
    private final int FINISH = 40;
    private final int KICK_OUT = -1;
    private final int ROLL = 1001;
    private final int VOTE = 1002;
    private final int END_VOTE = 1003;
    private final int START_LOTTERY = 1004;
    private final int CODE_LOTTERY = 1006;
    private final int NO_LOTTERY = 1007;
    private final int ANNOUN_CEMENT_SHOW = 1008;
    private final int ANNOUN_CEMENT_CLOSE = 1009;
    private final int DOWN_TIME = 1010;
    /**
     * Room HTML from showLiveRoomInfo, handed to the info tab when it is first created.
     */
    private String roomHtml;
    /**
     * Starts true, so the first stop tap pauses and the countdown's end only starts the player
     * after a pause.
     */
    private boolean isPlaying = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HideInputEvent event) {
    }

    /**
     * Buy-panel navigation. ODER_LIST pushes the order-detail fragment, CLOSE slides the panel
     * away and pops every entry, BACK pops one, and ADD_ADDRESS pushes the address form. Each
     * pushed fragment has a back-stack entry, so back navigation removes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ToGoEvent event) {
        if (event != null) {
            String toGoType = event.getToGoType();
            if (ODER_LIST.equals(toGoType)) {
                List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = event.getmCourseSubjectChildrens();
                // Only a non-empty chapter list opens the order details; null or empty lists are
                // ignored.
                if (mCourseSubjectChildrens != null && mCourseSubjectChildrens.size() > 0) {
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.action_sheet_in,
                        R.anim.action_sheet_out).add(R.id.fl_buy, OrderListDetailFragment.newInstance(
                            mCourseSubjectChildrens)).addToBackStack("oderlist").commit();
                }
            } else if (CLOSE.equals(toGoType)) {
                // Slides the panel down by its own full height over 500 ms while it is hidden.
                TranslateAnimation animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
                animation.setDuration(500);
                flBuy.setAnimation(animation);
                flBuy.setVisibility(View.GONE);
                // The entry count is read once and one pop is queued per entry. The panel's first
                // fragment had no entry, so it stays for the next time the buy button reopens the
                // panel.
                int i = getSupportFragmentManager().getBackStackEntryCount();
                LogUtils.e("num", i + "");
                for (int j = 0; j < i; j++) {
                    getSupportFragmentManager().popBackStack();
                }
            } else if (BACK.equals(toGoType)) {
                getSupportFragmentManager().popBackStack();
            } else if (ADD_ADDRESS.equals(toGoType)) {
                // The address fragment gets the event's free flag and address bean; the two
                // branches differ only in that flag.
                if (event.isFree()) {
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.action_sheet_in,
                        R.anim.action_sheet_out).add(R.id.fl_buy, AddAddressFragment.newInstance(true,
                        event.getAddressBean())).addToBackStack("addAddress").commit();
                } else {
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.action_sheet_in,
                        R.anim.action_sheet_out).add(R.id.fl_buy, AddAddressFragment.newInstance(false,
                        event.getAddressBean())).addToBackStack("addAddress").commit();
                }
            }
        }

    }

    private int isFirstInit = 0;

    /**
     * Serves the details and chat tabs. Each fragment is built once, from the room fields as they
     * are at that first request, so later changes to those fields do not reach it.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (liveRadioInfoFragment == null) {
                    liveRadioInfoFragment = LiveRadioInfoFragment.newInstance(mCourseName, mCourseInfo, mTeacherName,
                            mTeacherInfo, mTeacherImgUrl, mPrice, mStatus, mOrederStatus, mRoomId, mBuyStatus, mImgs,
                            mCourseId, orderNum, roomHtml, liveTime);
                }
                return liveRadioInfoFragment;
            } else if (position == 1) {
                if (liveRadioChatFragment == null) {
                    liveRadioChatFragment = LiveRadioChatFragment.newInstance(mCourseName, mCourseInfo, mTeacherName,
                            mTeacherInfo, mTeacherImgUrl, mPrice, mStatus, mOrederStatus, mRoomId, mBuyStatus, mImgs,
                            mCourseId);
                }
                return liveRadioChatFragment;
            }
            // Positions other than 0 and 1 return null, but getCount limits the pager to the two
            // titles.
            return null;
        }
    }

    @Override
    protected void initListener() {

    }
}
