/*
 * Shows a paged, pull-to-refresh list of exam papers of one kind, chosen by the "type" extra, for
 * one subject, and opens a tapped paper in ModuleExamActivity. initView asks the presenter for
 * page 1, and the presenter answers through showOldExamListData, showLastOldExam or showMessage,
 * which append rows, advance mPageNum and clear the isRefresh flag. Load-more asks for the next
 * page while mCurrentCounter is below the reported total. Pull-to-refresh and a successful
 * QuestionAssignmentSuccessEvent reset paging and fetch page 1 again. A ModuleExamMessageEvent
 * updates the matching row in place and shows or refreshes a header that reopens the last paper
 * worked on.
 */
package com.hj.jinkao.questions.ui;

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
import com.hj.jinkao.questions.adapter.OldExamAdapter;
import com.hj.jinkao.questions.bean.ModuleExamMessageEvent;
import com.hj.jinkao.questions.bean.OldExamResultBean;
import com.hj.jinkao.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.questions.contract.OldExamListContract;
import com.hj.jinkao.questions.presenter.OldExamPresenter;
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
 * Describe: 历年真题 名师押题列表页
 */
public class OldExamListActivity extends BaseActivity implements OldExamListContract.View, SwipeRefreshLayout.OnRefreshListener {

    ImageView mybarIvBack;
    TextView mybarTvTitle;
    RecyclerView rvOldExam;
    SwipeRefreshLayout srlOldExam;

    private Context mContext;
    /**
     * onCreate replaces this default with the "type" extra, so any other value leaves the title
     * unset and ModuleExamType empty.
     */
    private String mType = "1"; //1:代表历年真题列表  2:代表名师押题列表   3:代表考前密卷
    private List<OldExamResultBean> mOldExamResultBeanList = new ArrayList<>();
    private OldExamAdapter oldExamAdapter;
    private OldExamPresenter oldExamPresenter;
    private String mSubjectCode;
    private String mSubjectID;
    private String mSubjectName;
    private boolean mIsBuy;

    /**
     * Holds the next page to request: each response advances it, so load-more sends it unchanged
     * (after one page it is 2).
     */
    private int mPageNum = 1;
    /**
     * Holds the number of rows after the last non-empty page, compared with mTotal to decide
     * whether load-more should end.
     */
    private int mCurrentCounter = 0;
    /**
     * Holds the total count reported by the latest response, not the number of rows held.
     */
    private int mTotal = 0;
    /**
     * True while page 1 is being fetched; the list's touch listener returns it to swallow touches,
     * and load-more ignores requests while it is set.
     */
    private boolean isRefresh = false;
    /**
     * Set by initBar from mType and passed to ModuleExamActivity on each launch.
     */
    private String ModuleExamType = "";
    private TextView tvLastChapterName;
    private TextView tvLastTip;
    private View headView;
    private OldExamResultBean lastOldExam;
    private String mText;
    /**
     * Tells whether headView is currently attached to the adapter, so the header is added only
     * once.
     */
    private boolean isShowHead = false;
    /**
     * showLastOldExam acts only while this is true; appending a later page clears it and every
     * refetch of page 1 sets it again.
     */
    private boolean isFristPage = true;

    /**
     * Launches only when type is non-null and non-empty; the other extras are passed through
     * unchecked.
     */
    public static void start(Context context, String type, String subjectCode, String subjectID, boolean isBuy, String subjectName) {
        if (type != null && !"".equals(type)) {
            context.startActivity(new Intent(context, OldExamListActivity.class)
                    .putExtra("type", type)
                    .putExtra("subjectCode", subjectCode)
                    .putExtra("subjectID", subjectID)
                    .putExtra("isBuy", isBuy)
                    .putExtra("subjectName", subjectName)
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The extras are read before setContentView; a missing "type" extra makes mType null.
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
            mSubjectCode = getIntent().getStringExtra("subjectCode");
            mSubjectID = getIntent().getStringExtra("subjectID");
            mIsBuy = getIntent().getBooleanExtra("isBuy", false);
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_old_exam);

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        oldExamPresenter = new OldExamPresenter(this, this);
        // Page 1 is requested before the adapter below exists, and isRefresh is set so that its
        // response or message is handled as a refresh.
        oldExamPresenter.getOldExamByType(mType, mSubjectCode, mPageNum + "", mSubjectID);

        srlOldExam.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlOldExam.setSize(SwipeRefreshLayout.DEFAULT);
        // Until the first response or message clears this flag, touches on the list are swallowed
        // and load-more does nothing.
        isRefresh = true;
        srlOldExam.setRefreshing(true);

        oldExamAdapter = new OldExamAdapter(R.layout.item_module_exam, mOldExamResultBeanList);
        rvOldExam.setLayoutManager(new LinearLayoutManager(this));
        rvOldExam.setAdapter(oldExamAdapter);
        EventBus.getDefault().register(this);
    }

    private void initBar() {
        if ("1".equals(mType)) {
            mybarTvTitle.setText("历年真题");
            ModuleExamType = "oldExam";
        } else if ("2".equals(mType)) {
            mybarTvTitle.setText("名师押题");
            ModuleExamType = "famousExam";
        } else if ("3".equals(mType)) {
            mybarTvTitle.setText("考前密卷");
            ModuleExamType = "denseExam";
        }
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // Only a bought subject opens a paper; otherwise a dialog says the course is not open.
        rvOldExam.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mIsBuy) {
                    String totaltime = mOldExamResultBeanList.get(position).getTotaltime();
                    String lastquestionid = mOldExamResultBeanList.get(position).getLastquestionid();
                    if (lastquestionid == null) {
                        lastquestionid = "";
                    }
                    //判断是否有题目
                    if (mOldExamResultBeanList.get(position).getTotalcount() == 0) {
                        showMessage("暂无题目");
                        return;
                    }

                    //已经做过并且未交卷
                    if (totaltime != null && !"".equals(totaltime)) {
                        // A non-empty totaltime is parsed with Long.valueOf and passed on, so
                        // "120" becomes 120L, while the else branch passes 0; the uuid, name and
                        // last question id pass through unchanged.
                        ModuleExamActivity.start(OldExamListActivity.this, "", Long.valueOf(totaltime), "", false, ModuleExamType, mOldExamResultBeanList.get(position).getUuid(), mOldExamResultBeanList.get(position).getName(), lastquestionid, false, mSubjectID, mSubjectName);
                        //没做（交卷）做，可以是再次做
                    } else {
                        ModuleExamActivity.start(OldExamListActivity.this, "", 0, "", false, ModuleExamType, mOldExamResultBeanList.get(position).getUuid(), mOldExamResultBeanList.get(position).getName(), lastquestionid, false, mSubjectID, mSubjectName);
                    }
                    //zhuge
                    JSONObject o = new JSONObject();
                    try {
                        o.put("类型", "模考");
                        o.put("科目名", mSubjectName);
                        o.put("试卷名", mOldExamResultBeanList.get(position).getName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(OldExamListActivity.this, "做题", o);
                    //JK
                    JSONObject o1 = new JSONObject();
                    try {
                        o1.put("试卷类型", "模考");
                        o1.put("试卷名", mOldExamResultBeanList.get(position).getName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(OldExamListActivity.this, "JK进入做题", o1);
                    //友盟
                    MobclickAgent.onEvent(OldExamListActivity.this, "do_Problem");

                } else {
                    CommonDialogUtils.showSingleButtonDialoag(mContext, "暂未开通此课程", "系统提示", null);
                }

            }
        });
        oldExamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isRefresh) {
                    //所有数据都已加载，不再显示加载更多
                    if (mCurrentCounter >= mTotal) {
                        rvOldExam.post(new Runnable() {
                            @Override
                            public void run() {
                                oldExamAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        // mPageNum already points at the next page because showOldExamListData
                        // advances it. Pull-to-refresh stays off until the response or message.
                        srlOldExam.setEnabled(false);
                        oldExamPresenter.getOldExamByType(mType, mSubjectCode, mPageNum + "", mSubjectID);
                    }
                }
            }
        });
        srlOldExam.setOnRefreshListener(this);
        rvOldExam.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning isRefresh consumes every touch while page 1 loads, so rows of a list
                // that has just been cleared cannot be tapped.
                return isRefresh;
            }
        });
    }

    /**
     * Called by the bound back button listener; only that id is handled.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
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
     * Any message, including the "暂无题目" toast, also ends a pending refresh so the spinner and
     * touch block are cleared; a message while a next page loads marks the load-more row failed,
     * and a tap on it asks again.
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
        srlOldExam.setEnabled(true);
        if (isRefresh) {
            isRefresh = false;
            srlOldExam.setRefreshing(false);
        } else if (oldExamAdapter.isLoading()) {
            oldExamAdapter.loadMoreFail();
        }
    }

    /**
     * mTotal and the swipe enable flag are updated before the page is checked. Example: a refresh
     * returning 10 rows with count 25 leaves 10 rows, mCurrentCounter 10 and mPageNum 2.
     */
    @Override

    public void showOldExamListData(List<OldExamResultBean> list, int count) {
        this.mTotal = count;
        srlOldExam.setEnabled(true);
        // A later page that arrives empty ends load-more and leaves the list as it is.
        if (mPageNum > 1) {
            if (list != null && list.size() > 0) {
                mOldExamResultBeanList.addAll(list);
                oldExamAdapter.notifyDataSetChanged();
                oldExamAdapter.loadMoreComplete();
                mCurrentCounter = oldExamAdapter.getData().size();
                // Once a later page is appended, showLastOldExam stops touching the header until
                // the next refetch of page 1.
                isFristPage = false;
            } else {
                oldExamAdapter.loadMoreEnd();
            }
        } else {
            //数据不为空
            if (list != null && list.size() > 0) {
                mOldExamResultBeanList.addAll(list);
                oldExamAdapter.notifyDataSetChanged();
                oldExamAdapter.loadMoreComplete();
                mCurrentCounter = oldExamAdapter.getData().size();
            } else {
                // An empty page 1 installs an EmptyView as the adapter's empty view.
                oldExamAdapter.notifyDataSetChanged();
                oldExamAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(this,true);
                oldExamAdapter.setEmptyView(emptyView);
            }
        }
        // This runs on every response, empty or not, so an empty later page still moves the page
        // number on.
        mPageNum++;
        if (isRefresh) {
            isRefresh = false;
            srlOldExam.setRefreshing(false);
        }
    }

    @Override
    public void showLastOldExam(OldExamResultBean examResultBean, String text) {
        // A null exam removes the header and drops its views, so the next addHeadView inflates a
        // fresh one.
        if (isFristPage) {
            lastOldExam = examResultBean;
            mText = text;
            if (lastOldExam == null) {
                //如果上次做的为空的话，删除head
                if (isShowHead) {
                    oldExamAdapter.removeHeaderView(headView);
                    headView = null;
                    tvLastChapterName = null;
                    tvLastTip = null;
                    isShowHead = false;
                }
            } else {
                if (!isShowHead) {
                    addHeadView();
                } else {
                    // The header is already attached, so only its two texts change.
                    tvLastChapterName.setText(lastOldExam.getName());
                    tvLastTip.setText(mText);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // activityName comes from BaseActivity; onPause ends the same page name.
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
        closeLoadingDialog();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onEventMainThread(ModuleExamMessageEvent event) {
        // Every row whose uuid equals the event's uuid takes the new time, position and last
        // question id and becomes lastOldExam with the tip "上次做题". If no row matches, the header
        // is left alone; the list is redrawn once after the loop.
        if (event != null) {
            String uuid = event.getUuid();
            String totaltime = event.getTotalTime();
            String whichone = event.getTotalNum();
            String lastquestionid = event.getLastQuestionId();

            for (OldExamResultBean examResultBean : mOldExamResultBeanList) {
                if (examResultBean.getUuid().equals(uuid)) {
                    //更新本地数据
                    examResultBean.setTotaltime(totaltime);
                    examResultBean.setWhichOne(whichone);
                    examResultBean.setLastquestionid(lastquestionid);

                    //更新上次做的数据的UI
                    lastOldExam = examResultBean;
                    mText = "上次做题";
                    if (isShowHead) {
                        tvLastChapterName.setText(examResultBean.getName());
                        tvLastTip.setText(mText);
                    } else {
                        addHeadView();
                    }
                }
            }
            oldExamAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // The list is cleared first so that page 1 replaces the rows instead of appending to them.
        mOldExamResultBeanList.clear();
        oldExamAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        isFristPage = true;
        oldExamPresenter.getOldExamByType(mType, mSubjectCode, mPageNum + "", mSubjectID);
    }

    /**
     * Inflates the header only when none is held and reuses it otherwise; lastOldExam must be
     * non-null at that point because its name is read at once.
     */
    private void addHeadView() {
        if (headView == null) {
            headView = LayoutInflater.from(this).inflate(R.layout.head_module_exam, null);
            RelativeLayout rlLast = (RelativeLayout) headView.findViewById(R.id.rl_last);
            tvLastChapterName = (TextView) headView.findViewById(R.id.tv_name);
            tvLastTip = (TextView) headView.findViewById(R.id.tv_tip);

            tvLastChapterName.setText(lastOldExam.getName());
            tvLastTip.setText(mText);

            rlLast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lastOldExam is read at click time, so the header always opens the paper set
                    // most recently by showLastOldExam or the event.
                    String totaltime = lastOldExam.getTotaltime();
                    String lastquestionid = lastOldExam.getLastquestionid();
                    if (lastquestionid == null) {
                        lastquestionid = "";
                    }

                    //判断是否有题目
                    if (lastOldExam.getTotalcount() == 0) {
                        showMessage("暂无题目");
                        return;
                    }

                    //已经做过并且未交卷
                    if (totaltime != null && !"".equals(totaltime)) {
                        ModuleExamActivity.start(OldExamListActivity.this, "", Long.valueOf(totaltime), "", false, ModuleExamType, lastOldExam.getUuid(), lastOldExam.getName(), lastquestionid, false, mSubjectID, mSubjectName);
                        //没做（交卷）做，可以是再次做
                    } else {
                        ModuleExamActivity.start(OldExamListActivity.this, "", 0, "", false, ModuleExamType, lastOldExam.getUuid(), lastOldExam.getName(), lastquestionid, false, mSubjectID, mSubjectName);
                    }
                }
            });
        }
        // Callers reach this only while isShowHead is false, so the header is not added twice.
        oldExamAdapter.addHeaderView(headView);
        isShowHead = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionAssignmentSuccessEvent event) {
        // Same reset as onRefresh, but the spinner is not switched on; touches are still blocked
        // until the response or message arrives.
        if (event.isSucess()) {
            mOldExamResultBeanList.clear();
            oldExamAdapter.notifyDataSetChanged();
            mPageNum = 1;
            isRefresh = true;
            mCurrentCounter = 0;
            isFristPage = true;
            oldExamPresenter.getOldExamByType(mType, mSubjectCode, mPageNum + "", mSubjectID);
        }
    }
}
