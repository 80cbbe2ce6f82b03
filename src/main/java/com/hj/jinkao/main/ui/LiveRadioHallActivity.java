/*
 * Shows a paged, pull-to-refresh list of live rooms, with a category popup that filters the list
 * and a per-row button that books or unbooks free rooms. initView starts two presenters: one loads
 * room pages, which come back through showLiveRadioList, and one loads categories, which come back
 * through showClassifyList and build the popup. The fields mPageNum and isRefresh are shared
 * between the swipe, load-more and category paths. mPageNum is the next page to ask for, and
 * isRefresh marks a page-1 reload that is still pending. Booking changes update rows in place,
 * either after the server confirms a child click or when an OrderLiveMessageEvent arrives on the
 * default EventBus.
 */
package com.hj.jinkao.main.ui;

import am.widget.wraplayout.WrapLayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.main.adapter.LiveHallClassAdapter;
import com.hj.jinkao.main.adapter.LiveRadioHallAdapter;
import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.hj.jinkao.main.bean.LiveRadioHallResultListBean;
import com.hj.jinkao.main.bean.LiveRadioResultBean;
import com.hj.jinkao.main.bean.OrderLiveMessageEvent;
import com.hj.jinkao.main.contract.ClassifyContract;
import com.hj.jinkao.main.contract.LiveRadioContract;
import com.hj.jinkao.main.presenter.ClassifyPresenter;
import com.hj.jinkao.main.presenter.LiveRadioPresenter;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播大厅
 */
public class LiveRadioHallActivity extends BaseActivity implements LiveRadioContract.View, ClassifyContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Toolbar views bound by ButterKnife in onCreate; the title, back icon and "分类" menu text are
     * set in initBar.
     */
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_live_hall)
    RecyclerView rvLiveHall;
    @BindView(R.id.srl_live_hall)
    SwipeRefreshLayout srlLiveHall;
    private LiveRadioPresenter mLiveRadioPresenter;
    private LiveRadioHallAdapter liveRadioHallAdapter;
    private ClassifyPresenter classifyPresenter;
    /**
     * Backing list handed to LiveRadioHallAdapter and changed in place (clear, addAll,
     * setOrderStatus), so each change only needs a notifyDataSetChanged to show.
     */
    private List<LiveRadioResultBean.LiveRadioBean> mLiveRadioBeanList = new ArrayList<>();
    /**
     * Category code sent with every room-list request; it starts empty, and picking the "全部"
     * entry, whose code is also empty, puts this filter back to its starting value.
     */
    private String mLiveClassify = "";
    /**
     * Page number the next load-more asks for; onRefresh resets it to 1 and every list response
     * adds one, so after page 1 arrives it is 2.
     */
    private int mPageNum = 1;
    /**
     * Category popup and its content view, rebuilt by initPopupWindow whenever a non-empty
     * category list arrives.
     */
    private PopupWindow popupWindow;
    private View mPopupWindowView;
    private TextView mTextView;
    /**
     * Categories shown in the popup grid, with the synthetic "全部" entry at index 0 once the popup
     * has been built.
     */
    private List<ClassifyResultBean.ClassifyBean> mClassifyBeanList = new ArrayList<>();
    /**
     * True while a page-1 reload is pending; while set, load-more requests are skipped and list
     * touches are swallowed.
     */
    private boolean isRefresh = false;
    private int mTotalCount;
    private int mCurrentCounter;
    /**
     * Position in mClassifyBeanList of the selected category; 0 is the "全部" entry, and the value
     * survives popup rebuilds, so the same position is marked again.
     */
    private int mIndex = 0;

    /**
     * Launches this screen from any Context with no extras; the list and categories are loaded
     * from scratch.
     */
    public static void star(Context context) {
        Intent intent = new Intent(context, LiveRadioHallActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_radio_hall);
        ButterKnife.bind(this);
        // Registers for OrderLiveMessageEvent; onDestroy unregisters, and the two calls must stay
        // paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

        initBar();

        mLiveRadioPresenter = new LiveRadioPresenter(this, this);
        // The first load asks for page 1 directly; mPageNum is already 1 here, so the response
        // moves it to 2.
        mLiveRadioPresenter.getLiveRadioList(1, mLiveClassify);


        classifyPresenter = new ClassifyPresenter(this, this);
        // Categories are requested up front, so the popup is usually ready by the time the menu is
        // tapped.
        classifyPresenter.getMainClassifyList();

        //直播列表
        liveRadioHallAdapter = new LiveRadioHallAdapter(R.layout.item_live_hall, mLiveRadioBeanList);


        rvLiveHall.setLayoutManager(new LinearLayoutManager(this));
        rvLiveHall.addItemDecoration(new MyRecylerViewDecoration(this, 1));
        rvLiveHall.setAdapter(liveRadioHallAdapter);

        srlLiveHall.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlLiveHall.setSize(SwipeRefreshLayout.DEFAULT);
        srlLiveHall.setOnRefreshListener(LiveRadioHallActivity.this);
        // Shows the spinner and sets isRefresh, so the page-1 response treats this first load as a
        // refresh and stops the spinner.
        srlLiveHall.setRefreshing(true);
        isRefresh = true;
    }

    private void initBar() {
        mybarTvTitle.setText(R.string.live_hall);
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("分类");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));
    }

    @Override
    protected void initListener() {

        //直播大厅适配器加载更多
        liveRadioHallAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skipped during a refresh, so a later page cannot be appended while the list is
                // about to be replaced by page 1.
                if (!isRefresh) {
                    mLiveRadioPresenter.getLiveRadioList(mPageNum, mLiveClassify);
                }
            }
        });

        //点击列表项进入直播间
        rvLiveHall.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Needs a network connection first and then a login check from the presenter; if
                // that check fails, nothing opens and no analytics are sent.
                if (NetworkStateUtils.connectAble(LiveRadioHallActivity.this)) {
                    if (!mLiveRadioPresenter.isLogin()) {
                        return;
                    }
                    // Passes every field of the tapped row to the room screen, so the row's
                    // current state, including any order-status change made here, is what it
                    // receives.
                    LiveRadioDetailActivity.start(LiveRadioHallActivity.this,mLiveRadioBeanList.get(position).getRoomname(),mLiveRadioBeanList.get(position).getDescription(),
                            mLiveRadioBeanList.get(position).getTeacherName(),
                            mLiveRadioBeanList.get(position).getTeacherDesc(),
                            mLiveRadioBeanList.get(position).getTeacherImgUrl(),
                            mLiveRadioBeanList.get(position).getMoney(),
                            mLiveRadioBeanList.get(position).getLiveStatus(),
                            mLiveRadioBeanList.get(position).getOrderStatus(),
                            mLiveRadioBeanList.get(position).getRoomId()
                            ,
                            mLiveRadioBeanList.get(position).getBuyStatus()
                            ,
                            mLiveRadioBeanList.get(position).getDescriptionImages(),
                            mLiveRadioBeanList.get(position).getRoomType(),
                            mLiveRadioBeanList.get(position).getCourseId(),
                            mLiveRadioBeanList.get(position).getType(),
                            mLiveRadioBeanList.get(position).getEnable(),
                            mLiveRadioBeanList.get(position).getPageUrl(),
                            mLiveRadioBeanList.get(position).getYingXiaoCourseId());


                    //诸葛和华金统计

                    JSONObject jsonZhuge01 = new JSONObject();
                    try {
                        jsonZhuge01.put("直播间名", mLiveRadioBeanList.get(position).getRoomname());
                        jsonZhuge01.put("直播间价格", mLiveRadioBeanList.get(position).getMoney());
                        jsonZhuge01.put("直播间进入入口", "直播大厅");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(LiveRadioHallActivity.this, "进直播间", jsonZhuge01);


                    JSONObject jsonRY = new JSONObject();
                    try {
                        jsonRY.put("直播间名", mLiveRadioBeanList.get(position).getRoomname());
                        jsonRY.put("直播间价格", mLiveRadioBeanList.get(position).getMoney());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(LiveRadioHallActivity.this, "JK进直播间", jsonRY);
                } else {
                    showMessage("网络未连接");
                }
            }
        });

        //子项点击：付费进入直播间，免费未开播则预约
        rvLiveHall.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {


                // Values are read from the row at tap time; the booking branch below decides on
                // them.
                String orderStatus = mLiveRadioBeanList.get(position).getOrderStatus();
                String liveStatus = mLiveRadioBeanList.get(position).getLiveStatus();
                String money = mLiveRadioBeanList.get(position).getMoney();

                // A room counts as paid when money is non-null, non-empty and not "0". For
                // example, "9.9" takes the paid branch, while "" or "0" takes the free branch.
                if (money != null && !"".equals(mLiveRadioBeanList.get(position).getMoney()) && !"0".equals(mLiveRadioBeanList.get(position).getMoney())) {
                    //付费
                    //去直播间

                    if (NetworkStateUtils.connectAble(LiveRadioHallActivity.this)) {
                        if (!mLiveRadioPresenter.isLogin()) {
                            return;
                        }
                        LiveRadioDetailActivity.start(LiveRadioHallActivity.this,mLiveRadioBeanList.get(position).getRoomname(),mLiveRadioBeanList.get(position).getDescription(),
                                mLiveRadioBeanList.get(position).getTeacherName(),
                                mLiveRadioBeanList.get(position).getTeacherDesc(),
                                mLiveRadioBeanList.get(position).getTeacherImgUrl(),
                                mLiveRadioBeanList.get(position).getMoney(),
                                mLiveRadioBeanList.get(position).getLiveStatus(),
                                mLiveRadioBeanList.get(position).getOrderStatus(),
                                mLiveRadioBeanList.get(position).getRoomId(),
                                mLiveRadioBeanList.get(position).getBuyStatus(),
                                mLiveRadioBeanList.get(position).getDescriptionImages(),
                                mLiveRadioBeanList.get(position).getRoomType(),
                                mLiveRadioBeanList.get(position).getCourseId(),
                                mLiveRadioBeanList.get(position).getType(),
                                mLiveRadioBeanList.get(position).getEnable(),
                                mLiveRadioBeanList.get(position).getPageUrl(),
                                mLiveRadioBeanList.get(position).getYingXiaoCourseId());



                        //诸葛统计

                        JSONObject jsonZhuge01 = new JSONObject();
                        try {
                            jsonZhuge01.put("直播间名", mLiveRadioBeanList.get(position).getRoomname());
                            jsonZhuge01.put("直播间价格", mLiveRadioBeanList.get(position).getMoney());
                            jsonZhuge01.put("直播间进入入口", "直播大厅");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(LiveRadioHallActivity.this, "进直播间", jsonZhuge01);

                    } else {
                        showMessage("网络未连接");
                    }

                } else {
                    // Free rooms can only be booked before they start (liveStatus "0"); for any
                    // other status a child click does nothing.
                    if (liveStatus.equals("0")) {
                        //免费且未开播：预约或取消预约
                        String startus;
                        String orderStatus01;
                        // Toggles the booking: a row with orderStatus "1" sends "0" (cancel), and
                        // any other value sends "1" (book). The same value is stored locally once
                        // the request succeeds.
                        if (orderStatus.equals("1")) {
                            startus = "0";
                            orderStatus01 = "0";
                        } else {
                            startus = "1";
                            orderStatus01 = "1";
                        }

                        final LiveRadioResultBean.LiveRadioBean orderBean = mLiveRadioBeanList.get(position);
                        // The user id comes from shared preferences with an empty default and is
                        // passed as a string, together with the room id and the new status.
                        NetworkRequestAPI.orderLive(LiveRadioHallActivity.this, String.valueOf(SharePreferencesUtil.getData(LiveRadioHallActivity.this, "userID", "")), orderBean.getRoomId(),
                                startus,
                                new MyStringCallback() {
                                    @Override
                                    public void onBefore(int id) {

                                    }

                                    @Override
                                    public void onAfter(int id) {

                                    }

                                    @Override
                                    public void onError(int id, String errorMsg) {

                                    }

                                    @Override
                                    public void onSuccess(int id, String response) {
                                        // On a failed result the row keeps its old status; onError
                                        // also leaves it unchanged, so the list only ever shows
                                        // confirmed bookings.
                                        if (!JsonUtils.jsonResultSuccess(LiveRadioHallActivity.this, response, "order live ")) {
                                            return;
                                        }
                                        // The row changes only after the server confirms, using
                                        // the room captured at click time.
                                        orderBean.setOrderStatus(orderStatus01);
                                        liveRadioHallAdapter.notifyDataSetChanged();

                                    }

                                });


                    }
                }


            }
        });

        //刷新时屏蔽列表触摸
        rvLiveHall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so rows cannot be tapped or scrolled until
                // the pending refresh clears isRefresh.
                return isRefresh ? true : false;
            }
        });
    }

    @Override
    public void setPresenter(Object presenter) {

    }


    /**
     * The menu icon and the menu text act the same way: they toggle the popup if categories are
     * loaded, and otherwise request them again, and showClassifyList then builds the popup.
     */
    @OnClick({R.id.mybar_iv_back, R.id.mybar_iv_menu,R.id.mybar_tv_menu})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                // Finishes and also removes this screen from the shared ActivityManager.
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu:
                if (mClassifyBeanList.size() > 0) {

                    showPopupWindow();
                } else {
                    classifyPresenter.getMainClassifyList();
                }
                break;
            case R.id.mybar_iv_menu:
                if (mClassifyBeanList.size() > 0) {

                    showPopupWindow();
                } else {
                    classifyPresenter.getMainClassifyList();
                }
                break;
        }
    }

    /**
     * Builds a fresh popup around a newly inflated view; earlier popup instances are simply
     * replaced in the field.
     */
    private void initPopupWindow() {

        initPopupWindowView();
        popupWindow = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());//响应按钮事件必须设置背景色
        // Outside touches and focus let a tap outside or the back key dismiss the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * Inflates the category grid (three columns), hides the tag layout and wires selection; it
     * also adds the "全部" entry, which shifts every server category down by one position.
     */
    private void initPopupWindowView() {

        mPopupWindowView = LayoutInflater.from(this).inflate(R.layout.popupwindow_live_classify, null);

        RecyclerView rvLiveClass = mPopupWindowView.findViewById(R.id.rv_live_class);
        //隐藏标签布局
        WrapLayout wrapLayout = mPopupWindowView.findViewById(R.id.wly_lyt_warp);
        wrapLayout.setVisibility(View.GONE);

        rvLiveClass.setLayoutManager(new GridLayoutManager(this, 3));
        final LiveHallClassAdapter liveHallClassAdapter = new LiveHallClassAdapter(R.layout.item_live_hall_class, mClassifyBeanList);
        rvLiveClass.setAdapter(liveHallClassAdapter);

        rvLiveClass.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Unmarks the old selection before marking the new one, so at most one category is
                // highlighted; mIndex must be a valid position in the list.
                mClassifyBeanList.get(mIndex).setSelected(false);

                mIndex = position;
                mClassifyBeanList.get(mIndex).setSelected(true);

                //按选中的分类重新加载第一页
                mLiveClassify = mClassifyBeanList.get(mIndex).getCourseCode();
                // Reloaded as a refresh from page 1, so the response replaces the list instead of
                // appending to it.
                srlLiveHall.setRefreshing(true);
                // onRefresh resets mPageNum to 1 and requests with the new mLiveClassify, so the
                // filter applies from the first page.
                onRefresh();
                liveHallClassAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
        // showClassifyList clears the list before refilling it, so each rebuild inserts exactly
        // one "全部" entry ahead of the server categories.
        if (mClassifyBeanList != null && mClassifyBeanList.size() > 0) {
            //在最前面加入“全部”分类
            ClassifyResultBean classifyResultBean = new ClassifyResultBean();
            ClassifyResultBean.ClassifyBean allclasssiftyBean = classifyResultBean.new ClassifyBean();
            allclasssiftyBean.setCourseCode("");
            allclasssiftyBean.setCourseName("全部");
            allclasssiftyBean.setSelected(false);



            mClassifyBeanList.add(0, allclasssiftyBean);
            // Marks the stored selection again after insertion; on the first build mIndex is 0, so
            // "全部" starts selected.
            mClassifyBeanList.get(mIndex).setSelected(true);
            liveHallClassAdapter.notifyDataSetChanged();
        } else {
            classifyPresenter.getMainClassifyList();
        }
    }

    /**
     * Toggles the popup below the menu text; if no popup has been built yet, nothing happens.
     */
    private void showPopupWindow() {
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(mybarTvMenu);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
        // Any message shown during a refresh also ends it, so an error or the empty-list notice
        // stops the spinner and unblocks touches and load-more.
        if (isRefresh) {
            isRefresh = false;
            srlLiveHall.setRefreshing(false);
        }
    }

    @Override
    public void showAllRoomInfo(List<LiveRadioHallResultListBean> list) {
    }

    /**
     * An empty reply leaves the existing categories and popup as they are.
     */
    @Override
    public void showClassifyList(List<ClassifyResultBean.ClassifyBean> classifyBeanList) {
        // A non-empty reply replaces the current list and builds a new popup from it.
        if (classifyBeanList.size() > 0) {
            mClassifyBeanList.clear();
            mClassifyBeanList.addAll(classifyBeanList);
            initPopupWindow();
        }
    }

    @Override
    public void showLiveRadioList(List<LiveRadioResultBean.LiveRadioBean> liveRadioBeanList, int totalCount, int pageNum) {


        // pageNum comes from the response. Pages after the first are appended, and an empty one
        // calls loadMoreEnd so the adapter stops asking for more.
        if (pageNum > 1) {
            mLiveRadioBeanList.addAll(liveRadioBeanList);

            if (liveRadioBeanList.size() == 0) {
                liveRadioHallAdapter.loadMoreComplete();
                liveRadioHallAdapter.loadMoreEnd();
            } else {
                liveRadioHallAdapter.loadMoreComplete();
            }
        } else {
            // Page 1 replaces the whole list, whether it came from the first load, a swipe or a
            // category change.
            mLiveRadioBeanList.clear();
            mLiveRadioBeanList.addAll(liveRadioBeanList);

            liveRadioHallAdapter.loadMoreComplete();
            if (liveRadioBeanList.size() == 0) {
                // showEmp goes through showMessage, which already clears isRefresh, so the check
                // below is then skipped.
                showEmp();
            }
            if (isRefresh) {
                isRefresh = false;
                srlLiveHall.setRefreshing(false);
            }
        }
        // Incremented even for an empty page: after page 3 comes back empty, mPageNum becomes 4,
        // but loadMoreEnd has already stopped further requests.
        mPageNum++;
        liveRadioHallAdapter.notifyDataSetChanged();
    }

    private void showEmp() {
        showMessage("暂无数据");
    }

    @Override
    public void showLoadMoreError(String errorMsg) {
        // mPageNum is left unchanged on failure, so the adapter's retry asks for the same page
        // again.
        liveRadioHallAdapter.loadMoreFail();
    }

    /**
     * Handles booking changes posted elsewhere on the default bus. Every row whose room id matches
     * gets the new status, followed by one redraw after the loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderLiveMessageEvent event) {
        if (event != null && mLiveRadioBeanList != null) {
            for (int i = 0; i < mLiveRadioBeanList.size(); i++) {
                if (mLiveRadioBeanList.get(i).getRoomId().equals(event.getRoomId())) {
                    mLiveRadioBeanList.get(i).setOrderStatus(event.getOrderStatus());
                }

            }
            liveRadioHallAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {


        super.onDestroy();
        // Unregisters after super.onDestroy, so no further events reach this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on a swipe and on a category pick. It reloads page 1 with the current filter, and
     * isRefresh is cleared again by the page-1 response or by showMessage.
     */
    @Override
    public void onRefresh() {
        mPageNum = 1;
        isRefresh = true;
        mLiveRadioPresenter.getLiveRadioList(1, mLiveClassify);
    }
}
