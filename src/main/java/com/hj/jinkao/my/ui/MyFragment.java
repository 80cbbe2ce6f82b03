/*
 * Builds the "my" profile tab: a header with avatar and nickname, counters for check-in days and
 * certificates, red dots, and a grid of entries that open other screens. Setup reads user data and
 * red-dot state from shared preferences, and onResume fetches fresh counters from the server when
 * the user is logged in. The fragment is its own network callback, so a loading dialog is shown
 * around each request. It is registered on the default EventBus from initView until onDestroy, so
 * avatar, nickname and login events from other screens refresh the header. Most entries first pass
 * through isLogin, which diverts logged-out users to the login screen.
 */
package com.hj.jinkao.my.ui;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.WebViewActivity;
import com.hj.jinkao.calculator.CalculatorMainActivity;
import com.hj.jinkao.course.ui.OrderListManagerActivity;
import com.hj.jinkao.course.ui.ShoppingCarActivity;
import com.hj.jinkao.login.bean.LoginEventMessage;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.bean.CertificateRedPointBean;
import com.hj.jinkao.main.ui.LearningCircleActivity;
import com.hj.jinkao.my.bean.CancellRedPoint;
import com.hj.jinkao.my.bean.MyOwnDataInfo;
import com.hj.jinkao.my.bean.SetImgHeadMessageEvent;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.UmengShareUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.StatusBarUtils;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.fenvera.commonlibrary.widgets.MyScrollview;
import com.zhuge.analysis.stat.ZhugeSDK;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyStringCallback so that onBefore, onSuccess, onError and onAfter receive the result
 * of the request made in onResume.
 */
public class MyFragment extends BaseFragment implements MyStringCallback{
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_line)
    View mybarLine;
    @BindView(R.id.civ_my_head)
    CircleImageView civMyHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_clock)
    LinearLayout llClock;
    @BindView(R.id.ll_certifitate)
    LinearLayout llCertifitate;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_study_data)
    LinearLayout llStudyData;
    @BindView(R.id.my_scrollview)
    MyScrollview myScrollview;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.tv_certifitate)
    TextView tvCertifitate;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_study_data)
    TextView tvStudyData;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.rl_my_logistics_info)
    RelativeLayout rlMyLogisticsInfo;
    @BindView(R.id.rl_my_coupon)
    RelativeLayout rlMyCoupon;
    @BindView(R.id.rl_my_ask_question)
    RelativeLayout rlMyAskQuestion;
    @BindView(R.id.rl_my_shopping_car)
    RelativeLayout rlMyShoppingCar;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.rl_replay)
    RelativeLayout rlReplay;
    @BindView(R.id.rl_share_app)
    RelativeLayout rlShareApp;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_set)
    RelativeLayout rlSet;
    @BindView(R.id.rl_modify_pass)
    RelativeLayout rlModifyPass;
    @BindView(R.id.rl_my_learn_circle)
    RelativeLayout rlMyLearnCircle;
    @BindView(R.id.rl_my_calculator)
    RelativeLayout rlMyCalculator;
    @BindView(R.id.rl_my_jing_line_head)
    RelativeLayout rlMyJingLineHead;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.tv_no_read_num)
    TextView tvNoReadNum;
    @BindView(R.id.rl_point_certifitate)
    RelativeLayout rlPointCertifitate;
    @BindView(R.id.rl_point_clock)
    RelativeLayout rlPointClock;

    //头布局动画
    ObjectAnimator animation;
    //滑动动画变化比率
    float toAlpha = 0;
    //滑动多少距离无动画变化了
    float maxScroll = 140;
    //当前view的透明值
    float lastAlpha = 0;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    protected void findView() {
    }

    /**
     * Runs the header setup in a fixed order: initBar first writes the default title, which the
     * stored nickname or phone digits then overwrite. The clock red dot is then set from its
     * stored state, and the EventBus subscription starts last.
     */
    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        initBar();
        // String.valueOf turns a missing value into text rather than null, and the error drawable
        // is shown if the stored URL is empty or fails to load.
        String headImgUrl= String.valueOf(SharePreferencesUtil.getData(mActivity, "userHeadImg", ""));
        ImageLoader.loadNormalImgWithError(mActivity,headImgUrl,R.mipmap.ic_head_bitmap,civMyHead);
        String userNikeName = (String) SharePreferencesUtil.getData(mActivity, "userNikeName", "");
        // The nickname takes priority; the phone number is the fallback only when no nickname is
        // stored.
        if (!"".equals(userNikeName)) {
            tvNickName.setText((CharSequence) SharePreferencesUtil.getData(mActivity, "userNikeName", ""));
            mybarTvTitle.setText(userNikeName);
        } else {
            String userPhone = (String) SharePreferencesUtil.getData(mActivity, "userPhone", "");
            // Only the last four digits are shown, for example "12345678901" (length 11) gives
            // substring(7) = "8901". A number of five characters or fewer leaves the "登录/注册" text
            // set by initBar.
            if (!"".equals(userPhone) && userPhone.length() > 5) {
                int length = userPhone.length();
                tvNickName.setText(userPhone.substring(length - 4));
                mybarTvTitle.setText(userPhone.substring(length - 4));
            }
        }
        //判断 是否显示证书红点
        String certificateRedPiont = (String) SharePreferencesUtil.getData(mActivity, "certificate_red_piont", "");
        // The stored JSON holds a date and a clicked flag, which together mean the dot was
        // dismissed today; with no stored value the dot is shown.
        if (!"".equals(certificateRedPiont)) {
            try {
                CertificateRedPointBean certificateRedPointBean = JsonUtils.GsonToBean(certificateRedPiont, CertificateRedPointBean.class);
                String currentTimeInString = TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE);
                // If parsing returns null, no branch runs and the dot keeps the visibility it had
                // in the layout.
                if (certificateRedPointBean!=null) {
                    // Same day and clicked hides the dot; same day and not clicked shows it.
                    if (currentTimeInString.equals(certificateRedPointBean.getDate()) && certificateRedPointBean.isIsClick()) {
                        rlPointClock.setVisibility(View.GONE);
                    } else if (currentTimeInString.equals(certificateRedPointBean.getDate()) && !certificateRedPointBean.isIsClick()) {
                        rlPointClock.setVisibility(View.VISIBLE);
                    } else if (!currentTimeInString.equals(certificateRedPointBean.getDate())) {
                        rlPointClock.setVisibility(View.VISIBLE);
                        certificateRedPointBean.setIsClick(false);
                        String s = JsonUtils.GsonString(certificateRedPointBean);
                        SharePreferencesUtil.saveData(mActivity,"certificate_red_piont",s);
                    }
                }
            } catch (Exception e) {
                // Any parsing or saving failure falls back to showing the dot.
                rlPointClock.setVisibility(View.VISIBLE);
            }
        }else {
            rlPointClock.setVisibility(View.VISIBLE);
        }
        // Registered here and unregistered in onDestroy, so both subscriber methods below only run
        // while the fragment exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Sets the bar to its unscrolled state: white background, hidden title and divider, and the
     * left icon reused as the settings button. The right icon gets an image but stays gone.
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarIvBack.setImageResource(R.mipmap.ic_set_menu);
        mybarIvMenu.setVisibility(View.GONE);
        mybarIvMenu.setImageResource(R.mipmap.ic_message_menu);
        mybarTvTitle.setVisibility(View.INVISIBLE);
        mybarTvTitle.setText("登录/注册");
        mybarLine.setVisibility(View.INVISIBLE);
        mybar.setBackgroundColor(Color.WHITE);
    }

    /**
     * The counters are refetched on every resume, so they reflect changes made on screens opened
     * from this tab; logged-out users make no request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (((Myapplication) mActivity.getApplicationContext()).isLogin) {
            NetworkRequestAPI.getMyOwnDataInfo(mActivity,this);
        }
    }

    @Override
    protected void initListener() {
        // Only onScroll is used; the other three callbacks are empty.
        myScrollview.setOnScrollListener(new MyScrollview.OnScrollListener() {
            @Override
            public void onScroll(float y) {
                // At 40 or more the bar and the status bar take the navigation color, and the
                // title and divider appear. Below 40 both bars go back to white. Each scroll event
                // sets the state again.
                if (y >= 40) {
                    mybarTvTitle.setVisibility(View.VISIBLE);
                    mybarLine.setVisibility(View.VISIBLE);
                    mybar.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_navigationbar));
                    StatusBarUtils.setStatusBarColor(mActivity, getResources().getColor(R.color.bg_navigationbar));
                } else {
                    mybarTvTitle.setVisibility(View.INVISIBLE);
                    mybarLine.setVisibility(View.INVISIBLE);
                    mybar.setBackgroundColor(Color.WHITE);
                    StatusBarUtils.setStatusBarColor(mActivity, Color.WHITE);
                }
            }

            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrollChanged(float y) {

            }
        });
    }

    /**
     * onBefore and onAfter bracket each request, so the loading dialog opened here is closed in
     * onAfter.
     */
    @Override
    public void onBefore(int id) {
        showLoading();
    }

    @Override
    public void onSuccess(int id, String response) {
        // Only responses with this request id are handled; any other id is ignored.
        if (id == 1143) {
            MyOwnDataInfo myOwnDataInfo = JsonUtils.GsonToBean(response, MyOwnDataInfo.class);
            if (myOwnDataInfo!=null) {
                String stateCode = myOwnDataInfo.getStateCode();
                String message= myOwnDataInfo.getMsg();
                // The state code is mapped once per branch: "success" fills the counters, "9"
                // opens the log-out dialog, and any other result shows the server message as a
                // toast.
                if("success".equals(StateCodeUitls.getEorrInfoByStateCode(id,stateCode,mActivity))){
                    if (myOwnDataInfo.getResult()!=null) {
                        tvClock.setText("已打卡"+myOwnDataInfo.getResult().getKnowCardNum()+"天");
                        tvCertifitate.setText(myOwnDataInfo.getResult().getCertificateNum()+"张");
                        // With a positive count the number and the certificate dot are shown and
                        // noReadNum records it. Zero or a negative value hides the dot and resets
                        // noReadNum to 0, which the clock click reads later.
                        if(myOwnDataInfo.getResult().getNoReadCertificateNum()>0){
                            tvNoReadNum.setText(myOwnDataInfo.getResult().getNoReadCertificateNum()+"");
                            noReadNum = myOwnDataInfo.getResult().getNoReadCertificateNum();
                            rlPointCertifitate.setVisibility(View.VISIBLE);
                        }else {
                            noReadNum = 0;
                            rlPointCertifitate.setVisibility(View.GONE);
                        }

                    }
                }else if( "9".equals(StateCodeUitls.getEorrInfoByStateCode(id,stateCode,mActivity))){ //被挤下线
                    CommonDialogUtils.CreateLoginOutDialog(mActivity,message);
                } else{
                    showToast(message);
                }
            }else{
                // A body that parses to null produces a parse-failure toast instead of any counter
                // change.
                showToast("解析失败");
            }

        }
    }

    @Override
    public void onError(int id, String error) {
        showToast(error);
    }

    @Override
    public void onAfter(int id) {
        closeLoading();
    }

    /**
     * A null or empty image URL or nickname in the event leaves that part of the header unchanged,
     * so an event can update only one of the two.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetImgHeadMessageEvent event) {
        String imgUrl = event.getImgUrl();
        if(imgUrl!=null&&!"".equals(imgUrl)){
            ImageLoader.loadNormalImgWithError(mActivity,imgUrl,R.mipmap.ic_head_bitmap,civMyHead);

        }
        String nikeName = event.getNikeName();
        if(nikeName!=null&&!"".equals(nikeName)){
            tvNickName.setText(nikeName);
            mybarTvTitle.setText(nikeName);

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initView, so the bus holds no
        // reference to a destroyed fragment.
        EventBus.getDefault().unregister(this);

    }
    /**
     * Starts at 0 and is set from each successful response: the unread count when positive, else 0.
     */
    private int noReadNum=0;
    /**
     * Each bound id is routed through the switch below. Entries guarded by isLogin return early
     * for logged-out users after the login screen is opened. The title, avatar and password
     * entries do nothing beyond that guard.
     */
    @OnClick({R.id.mybar_tv_title, R.id.civ_my_head,
            R.id.ll_clock, R.id.ll_certifitate, R.id.ll_money, R.id.ll_study_data, R.id.mybar_iv_back,
            R.id.mybar_iv_menu, R.id.rl_my_logistics_info, R.id.rl_my_coupon, R.id.rl_my_ask_question,
            R.id.rl_my_shopping_car, R.id.rl_my_order, R.id.rl_invoice, R.id.rl_device,
            R.id.rl_replay, R.id.rl_share_app, R.id.rl_feedback, R.id.rl_set,
            R.id.rl_modify_pass, R.id.rl_my_calculator, R.id.rl_my_jing_line_head,R.id.rl_user, R.id.rl_my_learn_circle})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_user:
                // isLogin both checks and starts LoginActivity, so the early return is all the
                // caller needs to do.
                if (!isLogin()) return;
                SetMyInfoActivity.start(mActivity);
                break;
            case R.id.mybar_tv_title:
                break;
            case R.id.civ_my_head:
                break;
            case R.id.ll_clock:
                if (!isLogin()) return;
                NewClock2Activity.start(mActivity);
                // The dot is hidden at once, and the dismissal is stored as today's date with the
                // clicked flag set, so initView keeps it hidden until the date changes.
                rlPointClock.setVisibility(View.GONE);
                String currentTimeInString = TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE);
                String certificateRedPiont = (String) SharePreferencesUtil.getData(mActivity, "certificate_red_piont", "");
                // If parsing fails, or returns null so that setDate throws, the exception is
                // swallowed and the stored value stays as it was.
                if(!"".equals(certificateRedPiont)){
                    try {
                        CertificateRedPointBean certificateRedPointBean = JsonUtils.GsonToBean(certificateRedPiont, CertificateRedPointBean.class);
                        certificateRedPointBean.setDate(currentTimeInString);
                        certificateRedPointBean.setIsClick(true);
                        String s = JsonUtils.GsonString(certificateRedPointBean);
                        SharePreferencesUtil.saveData(mActivity,"certificate_red_piont",s);
                    } catch (Exception e) {
                    }
                }else {
                    // With no stored value, a new record is created so the dismissal is kept
                    // across restarts.
                    CertificateRedPointBean certificateRedPointBean = new CertificateRedPointBean();
                    certificateRedPointBean.setDate(currentTimeInString);
                    certificateRedPointBean.setIsClick(true);
                    String s = JsonUtils.GsonString(certificateRedPointBean);
                    SharePreferencesUtil.saveData(mActivity,"certificate_red_piont",s);
                }
                // noReadNum holds the unread count of the latest answer; CancellRedPoint is posted
                // only while it is 0.
                if (noReadNum == 0) {
                    EventBus.getDefault().post(new CancellRedPoint());
                }
                break;
            case R.id.ll_certifitate:
                if (!isLogin()) return;
                CertificateActivity.start(mActivity);
                break;
            case R.id.ll_money:
                if (!isLogin()) return;
                CouponActivity.start(mActivity);
                break;
            case R.id.ll_study_data:
                if (!isLogin()) return;
                MyLogisticsListActivity.start(mActivity);
                break;
            case R.id.mybar_iv_back:
                // The bar's left icon and the settings entry both open the same settings screen.
                AppSetActivity.start(mActivity);
                break;
            case R.id.mybar_iv_menu:
                if (!isLogin()) return;
                // Opens the message centre in the in-app web screen under the title "消息".
                LearningCircleActivity.start(mActivity,"http://service.example/luntan/message/messageCenter.html","消息");

                break;
            case R.id.rl_my_logistics_info:
                if (!isLogin()) return;
                MyLogisticsListActivity.start(mActivity);
                break;
            case R.id.rl_my_coupon:
                if (!isLogin()) return;
                CouponActivity.start(mActivity);
                break;
            case R.id.rl_my_ask_question:
                if (!isLogin()) return;
                // The stored flag defaults to false, so a user with no saved value gets the
                // general question list rather than the CFA one.
                boolean isCfa = (boolean) SharePreferencesUtil.getData(mActivity, "isCfa", false); //是否是CFA用户
                if (isCfa) {
                    MyCfaAskQuestionActivity.start(mActivity);
                }else{
                    MyAskQuestion.start(mActivity);
                }
                break;
            case R.id.rl_my_shopping_car:
                if (!isLogin()) return;
                ShoppingCarActivity.start(mActivity);
                break;
            case R.id.rl_my_order:
                if (!isLogin()) return;
                OrderListManagerActivity.start(mActivity);
                break;
            case R.id.rl_invoice:
                if (!isLogin()) return;
                WebViewActivity.start(mActivity,"http://forms.example/table/index.htm?subscene=0&scene=126&clicktime=1577261768","发票/申请表");
                break;
            case R.id.rl_device:
                if (!isLogin()) return;
                DevicesActivity.start(mActivity);
                break;
            case R.id.rl_replay:
                if (!isLogin()) return;
                LiveReplaysListActivity.start(mActivity);
                break;
            case R.id.rl_share_app:
                // Sharing needs no login; the share helper gets the fragment's activity along with
                // mActivity.
                UmengShareUtils umengShareUtils=new UmengShareUtils(mActivity,getActivity());
                umengShareUtils.shareUrl("http://store.example/newappdw/index.htm?from=singlemessage&isappinstalled=0",
                        "发现一款超级好用的金融考试APP，推荐给你！",
                        "在线直播、高清视频、最全题库、一键答疑、即时互动、交流社区、免费体验...");
                // If putting the property fails, the trace is printed and the analytics event is
                // still sent, with empty properties.
                JSONObject properties = new JSONObject();
                try {
                    properties.put("分享类型", "示例教育");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The event name and its one property record that this entry was used.
                ZhugeSDK.getInstance().track(mActivity, "分享", properties);
                break;
            case R.id.rl_feedback:
                FeedBackActivity.start(mActivity);
                break;
            case R.id.rl_set:
                AppSetActivity.start(mActivity);
                break;
            case R.id.rl_modify_pass:
                if (!isLogin()) return;
                break;
            case R.id.rl_my_calculator:
                CalculatorMainActivity.start(mActivity);
                break;
            case R.id.rl_my_jing_line_head:
                WebViewActivity.start(mActivity,"https://news-portal.example/news.html?app=1","示例头条");
                break;
            case R.id.rl_my_learn_circle:
                if (!isLogin()) return;
                LearningCircleActivity.start(mActivity,"http://service.example/luntan/index.html","学习圈子");
                JSONObject properties2 = new JSONObject();
                try {
                    properties2.put("学习圈进入入口", "我的");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "学习圈", properties2);
                break;
        }
    }

    /**
     * Reads the login flag on the application object. When it is false this opens the login screen
     * and returns false, so callers only need to return.
     */
    private boolean isLogin() {
        if (!((Myapplication) mActivity.getApplicationContext()).isLogin) {
            LoginActivity.start(mActivity, true);
            return false;
        }
        return true;
    }
    /**
     * Re-reads the avatar and name from preferences exactly as initView does, since the login flow
     * is expected to have saved them before posting. A null message changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventMessage loginEventMessage) {
        if(loginEventMessage!=null){
            // The same rules apply as at startup: nickname first, then the last four phone digits
            // when the number is longer than five characters.
            String headImgUrl= String.valueOf(SharePreferencesUtil.getData(mActivity, "userHeadImg", ""));
            ImageLoader.loadNormalImgWithError(mActivity,headImgUrl,R.mipmap.ic_head_bitmap,civMyHead);
            String userNikeName = (String) SharePreferencesUtil.getData(mActivity, "userNikeName", "");
            if (!"".equals(userNikeName)) {
                tvNickName.setText((CharSequence) SharePreferencesUtil.getData(mActivity, "userNikeName", ""));
                mybarTvTitle.setText(userNikeName);
            } else {
                String userPhone = (String) SharePreferencesUtil.getData(mActivity, "userPhone", "");
                if (!"".equals(userPhone) && userPhone.length() > 5) {
                    int length = userPhone.length();
                    tvNickName.setText(userPhone.substring(length - 4));
                    mybarTvTitle.setText(userPhone.substring(length - 4));
                }
            }
        }
    }
}
