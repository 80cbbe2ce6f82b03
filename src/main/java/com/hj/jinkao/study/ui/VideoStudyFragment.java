/*
 * Shows video courses as a sectioned list, plus a row for continuing the last watched subject.
 * Each onResume or pull-to-refresh asks MyCourseListPresenter for the last record and the course
 * list, turns the spinner on and sets isRefresh. The presenter answers through the View callbacks,
 * which fill the list or an empty view, show or hide the last-record row, and clear isRefresh and
 * the spinner. While isRefresh is true the list swallows touches. Tapping a subject opens
 * ProtocolActivity or the player, then sends two tracking events.
 */
package com.hj.jinkao.study.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.my.adapter.MyCourseListAdapter;
import com.hj.jinkao.my.bean.LastCourseRecrodRequestResultBean;
import com.hj.jinkao.my.bean.MyCourseListResultBean;
import com.hj.jinkao.my.bean.MyCourseSection;
import com.hj.jinkao.my.bean.MyCourseSubjectBean;
import com.hj.jinkao.my.contract.MyCourseListContract;
import com.hj.jinkao.my.presenter.MyCourseListPresenter;
import com.hj.jinkao.my.ui.CoursePlayerAliActivity;
import com.hj.jinkao.my.ui.ProtocolActivity;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoStudyFragment extends BaseFragment implements MyCourseListContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These package-private view fields are filled by VideoStudyFragment_ViewBinding, which is why
     * findView is empty.
     */
    TextView tvTipLast;
    TextView tvLastCourseSubjectName;
    TextView tvContinue;
    ImageView ivContinue;
    RelativeLayout rlLastRecord;
    RecyclerView rvCourseList;
    SwipeRefreshLayout srlVideo;
    /**
     * Holds the flattened headers and subject rows. The adapter is built on this same list, which
     * showMyCourseList clears and refills in place before calling notifyDataSetChanged.
     */
    private List<MyCourseSection> myCourseSectionList = new ArrayList<>();
    private MyCourseListAdapter myCourseListAdapter;
    private MyCourseListPresenter myCourseListPresenter;
    private LastCourseRecrodRequestResultBean.ResultBean lastCourseRecordBean;
    private Dialog loadingDialog;
    private boolean mIsDestroyed = false;
    /**
     * True from the start of a load until a presenter callback reports a list, a message or a load
     * error; the list's touch listener reads it.
     */
    private boolean isRefresh = false;


    public static VideoStudyFragment newInstance() {
        return new VideoStudyFragment();
    }


    /**
     * Ignored, because the presenter is created directly in initView.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_study, container, false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.createLoadingDialog(mActivity, "数据请求中...");

        // The presenter gets this fragment as its View, so its results arrive through the show
        // methods below.
        myCourseListPresenter = new MyCourseListPresenter(mActivity, this);
        // Separate layouts for subject rows and course header rows.
        myCourseListAdapter = new MyCourseListAdapter(
                R.layout.item_my_course,
                R.layout.item_my_course_head,
                myCourseSectionList);
        rvCourseList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCourseList.addItemDecoration(new MyRecylerViewDecoration(mActivity, LinearLayoutManager.VERTICAL));
        rvCourseList.setAdapter(myCourseListAdapter);
        srlVideo.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlVideo.setSize(SwipeRefreshLayout.DEFAULT);
    }

    @Override
    protected void initListener() {

        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes myCourseSectionList directly, so header rows count too; taps on
                // headers do nothing.
                MyCourseSection myCourseSection = myCourseSectionList.get(position);
                if (!myCourseSection.isHeader) {
                    // ProtocolActivity opens first only when getHasReadXiyi is "0" and the subject
                    // HTML is non-empty. Every other case goes straight to the player, including
                    // "0" with null or empty HTML.
                    if ("0".equals(myCourseSection.t.getHasReadXiyi())) {
                        if (!"".equals(myCourseSection.t.getSubjecthtml()) && myCourseSection.t.getSubjecthtml() != null ) {
                            ProtocolActivity.start(mActivity, myCourseSection.t.getSubjectId(), myCourseSection.t.getSubjectName(), myCourseSection.t.getSubjecthtml());
                        } else {
                            CoursePlayerAliActivity.start(mActivity, myCourseSection.t.getSubjectId(), myCourseSection.t.getSubjectName(), myCourseSection.t.getSubjecthtml());
                        }
                    } else {
                        CoursePlayerAliActivity.start(mActivity, myCourseSection.t.getSubjectId(), myCourseSection.t.getSubjectName(), myCourseSection.t.getSubjecthtml());
                    }
                    // Tracking runs after the activity has been started. A JSONException while
                    // filling either object is only printed, and the event is still sent with
                    // whatever fields were added.
                    JSONObject jsonEvent = new JSONObject();
                    try {
                        jsonEvent.put("课程名", myCourseSection.t.getCourseName());
                        jsonEvent.put("科目名", myCourseSection.t.getSubjectName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(mActivity, "学习视频课程", jsonEvent);
                    /* 统计JK进入学考点 */
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("科目名", myCourseSection.t.getSubjectName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(mActivity, "JK进入学考点", jsonObject);
                }
            }
        });
        srlVideo.setOnRefreshListener(this);
        // Returning true consumes each touch while a refresh runs, so rows cannot be tapped or
        // scrolled while the list is cleared and rebuilt.
        rvCourseList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return isRefresh;
            }
        });

    }

    @Override
    public void closeLoadingDialog() {
        // The null check lets this run again after onDestroy has cleared loadingDialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // Shows the toast, then ends any pending refresh so the spinner stops and touches reach
        // the list again.
        ToastUtils.showShort(mActivity, message);
        if (isRefresh) {
            isRefresh = false;
            srlVideo.setRefreshing(false);
        }
    }

    @Override
    public void showMyCourseList(List<MyCourseListResultBean> myCourseList1) {
        myCourseSectionList.clear();
        if (myCourseList1 != null && myCourseList1.size() > 0) {
            for (MyCourseListResultBean myCourseListResultBean : myCourseList1) {
                if (myCourseListResultBean.getSubjects() != null && myCourseListResultBean.getSubjects().size() > 0) {
                    Log.i("fzg22", "subject name=" + myCourseListResultBean.getCourseName());
                    myCourseSectionList.add(new MyCourseSection(true, myCourseListResultBean.getCourseName()));
                    for (MyCourseSubjectBean subject : myCourseListResultBean.getSubjects()) {
                        Log.i("fzg22", "course name=" + subject.getSubjectName());
                        myCourseSectionList.add(new MyCourseSection(subject));
                    }
                }
            }
            myCourseListAdapter.notifyDataSetChanged();
            myCourseListAdapter.loadMoreComplete();
        } else {
            myCourseListAdapter.notifyDataSetChanged();
            myCourseListAdapter.loadMoreComplete();
            // The empty view's message and button depend on the application's isLogin flag:
            // logged-in users get a button that opens a web page, and others get one that starts
            // LoginActivity.
            if (((Myapplication) mActivity.getApplicationContext()).isLogin) {
                EmptyView emptyView = new EmptyView(mActivity, false);
                emptyView.setMessage("暂未发现课程");
                emptyView.setReloadText("去逛一逛");
                emptyView.setTipImg(R.mipmap.ic_video_emp);
                emptyView.setReload(new EmptyView.Reload() {
                    @Override
                    public void onReload() {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("https://www.vendor.example");
                        intent.setData(content_url);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                });
                myCourseListAdapter.setEmptyView(emptyView);
            } else {
                EmptyView emptyView = new EmptyView(mActivity, false);
                emptyView.setMessage("登录后可查看已报名的课程");
                emptyView.setTipImg(R.mipmap.ic_video_emp);
                emptyView.setReloadText("登录");
                emptyView.setReload(new EmptyView.Reload() {
                    @Override
                    public void onReload() {
                        LoginActivity.start(mActivity, true);
                    }
                });
                myCourseListAdapter.setEmptyView(emptyView);
            }
        }

        // Ends the refresh in both branches, after the adapter has been notified.
        if (isRefresh) {
            isRefresh = false;
            if (srlVideo != null) {
                srlVideo.setRefreshing(false);
            }
        }
    }

    @Override
    public void showLastCourseRecord(LastCourseRecrodRequestResultBean.ResultBean lastCourseRecordBean) {
        if (lastCourseRecordBean != null) {
            this.lastCourseRecordBean = lastCourseRecordBean;
            rlLastRecord.setVisibility(View.VISIBLE);
            String subjectName = lastCourseRecordBean.getSubjectName();
            if (lastCourseRecordBean.getSubjectName().length() > 10) {
                subjectName = subjectName.substring(0, 10) + "...";
            }
            tvLastCourseSubjectName.setText(subjectName);
        } else {
            rlLastRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadMoreErorr() {
        if (isRefresh) {
            isRefresh = false;
            srlVideo.setRefreshing(false);
        }

    }

    /**
     * Reached through the binding's debounced listener on rl_last_record, and does nothing until a
     * last record has arrived.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.rl_last_record) {
            if (lastCourseRecordBean != null) {
                CoursePlayerAliActivity.start(mActivity, lastCourseRecordBean.getSubjectId(), lastCourseRecordBean.getSubjectName(), lastCourseRecordBean.getSubjecthtml());
                ZhugeSDK.getInstance().track(mActivity, "视频课-继续学习");
            }
        }

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onResume() {
        super.onResume();
        myCourseListPresenter.getLastCourseRecord();
        myCourseListPresenter.getMyCourseList();
        srlVideo.setRefreshing(true);
        isRefresh = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }

    @Override
    public void onRefresh() {
        myCourseListPresenter.getLastCourseRecord();
        myCourseListPresenter.getMyCourseList();
        srlVideo.setRefreshing(true);
        isRefresh = true;
    }
}
