/*
 * Lets the user pick the current CFA class from a list of courses grouped under header rows.
 * ChangeCoursePresenter loads the courses and calls back showCourseClass, which flattens them into
 * section rows. Tapping a class row marks it selected, and the title bar's right button asks the
 * presenter to save that choice. The back key is swallowed and the left button does nothing, so
 * the screen closes only in saveLastcfaCourseSuccess, which posts RefreshMyCfa with the chosen
 * course id.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.cfa.adapter.ChangeCourseClassAdapter;
import com.hj.jinkao.cfa.bean.ChangeCourseBean;
import com.hj.jinkao.cfa.bean.ChangeCourseSection;
import com.hj.jinkao.cfa.contract.ChangeCourseContract;
import com.hj.jinkao.cfa.event.RefreshMyCfa;
import com.hj.jinkao.cfa.presenter.ChangeCoursePresenter;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeCourseActivity extends BaseActivity implements ChangeCourseContract.View {

    MytitleBar mybar;
    RecyclerView rvCourseList;

    private ChangeCoursePresenter changeCoursePresenter;
    /**
     * Starts as the class the server flags with hasselect "1" and changes with each tap. It is the
     * id that gets saved and broadcast; it stays null if nothing is flagged and nothing is tapped.
     */
    private String selectCourseId;

    /**
     * The adapter holds this same list, so rows appended in showCourseClass appear after
     * notifyDataSetChanged.
     */
    private List<ChangeCourseSection> changeCourseSections = new ArrayList<>();
    private ChangeCourseClassAdapter changeCourseClassAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeCourseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chage_course);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the press and release of the back key are consumed, so the system never sees them
        // and the screen cannot be left with back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //返回键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        changeCoursePresenter = new ChangeCoursePresenter(this, this);
        // The load starts before the adapter exists, and showCourseClass calls the adapter when
        // the result arrives.
        changeCoursePresenter.getSwitchCfaCourse();

        changeCourseClassAdapter = new ChangeCourseClassAdapter(R.layout.item_change_course_class,
                R.layout.item_change_course_head, changeCourseSections);
        rvCourseList.setLayoutManager(new LinearLayoutManager(this));
        rvCourseList.setAdapter(changeCourseClassAdapter);
    }

    @Override
    protected void initListener() {

        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Header rows carry no course and ignore taps.
                if (!changeCourseSections.get(position).isHeader) {
                    selectCourseId = changeCourseSections.get(position).t.getCourseId();
                    changeCourseSections.get(position).t.setHasselect("1");

                    for (int i = 0; i < changeCourseSections.size(); i++
                            ) {
                        if (!changeCourseSections.get(i).isHeader) {
                            // Every other class row is cleared to "0". Rows sharing the tapped
                            // course id keep their flag, so one id repeated under two courses
                            // shows as selected in both.
                            if (!changeCourseSections.get(i).t.getCourseId().equals(selectCourseId)) {
                                changeCourseSections.get(i).t.setHasselect("0");
                            }
                        }
                    }
                    changeCourseClassAdapter.notifyDataSetChanged();

                }
            }
        });


        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {


            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }


            @Override
            public void onRightClick(View view) {
                changeCoursePresenter.saveLastcfaCourse(selectCourseId);
            }
        });

    }


    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showCourseClass(List<ChangeCourseBean> courseClassList) {
        // Stays 0, the top of the list, when no class is flagged as selected.
        int selectIndex = 0;
        if (courseClassList != null) {

            // Counts the rows added so far, so it is the adapter position of the next row. For
            // example, course A with two classes, then course B whose only class is flagged: rows
            // A at 0, A1 at 1, A2 at 2, B at 3, B1 at 4, so selectIndex is 4.
            int sizeTempIndex = 0;
            for (int i = 0; i < courseClassList.size(); i++) {
                ChangeCourseBean changeCourseBean = courseClassList.get(i);
                if (changeCourseBean != null) {
                    changeCourseSections.add(new ChangeCourseSection(true, changeCourseBean.getCourseName()));
                    sizeTempIndex++;
                    if (changeCourseBean.getBanjis() != null) {
                        for (int i1 = 0; i1 < changeCourseBean.getBanjis().size(); i1++) {
                            ChangeCourseBean.BanjisBean banjiBean = changeCourseBean.getBanjis().get(i1);
                            // If several classes are flagged, the last one wins for both the id
                            // and the scroll position.
                            if ("1".equals(banjiBean.getHasselect())) {
                                selectCourseId = banjiBean.getCourseId();
                                selectIndex = sizeTempIndex;
                            }
                            ChangeCourseSection changeCourseSection = new ChangeCourseSection(banjiBean);
                            // Only the last class under each course is marked as the end of its
                            // group.
                            if (i1 == (changeCourseBean.getBanjis().size() - 1)) {
                                changeCourseSection.t.setEnd(true);
                            }

                            changeCourseSections.add(changeCourseSection);
                            sizeTempIndex++;
                        }

                    }
                }
            }
        }

        changeCourseClassAdapter.notifyDataSetChanged();
        rvCourseList.scrollToPosition(selectIndex);
    }

    @Override
    public void saveLastcfaCourseSuccess() {

        // Subscribers get the saved course id before this screen closes.
        EventBus.getDefault().post(new RefreshMyCfa(selectCourseId));
        finish();
        ActivityManager.getInstance().killActivity(ChangeCourseActivity.this);
    }

    @Override
    public void setPresenter(Object presenter) {

    }


}
