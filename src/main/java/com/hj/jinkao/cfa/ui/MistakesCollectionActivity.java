/*
 * Shows the user's wrong questions for one course as a paged list with pull-to-refresh. initView
 * sends the request for page 1, and every response returns through the MyStringCallback methods.
 * onSuccess passes parsed results to showMistakes, which appends them, stores the server total and
 * advances mPageNum; failures go to showMessges. isRefresh is set while page 1 is being loaded
 * again, and it blocks load-more and list touches until the answer arrives. Tapping a group
 * numbers its questions, clears their answers, puts them in CfaQuestionListDataHolder and opens
 * CfaExamActivity.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.cfa.adapter.MistakesCollectionAdapter;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.cfa.bean.MistakesCollectionRequestBean;
import com.hj.jinkao.cfa.bean.MistakesCollectionResultBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.hj.jinkao.widgets.EmptyView;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//CFA模块-错题集
public class MistakesCollectionActivity extends BaseActivity implements MyStringCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Title bar. It and the two views below are package-private so
     * MistakesCollectionActivity_ViewBinding can assign them.
     */
    MytitleBar mybar;
    //-错题列表
    RecyclerView rvMistakes;
    //-刷新控件
    SwipeRefreshLayout srlMistakes;
    /**
     * Next page to request, starting at 1. showMistakes increments it after each successful
     * response, and onRefresh resets it.
     */
    private int mPageNum = 1;
    private int mCurrentCounter = 0;//当前数据个数
    private int mTotal = 0;//数据总数
    private String mCourseId;//页面接收的课程ID
    /**
     * Built in initView over mistakesCollectionResultBeanList, so changes to that list show after
     * notifyDataSetChanged.
     */
    private MistakesCollectionAdapter mistakesCollectionAdapter;
    private boolean isRefresh = false;//是否正在进行刷新操作
    private List<MistakesCollectionResultBean> mistakesCollectionResultBeanList = new ArrayList<>();

    /**
     * The extra key "courseId" must match the one read in onCreate.
     */
    public static void start(Context context, String courseId) {
        Intent starter = new Intent(context, MistakesCollectionActivity.class);
        starter.putExtra("courseId", courseId);
        context.startActivity(starter);
    }
    //页面数据的获取
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getIntent() != null) {
            // mCourseId stays null if the intent carries no "courseId", and that null is then sent
            // with every request.
            mCourseId = this.getIntent().getStringExtra("courseId");
        }
        setContentView(R.layout.activity_mistakes_collection);
    }

    @Override
    protected void findView() {

    }
    //获取页面信息请求
    @Override
    protected void initView() {
        // The adapter is created below, and initListener dereferences it, so initView has to run
        // before initListener.
        NetworkRequestAPI.cfaMistakesCollection(this, mCourseId, mPageNum + "", this);
        srlMistakes.setColorSchemeColors(this.getResources().getColor(R.color.btn_normal));
        srlMistakes.setSize(SwipeRefreshLayout.DEFAULT);
        // Marks the first load as a refresh, so the spinner is cleared and load-more stays blocked
        // until page 1 answers.
        isRefresh = true;
        srlMistakes.setRefreshing(true);
        mistakesCollectionAdapter = new MistakesCollectionAdapter(R.layout.item_mistakes_collection, mistakesCollectionResultBeanList);
        rvMistakes.setLayoutManager(new LinearLayoutManager(this));
        rvMistakes.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
        rvMistakes.setAdapter(mistakesCollectionAdapter);
    }
    //页面监听事件
    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                MistakesCollectionActivity.this.finish();
                // Also removes this activity from the app-wide ActivityManager after finishing it.
                ActivityManager.getInstance().killActivity(MistakesCollectionActivity.this);
            }

            @Override
            public void onRightClick(View view) {
            }

            @Override
            public void onClose(View view) {
            }
        });

        srlMistakes.setOnRefreshListener(this);
        mistakesCollectionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No paging while page 1 is still loading, or a second request could append out of
                // order.
                if (isRefresh) {
                    return;
                }
                // Example: with a total of 25, pages of 10, 10 and 5 bring mCurrentCounter to 25,
                // so the next call ends paging instead of asking for page 4.
                if (mCurrentCounter >= mTotal) {
                    // loadMoreEnd is posted to the list's queue rather than called directly from
                    // inside the adapter's load-more callback.
                    rvMistakes.post(new Runnable() {
                        @Override
                        public void run() {
                            mistakesCollectionAdapter.loadMoreEnd();
                        }
                    });
                } else {
                    NetworkRequestAPI.cfaMistakesCollection(MistakesCollectionActivity.this, mCourseId, mPageNum + "", MistakesCollectionActivity.this);
                }
            }
        });

        mistakesCollectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If the JSONException is caught, the event is still tracked, without the exam
                // point name.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("考点名", mistakesCollectionResultBeanList.get(position).getExamPname());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(MistakesCollectionActivity.this, "CFA查看错题", jsonObject);

                // Questions are numbered from 1 and their user answers blanked in the shared
                // beans, so each retry starts unanswered.
                for (int i = 0; i < mistakesCollectionResultBeanList.get(position).getQuestionList().size(); i++) {
                    ExamQuestionBean item = mistakesCollectionResultBeanList.get(position).getQuestionList().get(i);
                    item.setExamNum(i + 1);
                    mistakesCollectionResultBeanList.get(position).getQuestionList().get(i).setUserAnswer("");
                }
                // The question list goes through the holder singleton, not the intent, and it must
                // be stored before the exam screen starts.
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mistakesCollectionResultBeanList.get(position).getQuestionList());
                CfaExamActivity.start(MistakesCollectionActivity.this, mCourseId
                        , mistakesCollectionResultBeanList.get(position).getStageid(), mistakesCollectionResultBeanList.get(position).getExamid()
                        , mistakesCollectionResultBeanList.get(position).getExamPname(), "3");
            }
        });
        rvMistakes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While refreshing, touches are consumed so the list cannot be scrolled or tapped
                // while its backing list is cleared but the adapter is not yet notified.
                if (isRefresh) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onBefore(int id) {
        showLoading();
    }
    //请求的回调

    @Override
    public void onSuccess(int id, String response) {
        MistakesCollectionRequestBean requestBean = JsonUtils.GsonToBean(response, MistakesCollectionRequestBean.class);
        if (requestBean != null) {
            String message = requestBean.getMessage();
            String stateCode = requestBean.getStateCode();
            // StateCodeUitls maps the state code to "success", "9" (which opens the logged-out
            // dialog) or something else, which is shown as a toast.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, this))) {
                showMistakes(requestBean.getResult(), requestBean.getTotalLimit());
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, this))) {
                CommonDialogUtils.CreateLoginOutDialog(this, message);
            } else {
                showMessges(message);
            }
        } else {
            // A response that cannot be parsed is handled like any other failure.
            showMessges("解析失败，请重试");
        }
    }

    @Override
    public void onError(int id, String error) {
        showMessges(error);
    }

    @Override
    public void onAfter(int id) {
        closeLoading();
    }
    //数据的提示
    private void showMessges(String msg) {
        showToast(msg);
        // A failed refresh stops the spinner and redraws the cleared list. A failed later page
        // marks load-more as failed, so the user can retry.
        if (isRefresh) {
            isRefresh = false;
            srlMistakes.setRefreshing(false);
            mistakesCollectionAdapter.notifyDataSetChanged();
        } else {
            mistakesCollectionAdapter.loadMoreFail();
        }
    }
    //错题集数据展示
    private void showMistakes(List<MistakesCollectionResultBean> dataList, int totalLimit) {

        // The total is taken from every response, not only page 1, so a change on the server moves
        // the paging limit.
        mTotal = totalLimit;
        // Later pages only append. An empty later page ends paging, and mPageNum still
        // advances.
        if (mPageNum > 1) {
            if (dataList != null && dataList.size() > 0) {
                mistakesCollectionResultBeanList.addAll(dataList);
                mistakesCollectionAdapter.notifyDataSetChanged();
                mistakesCollectionAdapter.loadMoreComplete();
                mCurrentCounter = mistakesCollectionAdapter.getData().size();
            } else {
                mistakesCollectionAdapter.loadMoreEnd();
            }
        } else {
            if (dataList != null && dataList.size() > 0) {
                mistakesCollectionResultBeanList.addAll(dataList);
                mistakesCollectionAdapter.notifyDataSetChanged();
                mistakesCollectionAdapter.loadMoreComplete();
                mCurrentCounter = mistakesCollectionAdapter.getData().size();
            } else {
                mistakesCollectionAdapter.notifyDataSetChanged();
                mistakesCollectionAdapter.loadMoreComplete();
                // An empty first page shows an empty-state view instead of a blank list.
                EmptyView emptyView = new EmptyView(this, true);
                mistakesCollectionAdapter.setEmptyView(emptyView);
            }
        }
        if (isRefresh) {
            isRefresh = false;
            srlMistakes.setRefreshing(false);
        }
        // Runs after every successful response, so a retry after a failure asks for the same page
        // again.
        mPageNum++;
    }

    @Override
    public void onRefresh() {
        // Clears the backing list at once, but the adapter is only notified when the response or
        // the failure arrives.
        mistakesCollectionResultBeanList.clear();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        NetworkRequestAPI.cfaMistakesCollection(this, mCourseId, mPageNum + "", this);
    }
}
