/*
 * Shows a paged list of collected exam points for one course, loaded from the network with
 * swipe-to-refresh and load-more. The course id comes from the launching intent, and initView
 * requests page 1 with this activity as the callback, so each reply comes back through onSuccess
 * or onError. mPageNum, mCurrentCounter, mTotal and isRefresh are shared by the request code, the
 * reply handlers and the listeners: a successful reply appends items and advances the page, while
 * isRefresh blocks load-more and list touches until the pending refresh ends. Tapping an item logs
 * an analytics event and opens the exam screen for that point.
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
import com.hj.jinkao.cfa.adapter.CfaCollectionExamAdapter;
import com.hj.jinkao.cfa.bean.CfaCollectionExamRequestBean;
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

public class CfaCollectionExamActivity extends BaseActivity implements MyStringCallback, SwipeRefreshLayout.OnRefreshListener {

    MytitleBar mybar;
    RecyclerView rvCollections;
    SwipeRefreshLayout srlCollections;
    private String mCourseId;
    /**
     * Next page to request, starting at 1; it is advanced only after a successful reply, so after
     * a failure the same page is requested again.
     */
    private int mPageNum = 1;
    /**
     * Items shown so far, compared with mTotal to decide whether another page exists.
     */
    private int mCurrentCounter = 0;
    /**
     * Total reported by the server in the last successful reply.
     */
    private int mTotal = 0;
    /**
     * True while a page-1 load or pull-to-refresh is pending; failures then stop the spinner
     * instead of calling loadMoreFail.
     */
    private boolean isRefresh = false;

    /**
     * Backing list handed to the adapter; it is changed in place, so the adapter always sees this
     * same instance.
     */
    private List<CfaCollectionExamRequestBean.ResultBean> resultBeanList = new ArrayList<>();
    private CfaCollectionExamAdapter cfaCollectionExamAdapter;

    /**
     * Stores the course id under the key that onCreate reads back.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CfaCollectionExamActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
        }
        setContentView(R.layout.activity_cfa_collection_exam);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Requests page 1; isRefresh is set just below, so this first reply is handled as a
        // refresh.
        NetworkRequestAPI.cfaGetCollectionList(this, mCourseId, mPageNum + "", this);
        srlCollections.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlCollections.setSize(SwipeRefreshLayout.DEFAULT);
        isRefresh = true;
        srlCollections.setRefreshing(true);

        // The adapter wraps resultBeanList itself, so later addAll or clear calls followed by
        // notifyDataSetChanged update what is shown.
        cfaCollectionExamAdapter = new CfaCollectionExamAdapter(R.layout.item_cfa_collections, resultBeanList);

        rvCollections.setLayoutManager(new LinearLayoutManager(this));
        rvCollections.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
        rvCollections.setAdapter(cfaCollectionExamAdapter);
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // Finishes the screen and also removes it from the shared activity stack.
                finish();
                ActivityManager.getInstance().killActivity(CfaCollectionExamActivity.this);
            }

            @Override
            public void onClose(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        srlCollections.setOnRefreshListener(this);

        cfaCollectionExamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored while a refresh is pending, so no later page is requested while page 1
                // is reloading.
                if (!isRefresh) {
                    // Example: mTotal 25 with 25 items shown ends load-more; with 20 shown, page
                    // mPageNum is requested.
                    if (mCurrentCounter >= mTotal) {
                        // Runs loadMoreEnd on a later pass of the list's message queue, not inside
                        // this adapter callback.
                        rvCollections.post(new Runnable() {
                            @Override
                            public void run() {
                                cfaCollectionExamAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        NetworkRequestAPI.cfaGetCollectionList(CfaCollectionExamActivity.this, mCourseId, mPageNum + "", CfaCollectionExamActivity.this);
                    }
                }
            }
        });

        cfaCollectionExamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject properties = new JSONObject();
                try {
                    // A JSONException here only drops the point-name property; the event is still
                    // tracked below.
                    properties.put("考点名", resultBeanList.get(position).getPointName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(CfaCollectionExamActivity.this, "CFA查看收藏夹", properties);

                // Opens the exam for the tapped item with its course, stage and exam ids, its
                // point name and the literal "4".
                CfaExamActivity.start(CfaCollectionExamActivity.this, resultBeanList.get(position).getCourseId(), resultBeanList.get(position).getStageId(),
                        resultBeanList.get(position).getExamId(), resultBeanList.get(position).getPointName(), "4");
            }
        });

        rvCollections.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while a refresh is pending, so the list that
                // onRefresh just cleared can't be scrolled or tapped.
                return isRefresh ? true : false;
            }
        });
    }

    @Override
    public void onSuccess(int id, String response) {
        // A null bean means the reply could not be parsed, handled in the last branch.
        CfaCollectionExamRequestBean requestBean = JsonUtils.GsonToBean(response, CfaCollectionExamRequestBean.class);
        if (requestBean != null) {
            String eorrInfo = requestBean.getMessage();
            String stateCode = requestBean.getStateCode();
            // The mapped state code selects the outcome: "success" shows the data, "9" opens the
            // logged-out dialog, and anything else shows the server's message.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, this))) {
                List<CfaCollectionExamRequestBean.ResultBean> resultBean = requestBean.getResult();
                int totalCount = requestBean.getTotalCount();
                showCollectionExams(resultBean, totalCount);
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, this))) {
                CommonDialogUtils.CreateLoginOutDialog(this, eorrInfo);
            } else {
                showMessges(eorrInfo);
            }
        } else {
            showMessges("解析失败，请重试");
        }
    }

    @Override
    public void onBefore(int id) {

    }

    @Override
    public void onAfter(int id) {

    }

    @Override
    public void onError(int id, String message) {
        // Network errors share the cleanup used for server-side failures.
        showMessges(message);
    }

    /**
     * Every failure path ends a pending refresh, so the spinner doesn't stay on, or else marks the
     * load-more as failed.
     */
    private void showMessges(String message) {
        showToast(message);
        if (isRefresh) {
            isRefresh = false;
            srlCollections.setRefreshing(false);
        } else {
            cfaCollectionExamAdapter.loadMoreFail();
        }
    }

    /**
     * Stores the total, appends the page to the shared list and recounts shown items from the
     * adapter; e.g. 10 items on page 2 after 10 on page 1 gives mCurrentCounter 20.
     */
    private void showCollectionExams(List<CfaCollectionExamRequestBean.ResultBean> resultBean, int totalCount) {
        mTotal = totalCount;
        // For later pages an empty result ends load-more; for page 1 an empty result keeps the
        // list empty and installs the empty view instead.
        if (mPageNum > 1) {
            if (resultBean != null && resultBean.size() > 0) {
                resultBeanList.addAll(resultBean);
                cfaCollectionExamAdapter.notifyDataSetChanged();
                cfaCollectionExamAdapter.loadMoreComplete();
                mCurrentCounter = cfaCollectionExamAdapter.getData().size();
            } else {
                cfaCollectionExamAdapter.loadMoreEnd();
            }
        } else {
            if (resultBean != null && resultBean.size() > 0) {
                resultBeanList.addAll(resultBean);
                cfaCollectionExamAdapter.notifyDataSetChanged();
                cfaCollectionExamAdapter.loadMoreComplete();
                mCurrentCounter = cfaCollectionExamAdapter.getData().size();
            } else {
                cfaCollectionExamAdapter.notifyDataSetChanged();
                cfaCollectionExamAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(this, true);
                cfaCollectionExamAdapter.setEmptyView(emptyView);
            }
        }
        // Stops the spinner after a page-1 load or refresh; load-more replies skip this.
        if (isRefresh) {
            isRefresh = false;
            srlCollections.setRefreshing(false);
        }
        // The page advances even after an empty result, so the next request asks for the following
        // page.
        mPageNum++;
    }


    @Override
    public void onRefresh() {
        // Clears the shared list and resets the paging counters before asking for page 1 again;
        // mTotal keeps its old value until the reply arrives.
        resultBeanList.clear();
        cfaCollectionExamAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        NetworkRequestAPI.cfaGetCollectionList(this, mCourseId, mPageNum + "", this);
    }
}
