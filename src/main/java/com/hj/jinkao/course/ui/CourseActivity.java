/*
 * Shows a two-pane course picker. The left list holds course categories from showCourseList, and
 * the right list holds the children of the selected category. initView creates a CoursePresenter
 * and requests the categories. showCourseList marks one category selected by matching the courseId
 * or courseCode extra passed through start, and a category tap moves that selection and refills
 * the right list. Both adapters wrap this activity's own lists, so each refresh changes those
 * lists in place and calls notifyDataSetChanged.
 */
package com.hj.jinkao.course.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.cfa.ui.CourseInfoActivity;
import com.hj.jinkao.course.adapter.CourserListAdapter;
import com.hj.jinkao.course.adapter.CouserClassifyAdapter;
import com.hj.jinkao.course.bean.CourseClassChildren;
import com.hj.jinkao.course.bean.CourseResultBean;
import com.hj.jinkao.course.contract.CourseContact;
import com.hj.jinkao.course.persenter.CoursePresenter;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.main.bean.LiveRadioBean;
import com.hj.jinkao.main.ui.LearningCircleActivity;
import com.hj.jinkao.utils.SpaceItemDecoration;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseActivity extends BaseActivity implements CourseContact.View {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_course_classify_list)
    RecyclerView rvCourseClassifyList;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    private String mLiveClassify = "afp";
    private List<LiveRadioBean> liveRadioBeanList = new ArrayList<>();
    /**
     * Index in mCourseResultBeanList of the selected category; showCourseList and the category tap
     * handler set it, and showAllCourseSubjectChildren reads it.
     */
    private int mPotins = 0;
    private CoursePresenter mCoursePresenter;
    /**
     * Children of the selected category; this same list object backs courserListAdapter, so it is
     * cleared and refilled, never replaced.
     */
    private List<CourseClassChildren> mCourseClassChildrens = new ArrayList<>();
    /**
     * Categories shown on the left; this list object backs couserClassifyAdapter.
     */
    private List<CourseResultBean> mCourseResultBeanList = new ArrayList<>();
    private CouserClassifyAdapter couserClassifyAdapter;
    private CourserListAdapter courserListAdapter;
    private String mCourseCode;
    private String mCourseId;
    /**
     * When true, showCourseList matches categories by mCourseId, otherwise by mCourseCode.
     */
    private boolean isBanner;
    /**
     * Set in onDestroy so showLoadingDialog stops showing the dialog afterwards.
     */
    private boolean mIsDestroyed = false;
    private Dialog loadingDialog;

    /**
     * 根据课程代码打开选课页面
     */
    public static void start(Context mContext, String courseCode) {
        Intent intent = new Intent(mContext, CourseActivity.class);
        intent.putExtra("courseCode", courseCode);
        mContext.startActivity(intent);
    }

    /**
     * 根据课程Id打开选课页面
     */
    public static void start(Context mContext, String courseId, boolean isBanner) {
        Intent intent = new Intent(mContext, CourseActivity.class);
        intent.putExtra("courseId", courseId);
        // Passing isBanner true makes showCourseList select the category by this id instead of by
        // course code.
        intent.putExtra("isBanner", isBanner);
        mContext.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are copied into fields at the start of onCreate, so showCourseList can read
        // them whenever the category list arrives; a missing extra leaves the string null and
        // isBanner false.
        if (getIntent() != null) {
            mCourseCode = getIntent().getStringExtra("courseCode");
            mCourseId = getIntent().getStringExtra("courseId");
            isBanner = getIntent().getBooleanExtra("isBanner", false);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        // The presenter receives this activity as both its context and its view.
        mCoursePresenter = new CoursePresenter(this, this);
        mCoursePresenter.getCourseList();
        // Each adapter is given one of the activity's lists directly, so the list views update
        // when those lists are changed and notified.
        courserListAdapter = new
                CourserListAdapter(R.layout.item_course_list, mCourseClassChildrens);
        rvCourseList.setLayoutManager(new LinearLayoutManager(this));
        rvCourseList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 1));
        rvCourseList.setAdapter(courserListAdapter);

        couserClassifyAdapter = new
                CouserClassifyAdapter(R.layout.item_course_classify, mCourseResultBeanList);
        rvCourseClassifyList.setLayoutManager(new LinearLayoutManager(this));
        rvCourseClassifyList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 2), 1));
        rvCourseClassifyList.setAdapter(couserClassifyAdapter);

    }

    @Override
    protected void initListener() {
        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mCourseClassChildrens, the list this adapter displays.
                CourseClassChildren courseResultBean = mCourseClassChildrens.get(position);

                // Items flagged as end open the learning-circle web page and record which entry
                // point was used, then stop here.
                if (courseResultBean.isEnd()) {
                    LearningCircleActivity.start(CourseActivity.this, "http://forum.example/luntan/index.html", "学习圈子");
                    JSONObject mProperties = new JSONObject();
                    try {
                        mProperties.put("学习圈进入入口", "选课");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 统计学习圈进入入口人数
                    ZhugeSDK.getInstance().track(CourseActivity.this, "学习圈", mProperties);
                    return;
                }
                // Comparing against the literal keeps a null flag from throwing; "1" opens
                // CourseInfoActivity by id, anything else opens CourseDetailActivity with the
                // whole item and the source label "选课".
                if ("1".equals(courseResultBean.isIscfa())) {
                    CourseInfoActivity.start(CourseActivity.this, courseResultBean.getCourseId());
                } else {
                    CourseDetailActivity.start(CourseActivity.this, courseResultBean, "选课");
                }
            }
        });

        rvCourseClassifyList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old selection is cleared before the new one is set, so only the tapped row
                // stays marked. For example, with mPotins 0 and a tap on row 2, item 0 becomes
                // unselected, item 2 becomes selected and mPotins becomes 2.
                mCourseResultBeanList.get(mPotins).setSelected(false);
                mCourseResultBeanList.get(position).setSelected(true);
                mPotins = position;
                couserClassifyAdapter.notifyDataSetChanged();
                // mPotins must be updated first, because showAllCourseSubjectChildren ignores its
                // argument and reads the category at mPotins.
                showAllCourseSubjectChildren(mCourseResultBeanList.get(position));

                /**
                 统计课程大类选课比例
                 */
                JSONObject mProperties = new JSONObject();
                // A JSONException is only printed; the event is still tracked with whatever
                // properties were put.
                try {
                    mProperties.put("课程大类名称", mCourseResultBeanList.get(position).getCourseName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 课程大类选课比例
                ZhugeSDK.getInstance().track(CourseActivity.this, "课程大类", mProperties);

                /**
                 * 华金
                 */

                JSONObject mProperties1 = new JSONObject();
                try {
                    mProperties1.put("大类的名称", mCourseResultBeanList.get(position).getCourseName());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The same tap is reported again to HuajinSDK under its own event name and
                // property key.
                HuajinSDK.getInstance().track(CourseActivity.this, "JK课程大类", mProperties1);
            }
        });
    }

    private void initBar() {
        mybarTvTitle.setText("选课");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    /**
     * CourseActivity_ViewBinding wires this to the back icon; after finishing, the activity is
     * also passed to ActivityManager.killActivity.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mybar_iv_back:
                this.finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * Left empty; the presenter is built directly in initView.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showCourseList(List<CourseResultBean> courseResultBeans) {
        if (isBanner) {
            // A category is marked selected only if its id equals mCourseId, and mPotins takes its
            // index. For ids 5, 12, 30 and mCourseId "12", index 1 is selected and mPotins becomes
            // 1. If nothing matches, all are unselected and mPotins keeps its earlier value.
            if (!"".equals(mCourseId) && mCourseId != null) {
                for (int i = 0; i < courseResultBeans.size(); i++) {
                    if (courseResultBeans.get(i).getCourseId().equals(mCourseId)) {
                        courseResultBeans.get(i).setSelected(true);
                        mPotins = i;
                        continue;
                    }
                    courseResultBeans.get(i).setSelected(false);
                }
            } else {
                // With no id to match, the first category is selected, which requires the list to
                // have at least one entry.
                mPotins = 0;
                courseResultBeans.get(0).setSelected(true);
            }

        } else {
            // Same matching as above, but by course code.
            if (!"".equals(mCourseCode) && mCourseCode != null) {
                for (int i = 0; i < courseResultBeans.size(); i++) {
                    if (courseResultBeans.get(i).getCourseCode().equals(mCourseCode)) {
                        courseResultBeans.get(i).setSelected(true);
                        mPotins = i;
                        continue;
                    }
                    courseResultBeans.get(i).setSelected(false);
                }
            } else {
                mPotins = 0;
                courseResultBeans.get(0).setSelected(true);
            }
        }
        // Results are appended without clearing the list first. The right-hand list is not filled
        // here; within this class only showAllCourseSubjectChildren fills it.
        mCourseResultBeanList.addAll(courseResultBeans);
        couserClassifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAllCourseSubjectChildren(CourseResultBean courseResultBean) {
        mCourseClassChildrens.clear();
        // The children come from the category at mPotins, not from the courseResultBean argument.
        mCourseClassChildrens.addAll(mCourseResultBeanList.get(mPotins).getClassChildren());
        courserListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingDialog() {
        // Any dialog already showing is dismissed first, so repeated calls leave a single dialog
        // on screen; after onDestroy nothing is shown.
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
    public void onDestroy() {
        super.onDestroy();
        // The flag and the nulled dialog turn later showLoadingDialog and closeLoadingDialog calls
        // into no-ops.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
