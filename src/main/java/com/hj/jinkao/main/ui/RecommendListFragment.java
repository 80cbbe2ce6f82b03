/*
 * Shows a paged, pull-to-refresh list of recommended items for one course code, taken from the
 * arguments set by newInstance. initView sends the first page request and, for the linear type,
 * builds the adapter. initListener then wires load-more, item taps and refresh, so it must run
 * after initView. Presenter replies come back through showRecommendList, showEmpty, showMessage
 * and showLoadMoreError, which share mPageNum, mCurrentCounter and isRefiresh with the listeners.
 */
package com.hj.jinkao.main.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.main.adapter.RecommendAdapter;
import com.hj.jinkao.main.bean.RecommendResultBean;
import com.hj.jinkao.main.contract.RecommendContract;
import com.hj.jinkao.main.presenter.RecommendPresenter;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendListFragment extends BaseFragment implements RecommendContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Values for the type argument; initView sets up the list only for TYPE_VALUE_LinearLayout.
     */
    public static final String TYPE_VALUE_LinearLayout = "1";
    public static final String TYPE_VALUE_Grid = "2";
    private static final String ARG_NUMCOLUMNS = "numColumns";
    private static final String ARG_TYPE = "type";

    private String mType;
    private int mNumColumns;
    private String mCourseCode;
    private List<RecommendResultBean.RecommendBean> mRecommendBeanList = new ArrayList<>();

    /**
     * True while a first-page load is in flight: load-more requests are skipped and the list
     * swallows touches until a reply clears the flag.
     */
    private boolean isRefiresh = false;
    /**
     * Next page to request; every list reply advances it, even an empty one.
     */
    private int mPageNum = 1;
    private int mTotalCount;
    private RecommendContract.Presenter mPresenter;
    private int mCurrentCounter;
    RecyclerView rvRecommendList;
    TextView tvMoreRecommend;
    SwipeRefreshLayout srlRecommendList;

    private RecommendAdapter recommendAdapter;

    /**
     * Packs the list type, column count and course code into the arguments, which onCreate reads
     * back, so they survive the fragment being recreated.
     */
    public static RecommendListFragment newInstance(String type, int numColum, String courseCode) {
        RecommendListFragment fragment = new RecommendListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putInt(ARG_NUMCOLUMNS, numColum);
        args.putString("courseCode", courseCode);
        fragment.setArguments(args);
        return fragment;
    }

    public RecommendListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            mType = getArguments().getString(ARG_TYPE);
            mNumColumns = getArguments().getInt(ARG_NUMCOLUMNS);
            mCourseCode = getArguments().getString("courseCode");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend_list, container, false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mPresenter = new RecommendPresenter(mActivity, this);
        mPresenter.getRecommendByCourseCode(mCourseCode, mPageNum);

        // Any other type leaves the RecyclerView without an adapter or layout manager.
        if(mType.equals(TYPE_VALUE_LinearLayout)) {
            //设置adapter
            recommendAdapter = new RecommendAdapter(R.layout.item_recommond, mRecommendBeanList);
            //设置Recycler
            rvRecommendList.setLayoutManager(new LinearLayoutManager(mActivity));
            rvRecommendList.addItemDecoration(new MyRecylerViewDecoration(mActivity, 1));
            rvRecommendList.setAdapter(recommendAdapter);
        }

        //设置下拉进度动画颜色
        srlRecommendList.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlRecommendList.setSize(SwipeRefreshLayout.DEFAULT);
        srlRecommendList.setRefreshing(true);
        // The first load counts as a refresh, so its reply stops the spinner.
        isRefiresh = true;

    }

    @Override
    protected void initListener() {
        //点击条目进入详情页面
        rvRecommendList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mRecommendBeanList, the list the adapter was built with.
                ConsultationActivity.start(mActivity, mRecommendBeanList.get(position).getTitle(), mRecommendBeanList.get(position).getHtmlUrl());
            }
        });
        //加载更多
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once the loaded item count reaches mTotalCount, the footer shows its end state;
                // post defers that call until the adapter's current callback has returned.
                if(mCurrentCounter >= mTotalCount) {
                    rvRecommendList.post(new Runnable() {
                        @Override
                        public void run() {
                            recommendAdapter.loadMoreEnd();
                        }
                    });
                    return;
                }

                // No further page is requested while page 1 is reloading.
                if(!isRefiresh){
                    mPresenter.getRecommendByCourseCode(mCourseCode, mPageNum);
                }
            }
        });

        //下拉刷新
        srlRecommendList.setOnRefreshListener(this);
        //刷新状态控制条目点击手势
        rvRecommendList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isRefiresh;
            }
        });
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(mActivity, message);
    }

    @Override
    public void showRecommendList(List<RecommendResultBean.RecommendBean> recommendBeanList, int pageCount, int pageSize) {
        // pageCount is stored before the branches so the load-more check sees the newest value.
        mTotalCount = pageCount;

        if(mPageNum > 1) {
            if(recommendBeanList != null && recommendBeanList.size() > 0){
                mRecommendBeanList.addAll(recommendBeanList);
                recommendAdapter.loadMoreComplete();
            }else{
                // An empty later page completes the footer and then marks it as the end, so
                // load-more stops.
                recommendAdapter.loadMoreComplete();
                recommendAdapter.loadMoreEnd();
            }
            mCurrentCounter = recommendAdapter.getData().size();
            recommendAdapter.notifyDataSetChanged();
        }else{
            // Page 1 replaces the list, so a refresh reply never appends to stale items.
            mRecommendBeanList.clear();
            if(recommendBeanList != null && recommendBeanList.size() > 0){
                mRecommendBeanList.addAll(recommendBeanList);
                recommendAdapter.loadMoreComplete();

            }else{
                // An empty first page hides the more link and shows a no-data toast through
                // showEmpty, which also ends the refresh.
                showEmpty();

            }
            mCurrentCounter = recommendAdapter.getData().size();
            recommendAdapter.notifyDataSetChanged();
        }

        // Example: after the page-1 reply mPageNum is 2, so the next load-more asks for page 2.
        mPageNum++;

        if(isRefiresh){
            isRefiresh = false;
            srlRecommendList.setRefreshing(false);
        }
    }

    @Override
    public void showLoadMoreError(String error) {
        // A failed load leaves mPageNum unchanged, so the next load-more retries the same page.
        ToastUtils.showShort(mActivity, error);
        if(isRefiresh){
            isRefiresh = false;
            srlRecommendList.setRefreshing(false);
        }

    }

    @Override
    public void showEmpty() {
        // Also reached from showRecommendList when the first page is empty.
        tvMoreRecommend.setVisibility(View.GONE);
        if(isRefiresh){
            isRefiresh = false;
            srlRecommendList.setRefreshing(false);
        }
        showMessage("暂无数据");
    }

    @Override
    public void setPresenter(Object presenter) {
        // Replaces the presenter built in initView; an object of any other type throws
        // ClassCastException.
        mPresenter = (RecommendContract.Presenter) presenter;
    }

    @Override
    public void onRefresh() {
        // Clears the items at once and resets paging; the swipe gesture already shows the spinner,
        // so only the flag is set here.
        mRecommendBeanList.clear();
        recommendAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefiresh = true;
        mPresenter.getRecommendByCourseCode(mCourseCode, mPageNum);
    }
}
