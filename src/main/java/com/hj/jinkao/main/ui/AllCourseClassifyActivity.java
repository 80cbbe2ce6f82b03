/*
 * Full-screen grid of all course categories. initView creates a ClassifyPresenter, asks it for the
 * main category list and attaches a grid adapter over mClassifyBeanList. The presenter later
 * delivers entries through showClassifyList, which appends them and refreshes the grid. Tapping a
 * cell opens that category's detail screen, and the back button in the bar closes the screen.
 */
package com.hj.jinkao.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.main.adapter.ClassifyAdapter;
import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.hj.jinkao.main.contract.ClassifyContract;
import com.hj.jinkao.main.presenter.ClassifyPresenter;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AllCourseClassifyActivity extends BaseActivity implements ClassifyContract.View {

    /**
     * Filled in by the view binding; null before binding and after unbind.
     */
    GridView gvAllClassify;
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    private ClassifyAdapter classifyAdapter;
    private ClassifyPresenter mClassifyPresenter;
    private List<ClassifyResultBean.ClassifyBean> mClassifyBeanList = new ArrayList<>();

    /**
     * Starts this screen with no extras.
     */
    public static void star(Context context) {
        Intent intent = new Intent(context, AllCourseClassifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course_classify);
        // initView dereferences the bound views, so they must be bound before it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mClassifyPresenter = new ClassifyPresenter(this, this);
        mClassifyPresenter.getMainClassifyList();
        // The adapter is built over mClassifyBeanList, the list that showClassifyList appends to.
        classifyAdapter = new ClassifyAdapter(this, mClassifyBeanList);
        gvAllClassify.setAdapter(classifyAdapter);
        initBar();
    }

    private void initBar() {
        mybarTvTitle.setText(R.string.all_recommend);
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

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mClassifyBeanList, the list the adapter was built over.
        ToastUtils.showShort(this, mClassifyBeanList.get(position).getCourseName());
        ClassifyDetailActivity.start(this, mClassifyBeanList.get(position));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }


    @Override
    public void showClassifyList(List<ClassifyResultBean.ClassifyBean> classifyBeanList) {
        // Appends rather than replaces, so a second delivery adds its entries after the first.
        mClassifyBeanList.addAll(classifyBeanList);
        classifyAdapter.notifyDataSetChanged();
    }


    @Override
    public void setPresenter(Object presenter) {
        // Any presenter other than a ClassifyPresenter makes this cast throw ClassCastException.
        mClassifyPresenter = (ClassifyPresenter) presenter;
    }
}
