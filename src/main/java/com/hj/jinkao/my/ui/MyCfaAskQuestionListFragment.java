/*
 * Shows a paged, pull-to-refresh list of the user's asked questions for the type passed in the
 * fragment's arguments. initView creates the presenter and adapter and requests page 1, and the
 * presenter answers through showMyAskQuestion, which appends rows and advances pageNum. Load-more
 * requests the next page, while pull-to-refresh and an UpMyAskQuestionListEvent from EventBus both
 * reset to page 1. The shared row list is both the adapter's data and the source for click
 * handling. rvAskQuesiton and srlMyAskQuestion must be bound before initView runs.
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
import com.hj.jinkao.my.adapter.MyCfaAskQuestionListAdapter;
import com.hj.jinkao.my.bean.MyCfaAskQuestionListRequestBean;
import com.hj.jinkao.my.bean.UpMyAskQuestionListEvent;
import com.hj.jinkao.my.contract.MyCfaAskQuestionListContract;
import com.hj.jinkao.my.presenter.MyCfaAskQuestionListPresenter;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCfaAskQuestionListFragment extends BaseFragment implements MyCfaAskQuestionListContract.View, SwipeRefreshLayout.OnRefreshListener {

    private MyCfaAskQuestionListPresenter myAskQuestionListPresenter;
    private MyCfaAskQuestionListAdapter myAskQuestionListAdapter;

    /**
     * Bundle key for the type string that newInstance stores and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";


    private String mType;

    RecyclerView rvAskQuesiton;
    SwipeRefreshLayout srlMyAskQuestion;
    /**
     * Next page to request; starts at 1, grows by one only after a non-empty page, and is reset to
     * 1 by refresh or the event.
     */
    private int pageNum = 1;
    /**
     * Number of rows loaded so far, compared with TOTAL_COUNTER to decide whether load-more should
     * end.
     */
    private int mCurrentCounter = 0;
    /**
     * Holds the totalPage value last passed to showMyAskQuestion.
     */
    private int TOTAL_COUNTER = 0;
    // 是否刷新，防止下拉刷新和上拉加载同时进行
    private boolean isRefresh = false;

    public MyCfaAskQuestionListFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the type in the arguments bundle lets it survive when the system re-creates the
     * fragment.
     */
    public static MyCfaAskQuestionListFragment newInstance(String param1) {
        MyCfaAskQuestionListFragment fragment = new MyCfaAskQuestionListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mType stays null when the fragment was created without arguments.
            mType = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void findView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_cfa_ask_question_list, container, false);
    }

    /**
     * The adapter is built over this same list, so changing it and calling notifyDataSetChanged
     * updates the screen.
     */
    private List<MyCfaAskQuestionListRequestBean.ResultBean> myAskQuestionResultBeanList=new ArrayList<>();
    @Override
    protected void initView() {
        myAskQuestionListPresenter = new MyCfaAskQuestionListPresenter(mActivity, this);
        myAskQuestionListAdapter = new MyCfaAskQuestionListAdapter(R.layout.item_my_ask_question,
                myAskQuestionResultBeanList);
        rvAskQuesiton.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAskQuesiton.addItemDecoration(new MyRecylerViewDecoration(mActivity,
                LinearLayoutManager.VERTICAL));
        rvAskQuesiton.setAdapter(myAskQuestionListAdapter);
        srlMyAskQuestion.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlMyAskQuestion.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner and isRefresh are set before the first request, so the list ignores touches
        // until showMyAskQuestion clears the flag.
        srlMyAskQuestion.setRefreshing(true);
        isRefresh = true;
        myAskQuestionListPresenter.getMyAskQuestion(pageNum, mType);
        // Registered here and unregistered in onDestroy, so events arrive only while the fragment
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        myAskQuestionListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with 3 rows loaded and TOTAL_COUNTER at 3, load-more ends; with 10 rows
                // and 20 it requests page pageNum.
                if (mCurrentCounter >= TOTAL_COUNTER) {
                    //数据全部加载完毕
                    rvAskQuesiton.post(new Runnable() {
                        @Override
                        public void run() {
                            myAskQuestionListAdapter.loadMoreEnd();
                        }
                    });

                } else {
                    myAskQuestionListPresenter.getMyAskQuestion(pageNum, mType);
                }
            }
        });

        rvAskQuesiton.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the shared row list directly to get the ids the detail screen
                // needs.
                CfaAskQuestionDetailActivity.start(mActivity,
                        myAskQuestionResultBeanList.get(position).getAskid(),
                        myAskQuestionResultBeanList.get(position).getCourseId(),
                        myAskQuestionResultBeanList.get(position).getStageid(),
                        myAskQuestionResultBeanList.get(position).getExamid(),
                        myAskQuestionResultBeanList.get(position).getQuuid());

               // An unseen question is marked "1" locally at once and the server is told through
               // the presenter; an already seen one skips both.
               if (!"1".equals(myAskQuestionResultBeanList.get(position).getHassee())){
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

                // Returning true consumes every touch while a refresh runs, so the list can't be
                // scrolled or tapped until the data arrives.
                return isRefresh;
            }
        });
    }



    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoadMoreErorr() {

    }

    @Override
    public void showMyAskQuestion(List<MyCfaAskQuestionListRequestBean.ResultBean> mResultBeanList, int totalPage) {
        TOTAL_COUNTER = totalPage;
        // A non-empty page is appended; e.g. page 1 with 10 rows gives mCurrentCounter 10 and
        // pageNum 2.
        if (mResultBeanList != null && mResultBeanList.size() > 0) {
            myAskQuestionResultBeanList.addAll(mResultBeanList);
            mCurrentCounter = myAskQuestionResultBeanList.size();
            myAskQuestionListAdapter.loadMoreComplete();
            pageNum++;
        } else {
            // An empty first page shows the "no questions" empty view; an empty later page changes
            // nothing but TOTAL_COUNTER.
            if (pageNum == 1) {
                myAskQuestionListAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(mActivity, true, "暂无提问");
                myAskQuestionListAdapter.setEmptyView(emptyView);
            }
        }
        myAskQuestionListAdapter.notifyDataSetChanged();

        // The spinner is stopped only when a refresh started it, and the flag is cleared so
        // touches work again.
        if (isRefresh) {
            isRefresh = false;
            srlMyAskQuestion.setRefreshing(false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // The rows are cleared before the new data arrives, and isRefresh blocks touches until
        // showMyAskQuestion runs.
        pageNum = 1;
        myAskQuestionResultBeanList.clear();
        mCurrentCounter = 0;
        isRefresh = true;
        myAskQuestionListPresenter.getMyAskQuestion(pageNum, mType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpOrderInfo(UpMyAskQuestionListEvent event) {
        // Runs on the main thread; it resets like onRefresh but clears the screen at once and
        // doesn't set isRefresh or the spinner.
        if (event != null) {
            pageNum = 1;
            myAskQuestionResultBeanList.clear();
            myAskQuestionListAdapter.notifyDataSetChanged();
            mCurrentCounter = 0;
            myAskQuestionListPresenter.getMyAskQuestion(pageNum, mType);
        }

    }

}
