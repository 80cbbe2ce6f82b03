/*
 * Shows a paged list of live rooms with pull-to-refresh and load-more, and lets the user book or
 * cancel a free room from its row. MyLiveListPresenter fetches pages by number and answers through
 * showLiveList or showLoadMoreErorr. mPageNum and isRefresh are the shared state that keeps a
 * first-page load and a load-more from running together. Tapping a row opens
 * LiveRadioDetailActivity with that row's fields, while tapping a child view sends an order
 * request and updates the row on success. OrderLiveMessageEvent posts sync booking state by room
 * id, so the activity registers on EventBus in onCreate and unregisters in onDestroy.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.main.bean.LiveRadioResultBean;
import com.hj.jinkao.main.bean.OrderLiveMessageEvent;
import com.hj.jinkao.main.ui.LiveRadioDetailActivity;
import com.hj.jinkao.my.adapter.MyLiveListAdapter;
import com.hj.jinkao.my.contract.MyLiveListContract;
import com.hj.jinkao.my.presenter.MyLiveListPresenter;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.study.bean.RequestNewMyRoomInfoListResultBean;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的直播界面
 */
public class MyLiveListActivity extends BaseActivity implements MyLiveListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_my_live)
    RecyclerView rvMyLive;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.srl_my_live_list)
    SwipeRefreshLayout srlMyLiveList;

    // 跳转
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyLiveListActivity.class));
    }

    private MyLiveListPresenter mMyLiveListPresenter;

    private MyLiveListAdapter myLiveListAdapter;

    /**
     * Rows in screen order; positions from the click callbacks index into it, and each change here
     * is followed by a notify call on the adapter.
     */
    private List<LiveRadioResultBean.LiveRadioBean> mLiveRadioBeanList = new ArrayList<>();

    /**
     * Next page number to request: it starts at 1, advances only when a page arrives, and a pull
     * refresh resets it to 1.
     */
    private int mPageNum = 1;

    /**
     * True while a first-page load (initial or pull refresh) is pending; while set, it blocks
     * load-more and makes the list swallow touches.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_live_list);
        // Pairs with the unregister in onDestroy; without it, OrderLiveMessageEvent posts would
        // not reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void initView() {
        initBar();
        // 初始化我的直播Presenter
        mMyLiveListPresenter = new MyLiveListPresenter(this, this);
        // Requests page 1 right away; the spinner and isRefresh set at the end of this method mark
        // that request as a pending refresh.
        mMyLiveListPresenter.getLiveList(mPageNum);

        myLiveListAdapter = new MyLiveListAdapter(R.layout.item_my_live, mLiveRadioBeanList);
        rvMyLive.setLayoutManager(new LinearLayoutManager(this));

        rvMyLive.addItemDecoration(new MyRecylerViewDecoration(this, 1));
        rvMyLive.setAdapter(myLiveListAdapter);

        srlMyLiveList.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlMyLiveList.setSize(SwipeRefreshLayout.DEFAULT);
        // Shows the spinner for that first request, and through isRefresh keeps load-more off
        // until showLiveList or showLoadMoreErorr clears it.
        srlMyLiveList.setRefreshing(true);
        isRefresh = true;
    }

    private void initBar() {
        mybarTvTitle.setText("我的直播");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        myLiveListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skipped while a first-page load is pending, because that reply clears and
                // replaces the list.
                if (!isRefresh) {
                    // Pull-to-refresh stays off until this page arrives or fails.
                    srlMyLiveList.setEnabled(false);
                    // mPageNum already points past the last loaded page, e.g. it is 2 after page 1
                    // has arrived.
                    mMyLiveListPresenter.getLiveList(mPageNum);
                }
            }
        });

        rvMyLive.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen opens only when a connection is available, and the clicked
                // row's fields are passed to it as arguments.
                if (NetworkStateUtils.connectAble(MyLiveListActivity.this)) {
                    LiveRadioDetailActivity.start(MyLiveListActivity.this,
                            mLiveRadioBeanList.get(position).getRoomname(),
                            mLiveRadioBeanList.get(position).getDescription(),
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
                } else {
                    MyLiveListActivity.this.showMessage("网络未连接");
                }
            }
        });

        rvMyLive.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view,
                    final int position) {
                // flag holds the order status the row will take if the server accepts the request.
                String flag = null;
                String orderStatus = mLiveRadioBeanList.get(position).getOrderStatus();
                String liveStatus = mLiveRadioBeanList.get(position).getLiveStatus();
                String money = mLiveRadioBeanList.get(position).getMoney();

                // Only free rooms (money null, empty or "0") whose live status is "0" react; any
                // other child click does nothing.
                if ((money == null) || ("").equals
                        (mLiveRadioBeanList.get(position).getMoney()) || ("0".equals
                        (mLiveRadioBeanList.get(position).getMoney()))) {
                    if (liveStatus.equals("0")) {
                        // Status 1为预约；0为取消预约
                        String Status = "0";
                        // This is a toggle: a booked row (orderStatus "1") sends "0", and any
                        // other value sends "1". For example, a row at "1" becomes "0" after
                        // success.
                        if (orderStatus.equals("1")) {
                            Status = "0";
                            flag = "0";
                        } else {
                            Status = "1";
                            flag = "1";
                        }

                        // Read from shared preferences under "userID" with an empty-string
                        // default, then turned into a String.
                        String userId = String.valueOf(SharePreferencesUtil.getData
                                (MyLiveListActivity.this, "userID", ""));

                        // Copied into final locals because the callback below reads them after
                        // this method has returned.
                        final String finalStutas = flag;
                        final LiveRadioResultBean.LiveRadioBean orderBean =
                                mLiveRadioBeanList.get(position);
                        NetworkRequestAPI.orderLive(MyLiveListActivity.this, userId,
                                orderBean.getRoomId(), Status, new
                                        MyStringCallback() {
                                    @Override
                                    public void onBefore(int id) {

                                    }

                                    @Override
                                    public void onAfter(int id) {

                                    }

                                    @Override
                                    public void onSuccess(int id, String response) {
                                        // The row changes only when JsonUtils reports success, so
                                        // a rejected request leaves its status as it was; onError
                                        // does nothing either.
                                        if (JsonUtils.jsonResultSuccess(MyLiveListActivity.this,
                                                response, "order live ")) {
                                            orderBean.setOrderStatus(finalStutas);
                                            myLiveListAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onError(int id, String error) {
                                    }
                                });
                    }
                }
            }
        });

        srlMyLiveList.setOnRefreshListener(this);

        rvMyLive.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list ignores scrolls and taps while a
                // first-page load is pending.
                return isRefresh;
            }
        });
    }

    @OnClick({ R.id.mybar_iv_back })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                // Finishes the screen and also removes it from the shared ActivityManager.
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void showRequestResult(RequestNewMyRoomInfoListResultBean resultBean) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showLiveList(List<LiveRadioResultBean.LiveRadioBean> liveRadioBeens, int total) {
        // A page number above 1 means a load-more reply, which is appended. Page 1 means an
        // initial or pull-refresh reply, which replaces the list.
        if (mPageNum > 1) {
            mLiveRadioBeanList.addAll(liveRadioBeens);
            // An empty page ends paging: loadMoreEnd tells the adapter there is no more data to
            // request.
            if (liveRadioBeens.size() == 0) {
                // 加载结束
                myLiveListAdapter.loadMoreComplete();
                myLiveListAdapter.loadMoreEnd();
            } else {
                // 成功获取更多数据
                myLiveListAdapter.loadMoreComplete();
            }
        } else {
            mLiveRadioBeanList.clear();
            mLiveRadioBeanList.addAll(liveRadioBeens);
            myLiveListAdapter.loadMoreComplete();
            // When page 1 has no rows, an EmptyView placeholder is set on the adapter.
            if (liveRadioBeens.size() == 0) {
                myLiveListAdapter.notifyDataSetChanged();
                myLiveListAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(this, true);
                myLiveListAdapter.setEmptyView(emptyView);
            }


            // Ends the refresh started by initView or onRefresh; clearing isRefresh turns
            // load-more and touches back on.
            if (isRefresh) {
                isRefresh = false;
                srlMyLiveList.setRefreshing(false);
            }
        }
        // Advances for every reply, empty or not. After page 1 arrives mPageNum is 2, and an empty
        // page 2 still moves it to 3.
        mPageNum++;
        // Turns pull-to-refresh back on after load-more disabled it.
        srlMyLiveList.setEnabled(true);
        myLiveListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadMoreErorr() {
        // mPageNum is not advanced here, so the next load-more asks for the same page again;
        // loadMoreFail applies only to load-more replies.
        if (mPageNum > 1) {
            myLiveListAdapter.loadMoreFail();
        }
        srlMyLiveList.setEnabled(true);
        // A failed first-page load must still stop the spinner and clear isRefresh, or load-more
        // and touches would stay blocked.
        if (isRefresh) {
            isRefresh = false;
            srlMyLiveList.setRefreshing(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderLiveMessageEvent event) {
        if (event != null) {
            if (mLiveRadioBeanList != null) {
                for (int i = 0; i < mLiveRadioBeanList.size(); i++) {
                    if (mLiveRadioBeanList.get(i).getRoomId().equals(event.getRoomId())) {
                        mLiveRadioBeanList.get(i).setOrderStatus(event.getOrderStatus());
                    }
                }
                myLiveListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Empties the list and resets to page 1 before requesting it; the reply then takes the
        // page-1 branch of showLiveList, which stops the spinner.
        mLiveRadioBeanList.clear();
        myLiveListAdapter.notifyDataSetChanged();
        isRefresh = true;
        mPageNum = 1;
        mMyLiveListPresenter.getLiveList(1);
    }
}
