/*
 * Shows live-course entries in a RecyclerView, configured by a list type, a column count and a
 * course id. newInstance packs these into the argument Bundle and onCreate reads them back into
 * fields. initView then requests the subjects for that course id with this fragment as the
 * callback, and fills liveRadioBeanList with four fixed entries. For any type other than
 * TYPE_VALUE_LinearLayout it sets up a grid adapter over that list. Replies come back through the
 * MyStringCallback methods, where onSuccess only logs the response.
 */
package com.hj.jinkao.main.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hj.jinkao.R;
import com.hj.jinkao.main.adapter.CourseAdapter;
import com.hj.jinkao.main.bean.LiveRadioBean;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.utils.SpaceItemDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课列表Fragment
 */
public class CourseListFragment extends BaseFragment implements MyStringCallback {

    /**
     * Bundle keys shared by newInstance and onCreate. The course id uses the literal "courseId"
     * instead of a constant, so both places must spell it the same way.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_NUMCOLUMNS = "numColumns";
    private String mType;
    private int mNumColumns;
    /**
     * These stay null or 0 when the fragment is created without arguments.
     */
    private String mCourseID;
    /**
     * 直播线列表样式
     */
    public final static String TYPE_VALUE_LinearLayout = "1";
    /**
     * 直播网格列表样式
     */
    public final static String TYPE_VALUE_Grid = "2";
    /**
     * Assigned by CourseListFragment_ViewBinding. It is null until that binding has run against
     * the inflated layout.
     */
    RecyclerView rvCourse;
    private CourseAdapter courseAdapter;
    /**
     * The same list instance is handed to CourseAdapter, so adding to it changes what the adapter
     * shows.
     */
    private List<LiveRadioBean> liveRadioBeanList = new ArrayList<>();

    public CourseListFragment() {
    }

    public static CourseListFragment newInstance(String type, int numColumns, String courseId) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putInt(ARG_NUMCOLUMNS, numColumns);
        args.putString("courseId", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType stays null, and initView's mType.equals would then throw, so the
        // fragment needs newInstance with a non-null type.
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_TYPE);
            mNumColumns = getArguments().getInt(ARG_NUMCOLUMNS);
            mCourseID = getArguments().getString("courseId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_list, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Issued before the list is built, and its reply does not feed liveRadioBeanList:
        // onSuccess only logs it.
        NetworkRequestAPI.getCourseSubjectByCourseId(mActivity, mCourseID, CourseListFragment.this);
        //TODO添加数据源
        liveRadioBeanList.add(new LiveRadioBean("1课程名称课程名称课程名称课程名称课程名称课程名称","免费","http://img2.3lian.com/2014/f2/37/d/39.jpg","03-01 13:30","正在直播"));
        liveRadioBeanList.add(new LiveRadioBean("2课程名称课程名称课程名称课程名称课程名称课程名称","免费","http://img2.3lian.com/2014/f2/37/d/39.jpg","03-01 13:30","正在直播"));
        liveRadioBeanList.add(new LiveRadioBean("3课程名称课程名称课程名称课程名称课程名称课程名称","免费","http://img2.3lian.com/2014/f2/37/d/39.jpg","03-01 13:30","正在直播"));
        liveRadioBeanList.add(new LiveRadioBean("4课程名称课程名称课程名称课程名称课程名称课程名称","免费","http://img2.3lian.com/2014/f2/37/d/39.jpg","03-01 13:30","正在直播"));
        //实例化
        if (!mType.equals(TYPE_VALUE_LinearLayout)) {
            courseAdapter = new CourseAdapter(R.layout.item_course_grid, liveRadioBeanList);
            // Forces at least two columns. For example, 0 or 1 becomes 2, while 3 stays 3.
            if (mNumColumns <= 1) {
                mNumColumns = 2;
            }
            rvCourse.setLayoutManager(new GridLayoutManager(mActivity, mNumColumns));
            // The 5 dp spacing is turned into pixels for the current screen density before it is
            // passed to SpaceItemDecoration.
            rvCourse.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 5), 2));
            rvCourse.setAdapter(courseAdapter);
        }
    }

    @Override
    public void onBefore(int requestCode) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // The raw response text is logged and nothing else is done with it.
        LogUtils.e(response);
    }

    @Override
    public void onAfter(int requestCode) {

    }

    @Override
    public void onError(int requestCode, String message) {

    }

}
