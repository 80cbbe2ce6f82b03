/*
 * Shows one subject's pages of exam items, loaded through EorrExamPresenter, which answers through
 * showEorrExamListData or showMessage. The pull-to-refresh and load-more paths share mPageNum,
 * mCurrentCounter, mTotal and the two flags isRefresh and isLoadingMore. These keep the two kinds
 * of request from overlapping. Tapping an item opens ModuleExamActivity for either its chapter or
 * its exam paper.
 */
package com.hj.jinkao.questions.ui;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.questions.adapter.EorrExamAdapter;
import com.hj.jinkao.questions.bean.EorrExamListRequestBean;
import com.hj.jinkao.questions.contract.EorrExamListContract;
import com.hj.jinkao.questions.presenter.EorrExamPresenter;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EorrExamListActivity extends BaseActivity implements EorrExamListContract.View, SwipeRefreshLayout.OnRefreshListener {
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    RecyclerView rvEorrExam;
    SwipeRefreshLayout srlEorrExam;

    private EorrExamAdapter eorrExamAdapter;
    private List<EorrExamListRequestBean.EorrExamResultBean> mEorrExamResultBeanList = new ArrayList<>();
    /**
     * Page number sent with the next request; it goes up by one after each successful response and
     * goes back to 1 on refresh.
     */
    private int mPageNum = 1;  //页码
    /**
     * Set to the adapter's row count after each non-empty page; load-more compares it with mTotal
     * to decide whether another page exists.
     */
    private int mCurrentCounter = 0;  //已加载的数量
    /**
     * Replaced with the total reported by each response.
     */
    private int mTotal = 0;        //总数量
    /**
     * True while a page-1 request is in flight: load-more requests are ignored, list touches are
     * swallowed, and a failure is reported as a failed refresh.
     */
    private boolean isRefresh = false;
    /**
     * True while a next-page request is in flight; onRefresh gives up while it is set.
     */
    private boolean isLoadingMore = false;

    private EorrExamPresenter eorrExamPresenter;

    private String mSubjectCode;
    private String mSubjectID;
    private String mSubjectName;

    /**
     * The three extras are read back in onCreate under the same keys; a missing extra reaches the
     * presenter as null.
     */
    public static void start(Context context, String mSubjectCode, String mSubjectID, String mSubjectName) {
        Intent intent = new Intent(context, EorrExamListActivity.class);
        intent.putExtra("subjectCode", mSubjectCode);
        intent.putExtra("subjectID", mSubjectID);
        intent.putExtra("subjectName", mSubjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mSubjectCode = getIntent().getStringExtra("subjectCode");
            mSubjectID = getIntent().getStringExtra("subjectID");
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_eorr_exam_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        eorrExamPresenter = new EorrExamPresenter(this, this);
        // First request always asks for page 1, since mPageNum starts at 1.
        eorrExamPresenter.getEorrExamList(mSubjectCode, mSubjectID, mPageNum + "");

        srlEorrExam.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlEorrExam.setSize(SwipeRefreshLayout.DEFAULT);  //进度条大小
        // Marks the first load as a refresh, so its response or failure turns off the spinner
        // started on the next line.
        isRefresh = true;
        srlEorrExam.setRefreshing(true);

        eorrExamAdapter = new EorrExamAdapter(R.layout.item_eorr_exam, mEorrExamResultBeanList);
        rvEorrExam.setLayoutManager(new LinearLayoutManager(this));
        rvEorrExam.addItemDecoration(new MyRecylerViewDecoration(this, 1));

        rvEorrExam.setAdapter(eorrExamAdapter);
    }

    private void initBar() {
        mybarTvTitle.setText("错题本");

        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        rvEorrExam.addOnItemTouchListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items with a non-empty chapter id open by chapter; the rest open by exam paper
                // id and name. Both pass the "eorrExam" mode and the subject id and name.
                if (mEorrExamResultBeanList.get(position).getChapterId() != null && !"".equals(mEorrExamResultBeanList.get(position).getChapterId())) {
                    ModuleExamActivity.start(EorrExamListActivity.this, mEorrExamResultBeanList.get(position).getChapterId(), 0L,
                            mEorrExamResultBeanList.get(position).getName(), true, "eorrExam", "", "", mSubjectID, "0",
                            mSubjectName);
                } else {
                    ModuleExamActivity.start(EorrExamListActivity.this, "", 0L, "", true, "eorrExam",
                            mEorrExamResultBeanList.get(position).getExampaperId(), mEorrExamResultBeanList.get(position).getName(),
                            mSubjectID, "0",
                            mSubjectName);
                }
                // A JSONException here is only printed, and the tracking event is still sent with
                // whatever keys were put before it.
                JSONObject pro = new JSONObject();
                try {
                    pro.put("类型", "错题本");
                    pro.put("试卷名", mEorrExamResultBeanList.get(position).getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(EorrExamListActivity.this, "看题", pro);
            }
        });

        eorrExamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                if (isRefresh) {
                    return;
                }
                // Example: mTotal 25 with 20 rows loaded requests mPageNum again; once 25 rows are
                // loaded, loadMoreEnd is posted to the list so it runs after this callback
                // returns.
                if (mCurrentCounter >= mTotal) {
                    rvEorrExam.post(new Runnable() {
                        @Override
                        public void run() {
                            eorrExamAdapter.loadMoreEnd();
                        }
                    });
                } else {
                    isLoadingMore = true;
                    eorrExamPresenter.getEorrExamList(mSubjectCode, mSubjectID, mPageNum + "");
                }
            }
        });

        srlEorrExam.setOnRefreshListener(this);
        // 刷新期间拦截列表的触摸事件
        rvEorrExam.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isRefresh;
            }
        });
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    /**
     * Reached from the back icon's click listener, which the binding class sets up.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(EorrExamListActivity.this, message);
        // A failed request also ends the refresh; a failed next page marks the load-more row
        // failed, and a tap on it asks again. mPageNum is not advanced here, so the next request
        // asks for the same page.
        if (isRefresh) {
            isRefresh = false;
            srlEorrExam.setRefreshing(false);
        } else {
            isLoadingMore = false;
            eorrExamAdapter.loadMoreFail();
        }
    }

    @Override
    public void showEorrExamListData(List<EorrExamListRequestBean.EorrExamResultBean> eorrExamResultBeans, int total) {
        isLoadingMore = false;
        mTotal = total;
        // A page number above 1 means this response answers a load-more request: only a non-empty
        // page is appended, and the counter then follows the adapter's data size.
        if (mPageNum > 1) {
            //上拉加载更多
            if (eorrExamResultBeans != null && eorrExamResultBeans.size() > 0) {
                mEorrExamResultBeanList.addAll(eorrExamResultBeans);
                eorrExamAdapter.notifyDataSetChanged();
                eorrExamAdapter.loadMoreComplete();
                mCurrentCounter = eorrExamAdapter.getData().size();
            }
        } else {
            if (eorrExamResultBeans != null && eorrExamResultBeans.size() > 0) {
                mEorrExamResultBeanList.addAll(eorrExamResultBeans);
                //正常模式设置数据
                eorrExamAdapter.setNewData(mEorrExamResultBeanList);
                eorrExamAdapter.notifyDataSetChanged();
                eorrExamAdapter.loadMoreComplete();
                mCurrentCounter = eorrExamAdapter.getData().size();

            } else {
                eorrExamAdapter.notifyDataSetChanged();
                eorrExamAdapter.loadMoreComplete();
                // An empty first page shows an EmptyView instead of rows.
                EmptyView emptyView = new EmptyView(this, true);
                eorrExamAdapter.setEmptyView(emptyView);

            }

        }
        if (isRefresh) {
            isRefresh = false;
            srlEorrExam.setRefreshing(false);
        }
        // Advances after every successful response, empty ones too; e.g. after page 1 arrives, the
        // next load-more asks for page 2.
        mPageNum++;
    }

    @Override
    public void onRefresh() {
        // A refresh during a next-page load is dropped and its spinner hidden, so the two
        // responses cannot both write to the list.
        if (isLoadingMore) {
            srlEorrExam.setRefreshing(false);
            return;
        }
        // List, page and counter are reset before page 1 is requested, and isRefresh holds off
        // load-more until that response or its failure arrives.
        mEorrExamResultBeanList.clear();
        eorrExamAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        eorrExamPresenter.getEorrExamList(mSubjectCode, mSubjectID, mPageNum + "");
    }
}
