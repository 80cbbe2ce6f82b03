/*
 * Home-page section that shows the course categories twice from one list, as a horizontal
 * RecyclerView strip and as a grid. initView creates the presenter, requests the main category
 * list and builds both adapters over mClassifyBeanList. showClassifyList later appends the
 * results, records the count, sizes the grid to fit all rows and refreshes both adapters. A tap on
 * the strip opens the course screen and reports two analytics events. A tap in the grid opens the
 * category detail, or the full category screen for the last cell of a list longer than eight.
 */
package com.hj.jinkao.main.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.course.ui.CourseActivity;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.main.adapter.ClassAdapter;
import com.hj.jinkao.main.adapter.ClassifyAdapter;
import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.hj.jinkao.main.contract.ClassifyContract;
import com.hj.jinkao.main.presenter.ClassifyPresenter;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyFragment extends BaseFragment implements ClassifyContract.View {

    GridView gvClassify;
    TextView tvCountDownHome;
    RecyclerView rvClass;
    private ClassifyPresenter mClassifyPresenter;
    private ClassAdapter classAdapter;
    private ClassifyAdapter classifyAdapter;
    private List<ClassifyResultBean.ClassifyBean> mClassifyBeanList = new ArrayList<>();
    /**
     * Entry count set by showClassifyList; onItemClick uses it to decide whether the last cell
     * opens the full list.
     */
    private int mTotal;


    public static ClassifyFragment newInstance() {
        ClassifyFragment fragment = new ClassifyFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_classify, container, false);
    }

    @Override
    protected void initView() {
        mClassifyPresenter = new ClassifyPresenter(mActivity, this);
        mClassifyPresenter.getMainClassifyList();
        // Both adapters are built over mClassifyBeanList, so one showClassifyList call feeds both
        // the strip and the grid.
        classAdapter = new ClassAdapter(R.layout.item_classify, mClassifyBeanList);
        rvClass.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));//水平方向的RecyclerView
        rvClass.setAdapter(classAdapter);
        classifyAdapter = new ClassifyAdapter(mActivity, mClassifyBeanList);
        gvClassify.setAdapter(classifyAdapter);
    }

    @Override
    protected void initListener() {
        rvClass.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mClassifyBeanList, the list the strip's adapter was built over.
                CourseActivity.start(mActivity, mClassifyBeanList.get(position).getCourseCode());//点击课程大类跳转对应的大类详情界面

                JSONObject properties = new JSONObject();
                // If put fails, the stack trace is printed and the event is still tracked, just
                // without the property.
                try {
                    properties.put("课程大类名称", mClassifyBeanList.get(position).getCourseName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "课程大类", properties);

                // The same click is also reported through HuajinSDK, under its own event name and
                // property key.
                JSONObject jkProperties = new JSONObject();
                try {
                    jkProperties.put("大类的名称", mClassifyBeanList.get(position).getCourseName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(mActivity, "JK课程大类", jkProperties);
            }
        });
    }

    @Override
    protected void findView() {

    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Example: with 10 entries, a tap on position 9 opens AllCourseClassifyActivity. With 8
        // entries, position 7 opens its own detail, because mTotal must exceed 8.
        if (position == mClassifyBeanList.size() - 1 && mTotal > 8) {
            AllCourseClassifyActivity.star(mActivity);
        } else {
            ClassifyDetailActivity.start(mActivity, mClassifyBeanList.get(position));
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(mActivity, msg);
    }


    @Override
    public void showClassifyList(List<ClassifyResultBean.ClassifyBean> classifyBeanList) {
        mClassifyBeanList.addAll(classifyBeanList);
        // Because the list is appended to, this counts every entry delivered so far. It feeds the
        // grid height below: 9 entries give (9 + 3) / 4 = 3 rows, 8 give 2, and an empty list
        // gives height 0.
        mTotal = mClassifyBeanList.size();
        // Inside the home's scroll view a grid measures one row, so it takes the height of its
        // rows: four 96dp cells (item_classify) a row.
        gvClassify.getLayoutParams().height = (mTotal + 3) / 4 * DisplayUtil.dip2px(mActivity, 96);
        // Both views are built over the same list, so both adapters are refreshed.
        classAdapter.notifyDataSetChanged();
        classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any presenter other than a ClassifyPresenter makes this cast throw ClassCastException.
        mClassifyPresenter = (ClassifyPresenter) presenter;
    }
}
