/*
 * Shows a subject's chapter-practice list, loads it page by page from ModuleExamPresenter, and
 * opens ModuleExamActivity for a tapped chapter when the course is bought. initView requests page
 * 1 with isRefresh set. The presenter answers through showModuleExamListData, showLastChapter or
 * showMessage. mPageNum, mCurrentCounter, mTotal, isRefresh and isFristPage are shared state that
 * these callbacks, the refresh and load-more handlers and both EventBus handlers read and reset. A
 * "last practiced" header is built from showLastChapter and ModuleExamMessageEvent, and EventBus
 * registration in initView is paired with unregister in onDestroy.
 */
package com.hj.jinkao.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.questions.adapter.ModuleExamAdapter;
import com.hj.jinkao.questions.bean.ModuleExamMessageEvent;
import com.hj.jinkao.questions.bean.ModuleExamResultBean;
import com.hj.jinkao.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.questions.contract.ModuleExamListContract;
import com.hj.jinkao.questions.presenter.ModuleExamPresenter;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 章节练习列表
 */
public class ModuleExamListActivity extends BaseActivity implements ModuleExamListContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These four views are assigned by ModuleExamListActivity_ViewBinding from the layout and set
     * back to null by its unbind.
     */
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    RecyclerView rvModuleExam;
    SwipeRefreshLayout srlModuleExam;

    private ModuleExamPresenter moduleExamPresenter;
    private ModuleExamAdapter moduleExamAdapter;
    private List<ModuleExamResultBean> mModuleExamResultBeanList = new ArrayList<>();
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so that showLoadingDialog stops showing anything after destruction.
     */
    private boolean mIsDestroyed = false;
    private String mSubjectCode;
    private String mSubjectID;
    /**
     * This is the 1-based page of the next request. showModuleExamListData increments it after
     * each response, so while that method runs it still holds the page just answered.
     */
    private int mPageNum = 1;
    /**
     * Adapter row count after the last non-empty page. Load-more compares it with mTotal to decide
     * whether to request another page.
     */
    private int mCurrentCounter = 0;
    /**
     * Total reported by the presenter with the latest page.
     */
    private int mTotal = 0;
    /**
     * While this is true, the list's touch listener swallows touches and load-more requests are
     * ignored.
     */
    private boolean isRefresh = false; // 判断是刷新还是加载更多
    private Context mContext;
    /**
     * While this is true, headView, tvLastChapterName and tvLastTip are all non-null and attached
     * to the adapter.
     */
    private boolean isShowHead = false;
    private View headView;
    private TextView tvLastChapterName;
    private TextView tvLastTip;
    /**
     * Chapter that the header shows and opens. The header click reads it at click time, so later
     * replacements take effect without rebuilding the view.
     */
    private ModuleExamResultBean lastChapter;
    private String mText;
    /**
     * Allows showLastChapter to change the header only until a later page arrives. Refreshes set
     * it back to true.
     */
    private boolean isFristPage = true;

    //接收课程是否购买
    private boolean mIsBuy;
    private String mSubjectName;

    /**
     * Packs the arguments under the same extra keys that onCreate reads back.
     */
    public static void start(Context context, String subjectCode, String subjectID, boolean isBuy, String subjectName) {
        Intent starter = new Intent(context, ModuleExamListActivity.class);
        starter.putExtra("subjectCode", subjectCode);
        starter.putExtra("subjectID", subjectID);
        starter.putExtra("isBuy", isBuy);
        starter.putExtra("subjectName", subjectName);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // If an extra is missing, its string stays null and mIsBuy stays false, so every chapter
        // tap then shows the "not opened" dialog.
        if (getIntent() != null) {
            mSubjectCode = getIntent().getStringExtra("subjectCode");
            mSubjectID = getIntent().getStringExtra("subjectID");
            mIsBuy = getIntent().getBooleanExtra("isBuy", false);
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_module_exam_list);

    }

    @Override
    protected void initView() {
        initBar();
        moduleExamPresenter = new ModuleExamPresenter(this, this);

        // Requests page 1. Its response handlers use moduleExamAdapter and isRefresh, which are
        // only set in the lines below.
        moduleExamPresenter.getModuleExamList(mSubjectCode, mSubjectID, mPageNum + "");
        srlModuleExam.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlModuleExam.setSize(SwipeRefreshLayout.DEFAULT);
        // Marks this load as a refresh, so that the data or message callback stops the spinner and
        // unblocks list touches.
        isRefresh = true;
        srlModuleExam.setRefreshing(true);

        moduleExamAdapter = new ModuleExamAdapter(R.layout.item_module_exam, mModuleExamResultBeanList);
        rvModuleExam.setLayoutManager(new LinearLayoutManager(this));
        rvModuleExam.setAdapter(moduleExamAdapter);

        // Subscribes to ModuleExamMessageEvent and QuestionAssignmentSuccessEvent; the unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void findView() {

    }

    private void initBar() {
        mybarTvTitle.setText("章节练习");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    protected void initListener() {
        // Row taps arrive through the adapter library's OnItemClickListener, and position is used
        // as an index into mModuleExamResultBeanList.
        rvModuleExam.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mIsBuy) {
                    // A null or empty total time opens the chapter with 0; otherwise Long.valueOf
                    // parses it, so "125" passes 125 and non-numeric text throws
                    // NumberFormatException.
                    String mTotaltime = mModuleExamResultBeanList.get(position).getTotaltime();
                    String mLastquestionid = mModuleExamResultBeanList.get(position).getLastquestionid();
                    // A null last-question id is passed on as an empty string.
                    if (mLastquestionid == null) {
                        mLastquestionid = "";
                    }
                    // A chapter with no questions only shows a toast; it is neither opened nor
                    // tracked.
                    if (mModuleExamResultBeanList.get(position).getTotalcount() == 0) {
                        showMessage("暂无题目");
                        return;
                    }

                    if (mTotaltime == null || "".equals(mTotaltime)) {
                        ModuleExamActivity.start(ModuleExamListActivity.this, mModuleExamResultBeanList.get(position).getChapterId(), 0,
                                mModuleExamResultBeanList.get(position).getChapterName(), false,
                                "moduleExam", "", "", mLastquestionid, true, mSubjectID,mSubjectName);
                    } else {
                        ModuleExamActivity.start(ModuleExamListActivity.this, mModuleExamResultBeanList.get(position).getChapterId(), Long.valueOf(mTotaltime),
                                mModuleExamResultBeanList.get(position).getChapterName(), false,
                                "moduleExam", "", "", mLastquestionid, true, mSubjectID,mSubjectName);
                    }

                    // After the exam starts, the open is reported to three analytics trackers. A
                    // JSONException only prints, and the event is still sent with whatever keys
                    // were put.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("类型", "章节");
                        jsonObject.put("科目名", mSubjectName);
                        jsonObject.put("试卷名", mModuleExamResultBeanList.get(position).getChapterName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(ModuleExamListActivity.this, "做题", jsonObject);


                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        jsonObject1.put("试卷类型", "章节");
                        jsonObject1.put("试卷名",  mModuleExamResultBeanList.get(position).getChapterName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(ModuleExamListActivity.this, "JK进入做题", jsonObject1);
                    //友盟
                    MobclickAgent.onEvent(ModuleExamListActivity.this , "do_Problem");

                } else {
                    CommonDialogUtils.showSingleButtonDialoag(mContext, "暂未开通此课程", "系统提示", null);
                }


            }
        });
        // Load-more does nothing while a refresh is pending. When mCurrentCounter has reached
        // mTotal, loadMoreEnd is posted to run on the list's next message pass; otherwise page
        // mPageNum is requested. For example, 20 rows of 20 ends loading, while 20 rows of 35 asks
        // for page 2.
        moduleExamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isRefresh) {
                    if (mCurrentCounter >= mTotal) {
                        rvModuleExam.post(new Runnable() {
                            @Override
                            public void run() {
                                moduleExamAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        // Pull-to-refresh stays off until this page's response or message arrives.
                        srlModuleExam.setEnabled(false);
                        moduleExamPresenter.getModuleExamList(mSubjectCode, mSubjectID, mPageNum + "");
                    }
                }
            }
        });
        srlModuleExam.setOnRefreshListener(this);
        // Returning isRefresh consumes every touch while a refresh is pending, so rows can't be
        // scrolled or tapped until it finishes.
        rvModuleExam.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isRefresh;
            }
        });
    }

    /**
     * Back-arrow handler wired by the view binding. It finishes the activity and also removes it
     * from ActivityManager.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.mybar_iv_back) {
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Any dialog already showing is dismissed first; loadingDialog is then shown only if the
        // activity is alive and the dialog exists.
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }

        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
        srlModuleExam.setEnabled(true);
        // Any message also ends a pending refresh, so an error response stops the spinner and
        // unblocks touches; a message while a next page loads marks the load-more row failed,
        // and a tap on it asks again.
        if (isRefresh) {
            isRefresh = false;
            srlModuleExam.setRefreshing(false);
        } else if (moduleExamAdapter.isLoading()) {
            moduleExamAdapter.loadMoreFail();
        }
    }

    @Override
    public void showModuleExamListData(List<ModuleExamResultBean> moduleExamResultBeans, int total) {
        // The total is stored before the page is handled, so the next load-more check uses the
        // latest count.
        this.mTotal = total;
        srlModuleExam.setEnabled(true);
        // On a later page, rows are appended, or an empty page ends load-more. On page 1 with no
        // rows, an EmptyView is installed instead. mCurrentCounter is recounted from the adapter
        // only when rows arrived.
        if (mPageNum > 1) {
            if (moduleExamResultBeans != null && moduleExamResultBeans.size() > 0) {
                mModuleExamResultBeanList.addAll(moduleExamResultBeans);
                moduleExamAdapter.notifyDataSetChanged();
                moduleExamAdapter.loadMoreComplete();
                mCurrentCounter = moduleExamAdapter.getData().size();

            } else {
                moduleExamAdapter.loadMoreEnd();
            }
            // From here on, showLastChapter ignores calls until a refresh sets isFristPage again.
            isFristPage = false;
        } else {
            if (moduleExamResultBeans != null && moduleExamResultBeans.size() > 0) {
                mModuleExamResultBeanList.addAll(moduleExamResultBeans);
                moduleExamAdapter.notifyDataSetChanged();
                moduleExamAdapter.loadMoreComplete();
                mCurrentCounter = moduleExamAdapter.getData().size();
            } else {
                moduleExamAdapter.notifyDataSetChanged();
                moduleExamAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(this, true);
                moduleExamAdapter.setEmptyView(emptyView);
            }
        }
        if (isRefresh) {
            isRefresh = false;
            srlModuleExam.setRefreshing(false);
        }
        // The page number advances even after an empty page; for example, handling page 2 leaves
        // it at 3.
        mPageNum++;
    }

    @Override
    public void showLastChapter(ModuleExamResultBean moduleExamResultBean, String s) {

        // A null chapter detaches the header and drops its views, so the next addHeadView inflates
        // new ones. A non-null chapter adds the header or rewrites its two texts with s.
        if (isFristPage) {
            lastChapter = moduleExamResultBean;
            mText = s;
            if (moduleExamResultBean == null) {
                if (isShowHead) {
                    moduleExamAdapter.removeHeaderView(headView);
                    headView = null;
                    tvLastChapterName = null;
                    tvLastTip = null;
                    isShowHead = false;
                }
            } else {
                if (!isShowHead) {
                    addHeadView();
                } else {
                    tvLastChapterName.setText(moduleExamResultBean.getChapterName());
                    tvLastTip.setText(mText);
                }
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses activityName; onPageStart here pairs with onPageEnd in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(activityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        closeLoadingDialog();
        // The dialog is dropped after dismissal, so later calls find it null.
        loadingDialog = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Clears the rows and resets the paging state so the response is handled as page 1 and may
        // replace the header again.
        mModuleExamResultBeanList.clear();
        moduleExamAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        isFristPage = true;
        moduleExamPresenter.getModuleExamList(mSubjectCode, mSubjectID, mPageNum + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleExamMessageEvent moduleExamMessageEvent) {

        // Progress reported back for one chapter: the row with the matching id takes the new time,
        // count and last question, becomes lastChapter with the tip "上次做题", and the header is
        // updated or added.
        if (moduleExamMessageEvent != null) {
            String mChapterId = moduleExamMessageEvent.getChapterId();
            String mTotaltime = moduleExamMessageEvent.getTotalTime();
            String mTotalNum = moduleExamMessageEvent.getTotalNum();
            String mLastquestionid = moduleExamMessageEvent.getLastQuestionId();
            for (ModuleExamResultBean moduleExamResultBean : mModuleExamResultBeanList) {
                // The row's own id is the receiver of equals, so a null event id simply matches
                // nothing.
                if (moduleExamResultBean.getChapterId().equals(mChapterId)) {
                    moduleExamResultBean.setTotaltime(mTotaltime);
                    moduleExamResultBean.setWhichOne(mTotalNum);
                    moduleExamResultBean.setLastquestionid(mLastquestionid);
                    lastChapter = moduleExamResultBean;
                    mText = "上次做题";
                    if (isShowHead)
                    {
                        tvLastChapterName.setText(moduleExamResultBean.getChapterName());
                        tvLastTip.setText(mText);

                    } else {
                        addHeadView();
                    }


                }
            }
            moduleExamAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Reuses headView if it still exists and only inflates it when it is null; lastChapter must be
     * non-null at that point. The click applies the same empty-chapter and total-time rules as a
     * row tap.
     */
    private void addHeadView() {
        if (headView == null) {
            headView = LayoutInflater.from(this).inflate(R.layout.head_module_exam, null);
            RelativeLayout rlLast = (RelativeLayout) headView.findViewById(R.id.rl_last);
            tvLastChapterName = (TextView) headView.findViewById(R.id.tv_name);
            tvLastTip = (TextView) headView.findViewById(R.id.tv_tip);
            tvLastChapterName.setText(lastChapter.getChapterName());
            tvLastTip.setText(mText);
            rlLast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mTotaltime = lastChapter.getTotaltime();
                    String mLastquestionid = lastChapter.getLastquestionid();
                    if (mLastquestionid == null) {
                        mLastquestionid = "";
                    }
                    if (lastChapter.getTotalcount() == 0) {
                        showMessage("暂无题目");
                        return;
                    }
                    if (mTotaltime == null || "".equals(mTotaltime)) {
                        ModuleExamActivity.start(ModuleExamListActivity.this, lastChapter.getChapterId(), 0,
                                lastChapter.getChapterName(), false, "moduleExam", "", "",
                                mLastquestionid, true, mSubjectID,mSubjectName);
                    } else {
                        ModuleExamActivity.start(ModuleExamListActivity.this, lastChapter.getChapterId(), Long.valueOf(mTotaltime),
                                lastChapter.getChapterName(), false,
                                "moduleExam", "", "", mLastquestionid, true, mSubjectID,mSubjectName);
                    }
                }
            });
        }
        // The header is attached on every call; callers reach this only when isShowHead is false.
        moduleExamAdapter.addHeaderView(headView);
        isShowHead = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionAssignmentSuccessEvent event) {
        // Resets paging as onRefresh does and requests page 1. Setting isRefresh keeps list
        // touches blocked and load-more idle until the response or a message arrives.
        if (event.isSucess()) {
            mModuleExamResultBeanList.clear();
            mPageNum = 1;
            isRefresh = true;
            mCurrentCounter = 0;
            isFristPage = true;
            moduleExamPresenter.getModuleExamList(mSubjectCode, mSubjectID, mPageNum + "");
        }
    }


}
