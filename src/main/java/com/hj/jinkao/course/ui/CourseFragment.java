/*
 * Lists course categories in one RecyclerView and the courses of the chosen category in another,
 * and opens CourseDetailActivity for a tapped course. CoursePresenter loads the data and calls
 * back through the CourseContact.View methods here. Each adapter is built over a list field that
 * is later changed in place, so lists and adapters stay the same objects for the fragment's life.
 * mPotins records which category is selected so the next tap can clear it.
 */
package com.hj.jinkao.course.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.course.adapter.CourserListAdapter;
import com.hj.jinkao.course.adapter.CouserClassifyAdapter;
import com.hj.jinkao.course.bean.CourseClassChildren;
import com.hj.jinkao.course.bean.CourseResultBean;
import com.hj.jinkao.course.contract.CourseContact;
import com.hj.jinkao.course.persenter.CoursePresenter;
import com.hj.jinkao.main.bean.LiveRadioBean;
import com.hj.jinkao.utils.SpaceItemDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment implements CourseContact.View {

    RecyclerView rvCourseList;
    RecyclerView rvCourseClassifyList;

    private Dialog loadingDialog;


    private String mLiveClassify = "afp";
    private List<LiveRadioBean> liveRadioBeanList = new ArrayList<>();

    private CoursePresenter mCoursePresenter;

    private CouserClassifyAdapter couserClassifyAdapter;

    private CourserListAdapter courserListAdapter;

    /**
     * Index of the selected category. It starts at 0 to match showCourseList, which selects the
     * first entry.
     */
    private int mPotins = 0;

    /**
     * Backing list of the course adapter; click positions index into it directly.
     */
    private List<CourseClassChildren> mCourseClassChildrens = new ArrayList<CourseClassChildren>();

    /**
     * Backing list of the category adapter, whose items carry the selected flag.
     */
    private List<CourseResultBean> mCourseResultBeanList = new ArrayList<CourseResultBean>();

    private boolean mIsDestroyed = false;

    public CourseFragment() {
        // Required empty public constructor
    }


    public static CourseFragment newInstance() {
        CourseFragment fragment = new CourseFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        return view;

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The dialog is created before the request starts, so it exists if the presenter asks for
        // it to be shown.
        loadingDialog = LoadingDialog.createLoadingDialog(mActivity,"数据加载中...");
        mCoursePresenter = new CoursePresenter(mActivity, this);
        mCoursePresenter.getCourseList();
        //创建并设置Adapter
        courserListAdapter = new CourserListAdapter(R.layout.item_course_list, mCourseClassChildrens);

        rvCourseList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Courses get 5dp of vertical spacing; categories below get 2dp.
        rvCourseList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 5), LinearLayoutManager.VERTICAL));
        rvCourseList.setAdapter(courserListAdapter);

        couserClassifyAdapter = new CouserClassifyAdapter(R.layout.item_course_classify, mCourseResultBeanList);
        rvCourseClassifyList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCourseClassifyList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 2), LinearLayoutManager.VERTICAL));
        rvCourseClassifyList.setAdapter(couserClassifyAdapter);
    }

    @Override
    protected void initListener() {

        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int p) {
                // Position p matches the list index because the adapter shows
                // mCourseClassChildrens as is.
                CourseClassChildren courseClassChildren = mCourseClassChildrens.get(p);
                CourseDetailActivity.start(mActivity, courseClassChildren);

            }
        });
        rvCourseClassifyList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int p) {

                // Clears the old selection before setting the new one. For example, tapping item 2
                // while item 0 is selected sets 0 false, sets 2 true and mPotins to 2, then
                // redraws and swaps in that category's courses.
                mCourseResultBeanList.get(mPotins).setSelected(false);
                mCourseResultBeanList.get(p).setSelected(true);
                mPotins = p;
                couserClassifyAdapter.notifyDataSetChanged();
                showAllCourseSubjectChildren(mCourseResultBeanList.get(p));

            }
        });
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(mActivity, message);
    }

    @Override
    public void showCourseList(List<CourseResultBean> courseResultBeanList) {

        // Marks only the first category selected, matching the initial mPotins of 0; an empty list
        // leaves nothing selected.
        for (int i = 0; i < courseResultBeanList.size(); i++) {
            if (i == 0) {
                courseResultBeanList.get(i).setSelected(true);
            } else {
                courseResultBeanList.get(i).setSelected(false);
            }
        }
        // Appends rather than replaces, so a second call adds its categories after those already
        // shown.
        mCourseResultBeanList.addAll(courseResultBeanList);
        couserClassifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAllCourseSubjectChildren(CourseResultBean courseResultBean) {

        // Clears and refills the same list object the adapter holds, rather than assigning a new
        // one, so notifyDataSetChanged shows the new courses.
        mCourseClassChildrens.clear();
        mCourseClassChildrens.addAll(courseResultBean.getClassChildren());

        courserListAdapter.notifyDataSetChanged();

    }

    /**
     * Closes first so shows never stack; does nothing once the fragment is destroyed, or before
     * initView has created the dialog.
     */
    @Override
    public void showLoadingDialog() {
        closeLoadingDialog();

        if (mIsDestroyed) {
            return;
        }
        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {

        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * After this, showLoadingDialog returns early and the dialog reference is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
