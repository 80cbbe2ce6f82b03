/*
 * Shows the user's purchased courses as a sectioned list, a header per course followed by its
 * subjects, plus a banner for the last studied subject. initView builds the adapter over
 * myCourseSectionList, and each onResume asks the presenter for both the last record and the
 * course list. The presenter answers through showLastCourseRecord and showMyCourseList. Tapping a
 * subject opens either the player or the protocol screen, and a loading dialog is shown or closed
 * on the presenter's request, guarded against use after destroy.
 */
package com.hj.jinkao.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.adapter.MyCourseListAdapter;
import com.hj.jinkao.my.bean.LastCourseRecrodRequestResultBean;
import com.hj.jinkao.my.bean.MyCourseListResultBean;
import com.hj.jinkao.my.bean.MyCourseSection;
import com.hj.jinkao.my.bean.MyCourseSubjectBean;
import com.hj.jinkao.my.contract.MyCourseListContract;
import com.hj.jinkao.my.presenter.MyCourseListPresenter;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListActivity extends BaseActivity implements MyCourseListContract.View {

    private MyCourseListPresenter myCourseListPresenter;
    private MyCourseListAdapter myCourseListAdapter;
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    RelativeLayout rlLastRecord;
    RecyclerView rvCourseList;
    TextView tvLastCourseSubjectName;
    /**
     * Set from the last non-null record; a later null result hides the banner but keeps this
     * value.
     */
    private LastCourseRecrodRequestResultBean.ResultBean lastCourseRecordBean;
    private Dialog loadingDialog;

    /**
     * Opens this screen from any context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCourseListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_list);
    }

    @Override
    protected void findView() {

    }

    /**
     * Shared with the adapter and holds both header and subject rows in display order.
     */
    private List<MyCourseSection> myCourseSectionList = new ArrayList<>();

    @Override
    protected void initView() {

        initBar();
        // Created once here and released in onDestroy.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");
        myCourseListPresenter = new MyCourseListPresenter(this, this);
        // Subject rows use the first layout and course headers the second.
        myCourseListAdapter = new MyCourseListAdapter(R.layout.item_my_course,
                R.layout.item_my_course_head, myCourseSectionList);
        rvCourseList.setLayoutManager(new LinearLayoutManager(this));

        rvCourseList.addItemDecoration(new MyRecylerViewDecoration(this,
                LinearLayoutManager.VERTICAL));
        rvCourseList.setAdapter(myCourseListAdapter);
    }

    private void initBar() {
        mybarTvTitle.setText("我的课程");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position counts header rows too, so headers are looked up and then ignored.
                MyCourseSection mMyCourseSection = myCourseSectionList.get(position);
                if (!mMyCourseSection.isHeader) {
                    // A subject opens the protocol screen only when its flag is "0" and its html
                    // is non-empty; every other case goes straight to the player.
                    if ("0".equals(mMyCourseSection.t.getHasReadXiyi())) {
                        // "".equals is tried first, and it is false for null, so the null check
                        // after it still catches a null html.
                        if ("".equals(mMyCourseSection.t.getSubjecthtml()) ||
                                mMyCourseSection.t.getSubjecthtml() == null) {
                            CoursePlayerAliActivity.start(MyCourseListActivity.this,
                                    mMyCourseSection.t.getSubjectId(),
                                    mMyCourseSection.t.getSubjectName(),
                                    mMyCourseSection.t.getSubjecthtml());
                        } else {
                            ProtocolActivity.start(MyCourseListActivity.this,
                                    mMyCourseSection.t.getSubjectId(),
                                    mMyCourseSection.t.getSubjectName(),
                                    mMyCourseSection.t.getSubjecthtml());
                        }
                    } else {
                        CoursePlayerAliActivity.start(MyCourseListActivity.this,
                                mMyCourseSection.t.getSubjectId(),
                                mMyCourseSection.t.getSubjectName(),
                                mMyCourseSection.t.getSubjecthtml());
                    }
                }

            }
        });
    }

    /**
     * Called by the binding for the back button and the last-record banner.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.rl_last_record:
                // A tap before any record has arrived does nothing.
                if (lastCourseRecordBean != null) {
                    CoursePlayerAliActivity.start(MyCourseListActivity.this,
                            lastCourseRecordBean.getSubjectId(),
                            lastCourseRecordBean.getSubjectName(),
                            lastCourseRecordBean.getSubjecthtml());
                }
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        // Closing first keeps repeated calls from stacking dialogs, and nothing is shown once the
        // activity is destroyed.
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
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showLoadMoreErorr() {

    }

    @Override
    public void showMyCourseList(List<MyCourseListResultBean> mResultBeanList) {
        // The list is rebuilt from scratch on each call, because onResume requests it every time
        // the screen returns.
        myCourseSectionList.clear();
        if (mResultBeanList != null && mResultBeanList.size() > 0) {
            for (MyCourseListResultBean mResultBean : mResultBeanList) {
                // Courses without subjects get no header; e.g. course A with 2 subjects and B with
                // none gives [header A, subject, subject].
                if (mResultBean.getSubjects() != null && mResultBean.getSubjects().size() > 0) {
                    myCourseSectionList.add(new MyCourseSection(true,
                            mResultBean.getCourseName()));
                    for (MyCourseSubjectBean mSubject : mResultBean.getSubjects()) {
                        myCourseSectionList.add(new MyCourseSection(mSubject));
                    }
                }

            }
            myCourseListAdapter.notifyDataSetChanged();
            myCourseListAdapter.loadMoreComplete();
        } else {
            // An empty or null result leaves the cleared list and shows the "no purchased courses"
            // empty view.
            myCourseListAdapter.notifyDataSetChanged();
            myCourseListAdapter.loadMoreComplete();
            EmptyView emptyView = new EmptyView(this, true);
            emptyView.setMessage("未购买课程，快去购买吧");
            myCourseListAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showLastCourseRecord(LastCourseRecrodRequestResultBean.ResultBean
                                             mLastCourseRecordBean) {
        if (mLastCourseRecordBean != null) {
            lastCourseRecordBean = mLastCourseRecordBean;
            rlLastRecord.setVisibility(View.VISIBLE);
            String mSubjectName = mLastCourseRecordBean.getSubjectName();
            // Names over 10 characters are cut; e.g. a 14-character name shows its first 10
            // followed by "...".
            if (mLastCourseRecordBean.getSubjectName().length() > 10) {
                mSubjectName = mSubjectName.substring(0, 10) + "...";
            }
            tvLastCourseSubjectName.setText(mSubjectName);
        } else {
            rlLastRecord.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requested on every resume, so returning from the player refreshes both the banner and
        // the list.
        myCourseListPresenter.getLastCourseRecord();
        myCourseListPresenter.getMyCourseList();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(activityName);
    }

    /**
     * Read by showLoadingDialog so that a late presenter callback doesn't show the dialog.
     */
    private boolean mIsDestroyed = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        // The dialog is dismissed before the reference is dropped, so it isn't left on screen.
        closeLoadingDialog();
        loadingDialog = null;
    }

}
