/*
 * Shows a paged list of live-replay entries with pull-to-refresh and load-more, and opens
 * LiveReplayActivity for a tapped entry. initView creates the presenter and asks for page 1, and
 * the presenter answers through showLiveReplaysList or showLoadMoreErorr. Two lists are kept: the
 * adapter's list holds only entries whose replays list is non-empty, while tempList holds every
 * entry received, and its size is compared with the server total to decide whether more pages
 * exist. isRefresh marks a page-1 load in flight and blocks load-more requests until it ends, and
 * mPageNum advances only after a successful reply.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.adapter.LiveReplayListAdapter;
import com.hj.jinkao.my.bean.LiveReplaysResultBean;
import com.hj.jinkao.my.contract.LiveReplaysListContract;
import com.hj.jinkao.my.presenter.LiveReplaysListPresenter;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播回放列表
 */

public class LiveReplaysListActivity extends BaseActivity implements LiveReplaysListContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_live_replays)
    RecyclerView rvLiveReplays;
    @BindView(R.id.srl_live_replay)
    SwipeRefreshLayout srlLiveReplay;

    private LiveReplayListAdapter liveReplayListAdapter;
    private LiveReplaysListPresenter mLiveReplaysListPresenter;

    /**
     * Next page to request; starts at 1, goes up by one after each successful reply and is reset
     * by onRefresh.
     */
    private int mPageNum = 1;
    /**
     * Number of entries received so far, counting those filtered out of the adapter list.
     */
    private int mCurrentCounter = 0;
    /**
     * Total entry count reported by the latest reply, used as the limit for load-more.
     */
    private int TOTAL_COUNTER = 0;
    private boolean isRefresh = false;

    /**
     * Backs the adapter; positions in item clicks index into this list.
     */
    private List<LiveReplaysResultBean> mLiveReplaysResultBeanList = new ArrayList<>();
    /**
     * Unfiltered copy of every received entry, used only for its size.
     */
    private List<LiveReplaysResultBean> tempList = new ArrayList<>();

    @Override
    protected void findView() {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LiveReplaysListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_replays_list);
    }

    @Override
    protected void initView() {
        initBar();
        // 获取直播回放数据
        mLiveReplaysListPresenter = new LiveReplaysListPresenter(this, this);
        // Requests page 1; mPageNum stays 1 until a reply arrives, so that reply takes the page-1
        // branch of showLiveReplaysList.
        mLiveReplaysListPresenter.getLiveReplaysList(mPageNum);
        liveReplayListAdapter = new LiveReplayListAdapter(R.layout.item_live_replays_list, mLiveReplaysResultBeanList);
        rvLiveReplays.setLayoutManager(new LinearLayoutManager(this));
        rvLiveReplays.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
        rvLiveReplays.setAdapter(liveReplayListAdapter);

        srlLiveReplay.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlLiveReplay.setSize(SwipeRefreshLayout.DEFAULT);
        // The first load is treated as a refresh: the spinner shows and isRefresh blocks load-more
        // until the reply or error clears both.
        srlLiveReplay.setRefreshing(true);
        isRefresh = true;
    }

    private void initBar() {
        mybarTvTitle.setText("直播回放");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        liveReplayListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While a page-1 load is pending, load-more requests are dropped so no later page
                // is asked for before page 1 has returned.
                if (!isRefresh) {
                    mLiveReplaysListPresenter.getLiveReplaysList(mPageNum);
                }
            }
        });
        rvLiveReplays.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the filtered list, which matches the adapter's data.
                LiveReplayActivity.start(LiveReplaysListActivity.this, mLiveReplaysResultBeanList.get(position));
                /**
                 * 查看回放次数统计
                 */
                Map<String, String> map = new HashMap<String, String>();
                // Records a replay-view event tagged with the entry's room name.
                map.put("liveName", mLiveReplaysResultBeanList.get(position).getRoomname());
                MobclickAgent.onEvent(LiveReplaysListActivity.this, "live_playBack", map);
            }
        });
        srlLiveReplay.setOnRefreshListener(this);
        rvLiveReplays.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While isRefresh is true the touch is reported as consumed, so RecyclerView's own
                // onTouchEvent does not run for it; otherwise false lets normal handling continue.
                return isRefresh;
            }
        });
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @OnClick({R.id.mybar_iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                // Closes the screen and also removes it from the app's ActivityManager.
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showLiveReplaysList(List<LiveReplaysResultBean> resultBeen, int total) {
        TOTAL_COUNTER = total;
        // mPageNum above 1 means this reply answers a load-more request, so entries are appended.
        if (mPageNum > 1) {
            if (resultBeen != null && resultBeen.size() > 0) {
                for (LiveReplaysResultBean resultBean : resultBeen) {
                    if (resultBean.getReplays() != null && resultBean.getReplays().size() > 0) {
                        mLiveReplaysResultBeanList.add(resultBean);
                    }
                }
                // All entries go into tempList, so a page made up only of entries with no replays
                // still moves the count toward the total.
                tempList.addAll(resultBeen);
            }

            mCurrentCounter = tempList.size();
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                liveReplayListAdapter.loadMoreEnd();
            } else {
                //成功获取更多数据
                liveReplayListAdapter.loadMoreComplete();
            }
        } else {
            if (resultBeen != null && resultBeen.size() > 0) {
                for (LiveReplaysResultBean resultBean : resultBeen) {
                    if (resultBean.getReplays() != null && resultBean.getReplays().size() > 0) {
                        mLiveReplaysResultBeanList.add(resultBean);
                    }
                }
                tempList.addAll(resultBeen);
            }
            // The empty view is set only when page 1 yields no entry that has replays.
            if (mLiveReplaysResultBeanList.size() == 0) {
                liveReplayListAdapter.notifyDataSetChanged();
                liveReplayListAdapter.loadMoreComplete();
                // 显示暂无回放
                EmptyView emptyView = new EmptyView(this, true);
                liveReplayListAdapter.setEmptyView(emptyView);
            }

            mCurrentCounter = tempList.size();
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                liveReplayListAdapter.loadMoreEnd();
            } else {
                //成功获取更多数据
                liveReplayListAdapter.loadMoreComplete();
            }
            // Ends the refresh state, which re-enables load-more and list touches.
            if (isRefresh) {
                isRefresh = false;
                srlLiveReplay.setRefreshing(false);
            }
        }
        liveReplayListAdapter.notifyDataSetChanged();
        // Advanced on every successful reply, including an empty one.
        mPageNum++;
    }

    @Override
    public void showLoadMoreErorr() {
        // The load-more failure footer applies only to later pages; mPageNum is unchanged, so a
        // retry asks for the same page.
        if (mPageNum > 1) {
            liveReplayListAdapter.loadMoreFail();
        }

        if (isRefresh) {
            isRefresh = false;
            srlLiveReplay.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // A pending load-more reply must not be taken for page 1 of a new refresh.
        if (liveReplayListAdapter.isLoading()) {
            srlLiveReplay.setRefreshing(false);
            return;
        }

        // Clears both lists and counters and sets isRefresh so the coming reply is handled as page
        // 1 and rebuilds the list from scratch.
        mLiveReplaysResultBeanList.clear();
        tempList.clear();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        mLiveReplaysListPresenter.getLiveReplaysList(mPageNum);
    }
}
