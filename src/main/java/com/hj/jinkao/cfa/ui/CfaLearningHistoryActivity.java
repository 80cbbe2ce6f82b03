/*
 * Shows a course's learning history as a paged list grouped by date, with pull-to-refresh,
 * load-more on scroll and a date filter picked from the title bar. Every request goes through
 * NetworkRequestAPI.cfaLearningHistory with this activity as callback. onSuccess parses the reply
 * and either appends rows through showLearingHistory or calls loadFailed. Paging state is shared
 * by all paths: the page number, a counter, the server total, the active date filter and
 * isRefresh. Initial load, pull-to-refresh and a date pick all reset that state and set isRefresh,
 * which blocks touches and load-more until the reply arrives. Each date group becomes a header row
 * followed by its entry rows.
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

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.cfa.adapter.CfaLearingHistoryAdapter;
import com.hj.jinkao.cfa.bean.CfaLearingHistoryResultBean;
import com.hj.jinkao.cfa.bean.CfaLearingHistorySection;
import com.hj.jinkao.cfa.bean.CfaLearningHistoryRequestBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.EmptyView;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CfaLearningHistoryActivity extends BaseActivity implements MyStringCallback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.rv_learning_history)
    RecyclerView rvLearningHistory;
    @BindView(R.id.srl_learning_history)
    SwipeRefreshLayout srlLearningHistory;

    private CfaLearingHistoryAdapter cfaLearingHistoryAdapter;
    private String mCourseId;


    /**
     * This is the page to request next. It starts at 1, advances after each successful reply, and
     * is reset to 1 by every reload.
     */
    private int mPageNum = 1;//当前页
    /**
     * Grows by one per date-group header, not per history entry, and is compared with mTotal to
     * decide whether more pages exist.
     */
    private int mCurrentCounter = 0;//当前加载数量
    /**
     * Set from the reply's totalLimit on every successful response.
     */
    private int mTotal = 0;//总数量
    /**
     * Set to true while a first-page reload is in flight. While set, list touches are consumed,
     * load-more is ignored, and a failure stops the spinner instead of marking load-more failed.
     */
    private boolean isRefresh = false;
    /**
     * An empty string sends no date filter. A date pick sets it, and pull-to-refresh clears it;
     * later pages reuse it.
     */
    private String mTime = "";//当前筛选日期
    /**
     * The course id travels under the "courseId" extra, which onCreate reads back.
     */
    public static void start(Context context, String cid) {
        Intent intent = new Intent(context, CfaLearningHistoryActivity.class);
        intent.putExtra("courseId", cid);
        context.startActivity(intent);
    }

    /**
     * This flat list of header and entry sections is the one the adapter displays. It is changed
     * in place, so every change is followed by notifyDataSetChanged.
     */
    private List<CfaLearingHistorySection> learingHistorySectionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCourseId stays null if the extra is missing; it is passed unchanged in every request.
        if (getIntent() != null) mCourseId = getIntent().getStringExtra("courseId");
        setContentView(R.layout.activity_cfa_learning_history);
    }

    @Override
    protected void initView() {
        // Requests page 1 with no date filter. Its reply is handled by onSuccess or onError like
        // any later page.
        NetworkRequestAPI.cfaLearningHistory(this, mCourseId, mPageNum + "", "", this);

        srlLearningHistory.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlLearningHistory.setSize(SwipeRefreshLayout.DEFAULT);
        // Marks this first load as a reload, so its reply stops the spinner and unblocks the list.
        isRefresh = true;
        srlLearningHistory.setRefreshing(true);
        // The adapter takes an entry layout and a header layout and shows the shared section list.
        cfaLearingHistoryAdapter = new CfaLearingHistoryAdapter(R.layout.item_cfa_learning_history, R.layout.item_cfa_learing_history_head, learingHistorySectionList);
        rvLearningHistory.setLayoutManager(new LinearLayoutManager(this));
        rvLearningHistory.setAdapter(cfaLearingHistoryAdapter);
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onRightClick(View v) {
                // The picker shows only year, month and day wheels (the first three flags), with
                // cyclic wheels and today preselected.
                TimePickerView pvCustomTime = new TimePickerView.Builder(CfaLearningHistoryActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The chosen date is formatted with DATE_FORMAT_DATE and kept in mTime, so
                        // later pages keep the same filter.
                        String time = com.fenvera.commonlibrary.utils.TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE);
                        //请求数据
                        learingHistorySectionList.clear();
                        cfaLearingHistoryAdapter.notifyDataSetChanged();
                        mPageNum = 1;
                        isRefresh = true;
                        mCurrentCounter = 0;
                        mTime = time;
                        NetworkRequestAPI.cfaLearningHistory(CfaLearningHistoryActivity.this, mCourseId, mPageNum + "", mTime, CfaLearningHistoryActivity.this);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setContentSize(22)
                        .isCenterLabel(false)
                        .isCyclic(true)
                        .build();
                pvCustomTime.setDate(Calendar.getInstance());
                pvCustomTime.show();
            }

            @Override
            public void onLeftClick(View v) {
                CfaLearningHistoryActivity.this.finish();
                // Besides finishing, the activity is also removed from the shared activity
                // manager's tracking.
                ActivityManager.getInstance().killActivity(CfaLearningHistoryActivity.this);
            }

            @Override
            public void onClose(View v) {
            }
        });
        srlLearningHistory.setOnRefreshListener(this);
        //加载更多
        cfaLearingHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While a reload is in flight, load-more requests are ignored and the adapter is
                // left waiting.
                if (isRefresh) {

                } else {
                    // For example, with mTotal 5 and pages of 3 and 2 date groups loaded,
                    // mCurrentCounter is 5, so loading ends without another request.
                    if (mCurrentCounter >= mTotal) {
                        // Posting runs loadMoreEnd after the current callback returns, rather than
                        // changing the adapter while it is still dispatching the load-more
                        // request.
                        rvLearningHistory.post(new Runnable() {
                            @Override
                            public void run() {
                                cfaLearingHistoryAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        NetworkRequestAPI.cfaLearningHistory(CfaLearningHistoryActivity.this, mCourseId, mPageNum + "", mTime, CfaLearningHistoryActivity.this);
                    }
                }
            }
        });

        cfaLearingHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows ignore clicks. Only entries of type 1 open the answer report,
                // passing their report id, name and "1"; other types do nothing.
                if (learingHistorySectionList.get(position).isHeader) {
                } else {
                    if (learingHistorySectionList.get(position).t.getType() == 1) {
                        CfaAnswerReportActivity.start(CfaLearningHistoryActivity.this, learingHistorySectionList.get(position).t.getReportid(), learingHistorySectionList.get(position).t.getPname(), "1");
                        // Logs an analytics event with the entry's name. If the put fails, the
                        // event is still sent with an empty object.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("考点名", learingHistorySectionList.get(position).t.getPname());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(CfaLearningHistoryActivity.this, "CFA学习历史", jsonObject);
                    }
                }
            }
        });
        rvLearningHistory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch, so the list cannot be scrolled or tapped
                // while a reload is pending.
                return isRefresh;
            }
        });
    }

    @Override
    protected void findView() {

    }



    @Override
    public void onBefore(int id) {

    }

    @Override
    public void onAfter(int id) {

    }

    @Override
    public void onError(int id, String errorInfo) {
        loadFailed();
    }

    /**
     * A failed reload stops the spinner and unblocks the list; a failed later page marks
     * load-more as failed.
     */
    private void loadFailed() {
        // Neither branch changes mPageNum, so the next load-more or refresh asks for the same page
        // again.
        if (isRefresh) {
            isRefresh = false;
            srlLearningHistory.setRefreshing(false);
        } else {
            cfaLearingHistoryAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(int id, String bean) {
        // The result is null when the reply cannot be parsed, which leads to the final failure
        // branch.
        CfaLearningHistoryRequestBean cfaLearningHistoryRequestBean = JsonUtils.GsonToBean(bean, CfaLearningHistoryRequestBean.class);
        if (cfaLearningHistoryRequestBean != null) {
            String msg = cfaLearningHistoryRequestBean.getMessage();
            String state = cfaLearningHistoryRequestBean.getStateCode();
            // "success" shows the results. "9" shows the server message in a logged-out dialog,
            // and any other result shows it as a toast. The mapping is evaluated again for the
            // second check.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, state, this))) {
                showLearingHistory(cfaLearningHistoryRequestBean.getResult(), cfaLearningHistoryRequestBean.getTotalLimit());
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, state, this))) {
                loadFailed();
                CommonDialogUtils.CreateLoginOutDialog(this, msg);
            } else {
                loadFailed();
                showMessage(msg);
            }
        } else {
            loadFailed();
            showMessage("解析失败，请重试");
        }
    }

    private void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Replaces mTotal with the server's total, then appends this page's groups to the shared list.
     */
    private void showLearingHistory(List<CfaLearingHistoryResultBean> learingHistoryResultBeanList, int total) {
        mTotal = total;
        // A page number above 1 means this reply is for a later page. An empty later page ends
        // loading, while an empty first page shows the empty view instead.
        if (mPageNum > 1) {
            if (learingHistoryResultBeanList != null && learingHistoryResultBeanList.size() > 0) {
                for (int i = 0; i < learingHistoryResultBeanList.size(); i++) {
                    // Each date group adds one header section carrying the date, counted in
                    // mCurrentCounter, followed by one section per entry.
                    CfaLearingHistorySection cfaLearingHistorySection = new CfaLearingHistorySection(true,
                            learingHistoryResultBeanList.get(i).getDate());
                    learingHistorySectionList.add(cfaLearingHistorySection);
                    mCurrentCounter++;

                    if (learingHistoryResultBeanList.get(i).getHistoryList() != null) {
                        for (int j = 0; j < learingHistoryResultBeanList.get(i).getHistoryList().size(); j++) {
                            CfaLearingHistorySection cfaLearingHistorySection2 = new CfaLearingHistorySection(learingHistoryResultBeanList.get(i).getHistoryList().get(j));
                            // The flags record each entry's position in its group. With 3 entries,
                            // j=0 is first, j=2 is end and j=1 is neither; a single entry is both.
                            if (j == 0) {
                                cfaLearingHistorySection2.t.setFirst(true);
                            } else {
                                cfaLearingHistorySection2.t.setFirst(false);
                            }
                            if (j == learingHistoryResultBeanList.get(i).getHistoryList().size() - 1) {
                                cfaLearingHistorySection2.t.setEnd(true);
                            } else {
                                cfaLearingHistorySection2.t.setEnd(false);
                            }
                            learingHistorySectionList.add(cfaLearingHistorySection2);
                        }
                    }
                }
                // Completing load-more lets the adapter raise another load-more request on further
                // scrolling.
                cfaLearingHistoryAdapter.loadMoreComplete();
            } else {
                cfaLearingHistoryAdapter.loadMoreEnd();
            }
            cfaLearingHistoryAdapter.notifyDataSetChanged();
        } else {
            if (learingHistoryResultBeanList != null && learingHistoryResultBeanList.size() > 0) {
                for (int i = 0; i < learingHistoryResultBeanList.size(); i++) {
                    CfaLearingHistorySection cfaLearingHistorySection = new CfaLearingHistorySection(true,
                            learingHistoryResultBeanList.get(i).getDate());
                    learingHistorySectionList.add(cfaLearingHistorySection);
                    mCurrentCounter++;
                    if (learingHistoryResultBeanList.get(i).getHistoryList() != null) {
                        for (int j = 0; j < learingHistoryResultBeanList.get(i).getHistoryList().size(); j++) {
                            CfaLearingHistorySection cfaLearingHistorySection2 = new CfaLearingHistorySection(learingHistoryResultBeanList.get(i).getHistoryList().get(j));
                            if (j == 0) {
                                cfaLearingHistorySection2.t.setFirst(true);
                            } else {
                                cfaLearingHistorySection2.t.setFirst(false);
                            }
                            if (j == learingHistoryResultBeanList.get(i).getHistoryList().size() - 1) {
                                cfaLearingHistorySection2.t.setEnd(true);
                            } else {
                                cfaLearingHistorySection2.t.setEnd(false);
                            }
                            learingHistorySectionList.add(cfaLearingHistorySection2);
                        }
                    }
                }
                cfaLearingHistoryAdapter.loadMoreComplete();
                cfaLearingHistoryAdapter.notifyDataSetChanged();
            } else {
                // An empty first page installs an empty view in place of the list.
                cfaLearingHistoryAdapter.loadMoreComplete();
                cfaLearingHistoryAdapter.notifyDataSetChanged();
                EmptyView emptyView = new EmptyView(this, true);
                cfaLearingHistoryAdapter.setEmptyView(emptyView);
            }
        }
        // Any reload finishes here, stopping the spinner and unblocking touches.
        if (isRefresh) {
            isRefresh = false;
            srlLearningHistory.setRefreshing(false);
        }
        // Advances after every successful reply, including empty ones. For example, a first-page
        // reply leaves mPageNum at 2 for the next load-more.
        mPageNum++;
    }

    @Override
    public void onRefresh() {
        // Paging is reset before the request; touches stay blocked through isRefresh until the
        // response arrives.
        learingHistorySectionList.clear();
        cfaLearingHistoryAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        // Unlike a date pick, pull-to-refresh drops the date filter.
        mTime = "";
        NetworkRequestAPI.cfaLearningHistory(this, mCourseId, mPageNum + "", mTime, CfaLearningHistoryActivity.this);
    }

}
