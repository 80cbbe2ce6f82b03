/*
 * Builds the home "discover" screen: a top bar, an image carousel, and child fragments for each
 * content section, stacked in a pull-to-refresh scroll view. initView reads the saved CFA-mode
 * flag into the bar labels, fires the banner and new-coupon requests with this fragment as
 * callback, attaches the child fragments, and starts the refresh spinner. Network results come
 * back through onSuccess, keyed by request code, and fill the carousel or show a coupon dialog.
 * Pull-to-refresh is spread over EventBus: this fragment posts a RefreshMessageEvent and stops its
 * spinner when one arrives reporting refreshed as false. Other events hide sections, toggle the
 * live-room block, or queue an exam-countdown dialog.
 */
package com.hj.jinkao.main.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.course.bean.ChangShowEvent;
import com.hj.jinkao.course.ui.CourseActivity;
import com.hj.jinkao.course.ui.CourseDetailActivity;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.main.bean.BannerBean;
import com.hj.jinkao.main.bean.ExchangLeaningTypeEvent;
import com.hj.jinkao.main.bean.NewCouponRequestBean;
import com.hj.jinkao.main.bean.RefreshMessageEvent;
import com.hj.jinkao.main.bean.RemoveFreeCourseEvent;
import com.hj.jinkao.main.bean.ShowDaysRemainingDialog;
import com.hj.jinkao.main.bean.ShowTodayLiveRoom;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.CouponDialog;
import com.hj.jinkao.widgets.DaysRemainingDialog;
import com.hj.jinkao.widgets.VpSwipeRefreshLayout;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.StatusBarUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.MyScrollview;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页  Fragment
 */
public class HomeFragment extends BaseFragment
        implements OnItemClickListener, MyStringCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * View references from fragment_home; initView and initListener dereference them without null
     * checks, so they must be bound before those run.
     */
    RelativeLayout mybar;
    VpSwipeRefreshLayout srlHome;
    ConvenientBanner convenientBanner;
    MyScrollview myScrollview;
    TextView mybarTvTitle;
    TextView mybarTvMenu;
    TextView tvCfaInto;
    TextView tvFind;
    View mybarLine;
    FrameLayout flClassify;
    FrameLayout flLive;
    FrameLayout flHotCouser;
    FrameLayout flFree;
    FrameLayout flTodayLiveRoom;
    FrameLayout flRecommend;
    LinearLayout llLearingCircle;
    private ClassifyFragment classifyFragment;
    //推荐精选
    private RecommendFragment recommendFragment;
    //直播电台
    private LiveRadioFragment liveRadioFragment;
    //热门课程
    private HotCourserFragment hotCourserFragment;
    //免费试听
    private FreeCourseFragment freeCourseFragment;
    //今日直播间
    private TodayLiveRoomFragment todayLiveRoomFragment;
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * Latest parsed banner response; onItemClick indexes its result list by carousel page
     * position, which lines up because image URLs are appended in result order.
     */
    private BannerBean mBannerBean;
    /**
     * True while the pull-to-refresh spinner is showing; cleared either by a banner response or by
     * a RefreshMessageEvent whose refreshed flag is false.
     */
    private boolean isRefresh = false;
    ImageView ivLearnigCircle;
    /**
     * Image URLs handed to the carousel's setPages; banner responses append to this list and then
     * call notifyDataSetChanged.
     */
    private List<String> networkImages = new ArrayList<>();
    /**
     * Mirrors the "isCfa" preference: loaded in initBar, flipped and saved in onClick, and used to
     * choose which label the two switch texts show.
     */
    private boolean isCfaInto = false;


    /**
     * Kept as a field so onHiddenChanged can show it again when the fragment becomes visible; set
     * to null after the user taps to study.
     */
    private DaysRemainingDialog daysRemainingDialog;

    /**
     * Takes no arguments, so the fragment needs no state from its caller.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Order matters: initBar sets labels from preferences before anything renders, the two
     * requests start before the sections are attached, and the spinner is turned on with isRefresh
     * set so the first banner response stops it. EventBus registration comes last and is undone in
     * onDestroy.
     */
    @Override
    protected void initView() {
        initBar();
        getBannerData();
        getNewCouponList();
        initClassifyFragment();
        addTodayLiveRoomsFragment();
        addLiveRadioFragment();
        addHotCouserFragment();
        addFreeCourseFragment();
        addRecommendFragment();

        //设置下拉刷新的颜色
        srlHome.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        //设置下拉刷新圆圈的大小
        srlHome.setSize(SwipeRefreshLayout.DEFAULT);
        srlHome.setOnRefreshListener(this);
        srlHome.setRefreshing(true);
        isRefresh = true;
        // Learning-circle image is screen width minus 40dp, with height at 0.28 of that width; for
        // example 960px wide gives 268.8, cast to 268px.
        int width = ScreenUtils.getScreenWidth(mActivity) - DisplayUtil.dip2px(mActivity, 40);
        double height = width * 0.28;
        ivLearnigCircle.setLayoutParams(new LinearLayout.LayoutParams(width, (int) height));
        EventBus.getDefault().register(this);
    }

    /**
     * 添加今日直播间fragment
     */
    private void addTodayLiveRoomsFragment() {
        // Add-or-show: the first call adds a new child into its container, and a later call on the
        // same instance only shows the existing child rather than adding a duplicate. The other
        // section methods follow the same pattern.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (todayLiveRoomFragment == null) {
            todayLiveRoomFragment = TodayLiveRoomFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.fl_today_live_room, todayLiveRoomFragment).commit();
        } else {
            fragmentManager.beginTransaction().show(todayLiveRoomFragment).commit();
        }
    }

    //    初始化bar
    private void initBar() {
        mybarLine.setVisibility(View.GONE);
        mybarTvTitle.setText("发现");
        mybar.setBackgroundColor(Color.WHITE);
        // Falls back to false when the key has never been saved, so a first launch starts in
        // regular mode.
        isCfaInto = (boolean) SharePreferencesUtil.getData(mActivity, "isCfa", false);
        if (isCfaInto) {
            mybarTvMenu.setText("< 返回常规网校");
            tvCfaInto.setText("< 返回常规网校");
        } else {
            mybarTvMenu.setText("CFA&FRM >");
            tvCfaInto.setText("CFA&FRM >");
        }
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
    }

    private void addFreeCourseFragment() {
        // Container height holds two rows, each an image at 0.63 of the grid width plus 70, then
        // 30 more for the title, all passed to dip2px as dp. For a width of 150: v is 94.5, cast
        // to 94, and (94+70)*2+30 gives 358 dp.
        int width = ScreenUtils.getGridImgWidht(mActivity, 5, 40, 2);
        //图片高度为宽度的0.63
        double v = width * 0.63;
        //两行内容加上margin和标题的高度
        int allHeight = DisplayUtil.dip2px(mActivity, ((int) v + 70) * 2 + 30);
        flFree.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, allHeight));
        FragmentManager fragmentManager = getChildFragmentManager();
        if (freeCourseFragment == null) {
            freeCourseFragment = FreeCourseFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.fl_free, freeCourseFragment).commit();
        } else {
            fragmentManager.beginTransaction().show(freeCourseFragment).commit();
        }

    }

    //获取新注册优惠券
    private void getNewCouponList() {
        NetworkRequestAPI.getNewCounpon(mActivity, this);
    }

    //获取banner数据
    private void getBannerData() {
        NetworkRequestAPI.getBanner(mActivity, this);
    }

    private void addLiveRadioFragment() {
        // Same two-row height formula as addFreeCourseFragment, applied to the live-radio
        // container.
        int width = ScreenUtils.getGridImgWidht(mActivity, 5, 40, 2);
        //图片高度为宽度的0.63
        double v = width * 0.63;
        //两行内容加上margin和标题的高度
        int allHeight = DisplayUtil.dip2px(mActivity, ((int) v + 70) * 2 + 30);
        flLive.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, allHeight));
        FragmentManager fragmentManager = getChildFragmentManager();
        if (liveRadioFragment == null) {
            liveRadioFragment = LiveRadioFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.fl_live, liveRadioFragment).commit();
        } else {
            fragmentManager.beginTransaction().show(liveRadioFragment).commit();
        }
    }

    private void addHotCouserFragment() {
        // Same two-row height formula as addFreeCourseFragment, applied to the hot-course
        // container.
        int width = ScreenUtils.getGridImgWidht(mActivity, 5, 40, 2);
        //图片高度为宽度的0.63
        double v = width * 0.63;
        //两行内容加上margin和标题的高度
        int allHeight = DisplayUtil.dip2px(mActivity, ((int) v + 70) * 2 + 30);
        flHotCouser.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, allHeight));
        FragmentManager fragmentManager = getChildFragmentManager();
        if (hotCourserFragment == null) {
            hotCourserFragment = HotCourserFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.fl_hot_couser, hotCourserFragment).commit();
        } else {
            fragmentManager.beginTransaction().show(hotCourserFragment).commit();
        }
    }

    private void addRecommendFragment() {
        // Recommend section uses a fixed 725dp height instead of a grid-derived one.
        int contentHeight = DisplayUtil.dip2px(mActivity, 725);
        flRecommend.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
        FragmentManager fragmentManager = getChildFragmentManager();
        if (recommendFragment == null) {
            recommendFragment = RecommendFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.fl_recommend, recommendFragment).commit();
        } else {
            fragmentManager.beginTransaction().show(recommendFragment).commit();
        }
    }

    private void initClassifyFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (classifyFragment == null) {
            classifyFragment = ClassifyFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.fl_classify, classifyFragment).commit();
        } else {
            fragmentManager.beginTransaction().show(classifyFragment).commit();
        }

    }

    /**
     * Runs on every successful banner response, resetting the pages each time. The minimum height
     * is 0.42 of the screen width less 40dp, so 960px gives 403px. It does nothing if the banner
     * view is null.
     */
    private void initConvenientBanner() {
        int width = ScreenUtils.getScreenWidth(mActivity) - DisplayUtil.dip2px(mActivity, 40);
        if (convenientBanner == null) {
            return;
        } else {

            convenientBanner.setMinimumHeight((int) (width * 0.42));
            // The creator makes a fresh NetworkImageHolderView for each page. The two indicator
            // drawables are the unfocused and focused dots, and clicks are routed to onItemClick.
            convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, networkImages).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused}).setOnItemClickListener(this);
        }

    }

    @Override
    protected void findView() {


    }

    @Override
    protected void initListener() {
        // Scrolling 5 or more switches to the compact bar: title, divider, menu, nav-bar
        // background and status-bar color, with the large "find" and CFA texts hidden. Anything
        // below 5 restores the white header. It runs on every scroll event, so the setters repeat.
        myScrollview.setOnScrollListener(new MyScrollview.OnScrollListener() {
            @Override
            public void onScroll(float scrollY) {
                if (scrollY >= 5) {
                    mybarTvTitle.setVisibility(View.VISIBLE);
                    mybarLine.setVisibility(View.VISIBLE);
                    mybar.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_navigationbar));
                    StatusBarUtils.setStatusBarColor(mActivity, getResources().getColor(R.color.bg_navigationbar));
                    mybarTvMenu.setVisibility(View.VISIBLE);
                    tvFind.setVisibility(View.INVISIBLE);
                    tvCfaInto.setVisibility(View.INVISIBLE);
                } else {
                    mybarTvTitle.setVisibility(View.GONE);
                    mybarLine.setVisibility(View.GONE);
                    mybar.setBackgroundColor(Color.WHITE);
                    StatusBarUtils.setStatusBarColor(mActivity, Color.WHITE);
                    mybarTvMenu.setVisibility(View.GONE);
                    tvFind.setVisibility(View.VISIBLE);
                    tvCfaInto.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollChanged(float scrollY) {

            }

            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledToTop() {

            }
        });

    }

    /**
     * Both switch texts toggle the mode. Switching to regular posts ExchangLeaningTypeEvent(1),
     * and switching to CFA posts ExchangLeaningTypeEvent(0). The flag is saved after tracking so
     * the next initBar restores the matching labels.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mybar_tv_menu:
            case R.id.tv_cfa_into:
                // 在CFA版和常规版之间切换
                JSONObject jsonObject = new JSONObject();
                if (isCfaInto) {
                    isCfaInto = false;
                    mybarTvMenu.setText("CFA&FRM >");
                    tvCfaInto.setText("CFA&FRM >");
                    EventBus.getDefault().post(new ExchangLeaningTypeEvent(1));
                    try {
                        jsonObject.put("切换行为", "切换为常规版");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    isCfaInto = true;
                    mybarTvMenu.setText("< 返回常规网校");
                    tvCfaInto.setText("< 返回常规网校");
                    EventBus.getDefault().post(new ExchangLeaningTypeEvent(0));
                    try {
                        jsonObject.put("切换行为", "切换为CFA版");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The event carries which direction the user switched, built in the branch above.
                ZhugeSDK.getInstance().track(mActivity, "版本切换", jsonObject);

                SharePreferencesUtil.saveData(mActivity, "isCfa", isCfaInto);
                break;
            // Sends the stored phone with the learning-circle entry event, then posts
            // ChangShowEvent(2) for other subscribers to act on.
            case R.id.ll_learing_circle:
                //统计鲸头条入口点击
                String phone = (String) SharePreferencesUtil.getData(mActivity, "userPhone", "");
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("手机号", phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "发现页鲸头条入口", jsonObject2);
                EventBus.getDefault().post(new ChangShowEvent(2));
                break;
        }

    }

    /**
     * Returns early if no banner data has arrived or the entry is null. Types 3, 4 and 5 navigate
     * only when their id is non-null and non-empty, while type 1 opens with no check. Unknown
     * types navigate nowhere but are still tracked.
     */
    @Override
    public void onItemClick(int position) {
        if (mBannerBean == null) {
            return;
        }
        if (mBannerBean.getResult().get(position) == null) {
            return;
        }
        //banner  跳转类型（1 咨询；3 课程；4 直播；5 班次）
        int type = mBannerBean.getResult().get(position).getType();
        if (type == 1) {
            String title = mBannerBean.getResult().get(position).getTitle();
            String link = mBannerBean.getResult().get(position).getLink();
            ConsultationActivity.start(mActivity, title, link);
        } else if (type == 3) {
            String courseId = mBannerBean.getResult().get(position).getCourseid();
            if (courseId != null && !"".equals(courseId)) {
                CourseDetailActivity.start(mActivity, courseId);
            }
        } else if (type == 4) {
            String leaningId = mBannerBean.getResult().get(position).getRoomid();
            if (leaningId != null && !"".equals(leaningId)) {
                LiveRadioDetailActivity.startbyBanner(mActivity, leaningId, true);
            }

        } else if (type == 5) {
            String classId = mBannerBean.getResult().get(position).getBigclassid();
            if (classId != null && !"".equals(classId)) {
                CourseActivity.start(mActivity, classId, true);
            }
        }
        // Both trackers fire for every click that passes the null checks, even when no screen was
        // opened.
        ZhugeSDK.getInstance().track(mActivity, "banner");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("banner标题", mBannerBean.getResult().get(position).getTitle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HuajinSDK.getInstance().track(mActivity, "JKbanner", jsonObject);


    }

    /**
     * Pages auto-advance every 5000 ms while the fragment is resumed, and onPause stops them.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        convenientBanner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        convenientBanner.stopTurning();
    }

    /**
     * An empty result returns before any branch, so an empty banner body leaves the refresh
     * spinner running. Request code 10007 is handled as banner data and 1067 as the new-user
     * coupon list.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        switch (requestCode) {
            // banner数据
            case 10007:
                mBannerBean = JsonUtils.GsonToBean(result, BannerBean.class);
                if (mBannerBean != null) {
                    String stateCode = mBannerBean.getStateCode();
                    String errorInfo = mBannerBean.getMessage();
                    // The state code is translated by StateCodeUitls. "success" fills the
                    // carousel, "9" opens the logged-out dialog, and any other outcome toasts the
                    // server message. The translation call runs a second time on the non-success
                    // path.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mActivity))) {
                        for (int i = 0; i < mBannerBean.getResult().size(); i++) {
                            String url = mBannerBean.getResult().get(i).getUrl();
                            networkImages.add(url);
                        }
                        initConvenientBanner();
                        convenientBanner.notifyDataSetChanged();
                    } else if (("9").equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, errorInfo);
                    } else {
                        ToastUtils.showShort(mActivity, errorInfo);
                    }
                } else {
                    ToastUtils.showShort(mActivity, "未知错误");
                    LogUtils.e("get banner result error :" + result);
                }
                // Runs whatever the banner outcome was, so a failed or unparsable response still
                // stops the spinner.
                if (isRefresh) {
                    isRefresh = false;
                    srlHome.setRefreshing(false);

                }

                break;
            // 新注册优惠券
            case 1067:
                NewCouponRequestBean newCouponRequestBean = JsonUtils.GsonToBean(result, NewCouponRequestBean.class);
                if (newCouponRequestBean != null) {
                    // The dialog appears only when the total is above zero. Its button dismisses
                    // it and opens the course list with an empty class id.
                    if (newCouponRequestBean.getTotal() > 0) {
                        CouponDialog couponDialog = new CouponDialog(mActivity, newCouponRequestBean.getResult());
                        couponDialog.setOnCouponDialogClick(new CouponDialog.OnCouponDialogClick() {
                            @Override
                            public void onGoto() {
                                couponDialog.dismiss();
                                CourseActivity.start(mActivity, "");
                            }
                        });
                        couponDialog.show();
                    }
                } else {
                    ToastUtils.showShort(mActivity, "未知错误");
                    LogUtils.e("get banner result error :" + result);
                }
                break;
        }


    }

    @Override
    public void onError(int requestCode, String error) {
        // Only shows a toast; it does not stop the spinner, which needs a banner success path or a
        // RefreshMessageEvent with refreshed false.
        ToastUtils.showShort(mActivity, error);
    }

    @Override
    public void onBefore(int requestCode) {

    }

    @Override
    public void onAfter(int requestCode) {

    }

    /**
     * Does not re-request banners itself. It posts RefreshMessageEvent(true), which this
     * fragment's own handler ignores because refreshed is true, and the spinner stops when a
     * subscriber posts back false.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        //刷新别的界面
        EventBus.getDefault().post(new RefreshMessageEvent(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMessageEvent event) {
        if (event == null) {
            return;
        }
        // Stops the spinner only when the event reports refreshed as false while a refresh is in
        // progress, so repeated events do nothing.
        if (!event.isRefreshed() && isRefresh) {
            isRefresh = false;
            srlHome.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoveFreeCourseEvent event) {
        if (event == null) {
            return;
        }
        // Nothing in this class makes the free-course container visible again once hidden.
        flFree.setVisibility(View.GONE);
    }

    //显示或隐藏今日直播间
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTodayLiveRoom(ShowTodayLiveRoom event) {
        if (event == null) {
            return;
        }
        // The today-live-room block follows the event's flag; it only changes visibility and never
        // adds or removes the child fragment.
        if (event.isShow()) {
            flTodayLiveRoom.setVisibility(View.VISIBLE);
        } else {//隐藏
            flTodayLiveRoom.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowDaysRemainingDialog event) {
        if (event == null) {
            return;
        }
        // Saves the day count under "exam_tip_day" and always builds the dialog. It shows
        // immediately only when from equals "0"; otherwise it stays pending in the field until
        // onHiddenChanged shows it.
        SharePreferencesUtil.saveData(mActivity, "exam_tip_day", event.getDays());
        daysRemainingDialog = new DaysRemainingDialog(mActivity, event.getDays(), event.getCourseName());
        daysRemainingDialog.setmOnClick(new DaysRemainingDialog.OnClick() {
            @Override
            public void OnToStudyClick() {
                daysRemainingDialog.dismiss();
                EventBus.getDefault().post(new ChangShowEvent(1));
                // Clearing the field stops onHiddenChanged from showing the dialog again after the
                // user chose to study.
                daysRemainingDialog = null;
            }
        });
        if ("0".equals(event.getFrom())) {
            daysRemainingDialog.show();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, any pending countdown dialog is shown again, including one shown
        // earlier that was never cleared.
        if (!hidden) {
            if (daysRemainingDialog != null) {
                daysRemainingDialog.show();
            }
        }
    }
}
