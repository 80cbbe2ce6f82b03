/*
 * Loads one of the user's question lists page by page into a RecyclerView, with pull-to-refresh
 * and load-more. The type chosen in newInstance is read back in onCreate and sent with every
 * request. The presenter replies through showMyAskQuestion, which appends rows, advances pageNum
 * and stops the spinner. pageNum, mCurrentCounter and TOTAL_COUNTER together decide whether
 * another page is fetched; onRefresh and the EventBus handler both reset them and reload page 1.
 * Tapping a row opens its detail screen and, if the row is unseen, marks it seen locally and
 * through the presenter.
 */
package com.hj.jinkao.my.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.my.adapter.MyAskQuestionListAdapter;
import com.hj.jinkao.my.bean.MyAskQuestionResultBean;
import com.hj.jinkao.my.bean.UpMyAskQuestionListEvent;
import com.hj.jinkao.my.contract.MyAskQuestionListContract;
import com.hj.jinkao.my.presenter.MyAskQuestionListPresenter;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的提问集合
 */

public class MyAskQuestionListFragment extends BaseFragment implements MyAskQuestionListContract.View, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView rvAskQuesiton;
    SwipeRefreshLayout srlMyAskQuestion;
    /**
     * Holds 1 or 0 as passed by MyAskQuestion; it stays 0 when the fragment has no arguments.
     */
    private int type = 0;
    private MyAskQuestionListAdapter myAskQuestionListAdapter;
    private MyAskQuestionListPresenter myAskQuestionListPresenter;
    /**
     * The next page to request, starting at 1; it advances only when a non-empty page arrives.
     */
    private int pageNum = 1;
    /**
     * The number of rows currently held, compared against TOTAL_COUNTER, which is the count
     * reported with the latest response.
     */
    private int mCurrentCounter = 0;
    private int TOTAL_COUNTER = 0;
    /**
     * While this is true, the list's touch listener consumes touches, and the next response stops
     * the refresh spinner.
     */
    private boolean isRefresh = false;//是否是刷新，还是加载更多
    /**
     * The adapter is built over this same list object, so changes made through addAll and clear
     * followed by notifyDataSetChanged are what the list shows; assigning a new list here would
     * disconnect it from the adapter.
     */
    private List<MyAskQuestionResultBean> myAskQuestionResultBeanList = new ArrayList<>();

    public MyAskQuestionListFragment() {
        // Required empty public constructor
    }

    /**
     * The type goes into the arguments Bundle rather than a field so that it survives fragment
     * recreation, and onCreate reads it back.
     */
    public static MyAskQuestionListFragment newInstance(int type) {
        MyAskQuestionListFragment fragment = new MyAskQuestionListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected void findView() {

    }


    @Override
    protected void initView() {
        myAskQuestionListPresenter = new MyAskQuestionListPresenter(mActivity,this);

        myAskQuestionListAdapter = new MyAskQuestionListAdapter(R.layout.item_my_ask_question, myAskQuestionResultBeanList);
        rvAskQuesiton.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAskQuesiton.addItemDecoration(new MyRecylerViewDecoration(mActivity, LinearLayoutManager.VERTICAL));
        rvAskQuesiton.setAdapter(myAskQuestionListAdapter);

        srlMyAskQuestion.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlMyAskQuestion.setSize(SwipeRefreshLayout.DEFAULT);
        // setRefreshing(true) only shows the spinner and does not call onRefresh, so the first
        // load sets isRefresh and sends the request itself.
        srlMyAskQuestion.setRefreshing(true);
        isRefresh = true;
        myAskQuestionListPresenter.getMyAskQuestion(pageNum,type);
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        myAskQuestionListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with TOTAL_COUNTER 25 and 20 rows held, page 2 is requested; once
                // 25 rows are held, loading ends. Before the first response both counters are 0,
                // so a load-more request at that point ends loading at once.
                if (mCurrentCounter >= TOTAL_COUNTER ) {
                    // loadMoreEnd is posted to the list's message queue rather than called inside
                    // the load-more callback.
                    rvAskQuesiton.post(new Runnable() {
                        @Override
                        public void run() {
                            myAskQuestionListAdapter.loadMoreEnd();
                        }
                    });
                } else {
                    myAskQuestionListPresenter.getMyAskQuestion(pageNum,type);
                }
            }
        });

        rvAskQuesiton.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AskQuestionDetailActivity.start(mActivity,myAskQuestionResultBeanList.get(position).getAskid());
                // hassee is compared as a string, and "0" means unseen; the row is flipped to "1"
                // and redrawn at once, before the presenter reports the change.
                if("0".equals(myAskQuestionResultBeanList.get(position).getHassee())){
                    myAskQuestionResultBeanList.get(position).setHassee("1");
                    myAskQuestionListAdapter.notifyDataSetChanged();
                    myAskQuestionListPresenter.upMyAskQuestionSeeStatus(myAskQuestionResultBeanList.get(position).getAskid());
                }

            }
        });

        srlMyAskQuestion.setOnRefreshListener(this);

        rvAskQuesiton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns true to consume touches while a refresh is running, because the backing
                // list may already have been cleared.
                return isRefresh;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(mActivity,msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_my_ask_question_list, container, false);
        return view;
    }

    @Override
    public void showMyAskQuestion(List<MyAskQuestionResultBean> list,int count) {
        // TOTAL_COUNTER is overwritten on every response, including empty ones.
        TOTAL_COUNTER = count;
        if(list!=null&&list.size()>0){
            myAskQuestionResultBeanList.addAll(list);
            mCurrentCounter = myAskQuestionResultBeanList.size();
            myAskQuestionListAdapter.loadMoreComplete();
            pageNum++;
        }
        else {
            // An empty first page shows the "no questions yet" view; an empty later page changes
            // nothing and leaves pageNum as it is.
            if (pageNum == 1) {
                myAskQuestionListAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(mActivity, true, "暂无提问");
                myAskQuestionListAdapter.setEmptyView(emptyView);
            }
        }

        myAskQuestionListAdapter.notifyDataSetChanged();
        // Only refresh requests stop the spinner; load-more responses leave it alone.
        if(isRefresh){
            isRefresh = false;
            srlMyAskQuestion.setRefreshing(false);
        }

    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // Rows are cleared before the response arrives, which is why isRefresh is raised at the
        // same time to block touches.
        myAskQuestionResultBeanList.clear();
        mCurrentCounter = 0;
        isRefresh = true;
        myAskQuestionListPresenter.getMyAskQuestion(pageNum,type);
    }

    @Override
    public void showLoadMoreErorr() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpOrderInfo(UpMyAskQuestionListEvent event){
        if(event!=null){
            // Resets the same paging state as onRefresh but without the spinner or isRefresh, and
            // it notifies the adapter at once so the list empties immediately.
            pageNum = 1;
            myAskQuestionResultBeanList.clear();
            myAskQuestionListAdapter.notifyDataSetChanged();
            mCurrentCounter = 0;
            myAskQuestionListPresenter.getMyAskQuestion(pageNum,type);
        }

    }
}
