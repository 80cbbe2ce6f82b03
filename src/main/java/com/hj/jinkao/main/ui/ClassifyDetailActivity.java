/*
 * Shows the detail screen for one course category. start() packs the category as a serializable
 * extra, and onCreate reads it back under the same key. initView then titles the bar with the
 * category's short name and places a recommendation list fragment for its course code in the
 * consult container. The back button finishes the screen.
 */
package com.hj.jinkao.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

public class ClassifyDetailActivity extends BaseActivity {


    public final static String CLASSIFY = "classify";
    /**
     * Filled in by the view binding; null before binding and after unbind.
     */
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    FrameLayout flCousultList;
    FrameLayout flCourseList;
    private ClassifyResultBean.ClassifyBean mClassify;
    private RecommendListFragment recommendListFragment;
    private CourseListFragment courseListFragment;

    /**
     * Passes the category as a Serializable extra, so ClassifyBean must stay serializable.
     */
    public static void start(Context context, ClassifyResultBean.ClassifyBean classify) {
        Intent intent = new Intent(context, ClassifyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("classifyBean", classify);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // The key "classifyBean" must match the one start() uses; a missing extra leaves
            // mClassify null.
            mClassify = (ClassifyResultBean.ClassifyBean) getIntent().getSerializableExtra("classifyBean");
        }
        setContentView(R.layout.activity_classify_detail);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        addRecommendFragment();
    }

    private void initBar() {
        String title = "";
        // With no category, the bar falls back to a fixed title.
        if (mClassify != null) {
            title = mClassify.getCourseShortName();
        } else {
            title = "考试咨询";
        }

        mybarTvTitle.setText(title);
        mybarIvBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initListener() {

    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                // Besides finishing, this also removes the activity from the shared
                // ActivityManager registry.
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    /**
     * 添加课程fragment
     */
    private void addCourseListFragment() {
        double height = ((int) (ScreenUtils.getGridImgWidht(this, 5, 40, 2) * 0.63)) + 35;
        int totalHeight = (int) height * 2;//图片高度+标题高度
        //设置高度
        LinearLayout.LayoutParams courseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, totalHeight));
        flCourseList.setLayoutParams(courseParams);

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (courseListFragment == null) {
            courseListFragment = CourseListFragment.newInstance("2", 2, mClassify.getId() + "");
            fragmentManager.beginTransaction().add(R.id.fl_course_list, courseListFragment).commit();
        } else {
            fragmentManager.beginTransaction().show(courseListFragment).commit();
        }
    }

    /**
     * 添加咨询fragment
     */
    private void addRecommendFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (recommendListFragment == null) {
            // Looks for a fragment already in the container first, so a fragment restored there by
            // the FragmentManager is reused instead of a second copy being added.
            recommendListFragment = (RecommendListFragment) fragmentManager.findFragmentById(R.id.fl_cousult_list);
        }
        if (recommendListFragment == null) {
            // Reads the course code from mClassify, so the screen must be started with a category
            // extra.
            recommendListFragment = RecommendListFragment.newInstance("1", 0, mClassify.getCourseCode());
            fragmentManager.beginTransaction().add(R.id.fl_cousult_list, recommendListFragment).commit();
        } else {
            // An existing fragment is only shown again, not re-added.
            fragmentManager.beginTransaction().show(recommendListFragment).commit();
        }
    }
}
