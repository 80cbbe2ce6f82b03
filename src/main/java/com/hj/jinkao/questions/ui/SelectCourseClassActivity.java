/*
 * Lists courses, each as a header row followed by its selectable classes, and hands the class the
 * user picks to listeners by posting a QuestionsIndexMessageEvent. start passes the current course
 * code as an intent extra, and onCreate reads it back. initView attaches an adapter to the shared
 * courseClassSections list and then requests all courses, with this activity as the callback. The
 * callbacks show the loading dialog in onBefore, fill that same list and mark the class matching
 * the current code in onSuccess, and dismiss the dialog in onAfter. Tapping a row or the menu text
 * posts the current code and closes the page; the back arrow closes it without posting.
 */
package com.hj.jinkao.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.adapter.QuestionExamAdapter;
import com.hj.jinkao.questions.bean.CourseClassRequestResultBean;
import com.hj.jinkao.questions.bean.CourseClassResultBean;
import com.hj.jinkao.questions.bean.CourseClassSection;
import com.hj.jinkao.questions.bean.QuestionsIndexMessageEvent;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @类描述：选择课程页面
 */
public class SelectCourseClassActivity extends BaseActivity implements MyStringCallback {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.rv_exam_list)
    RecyclerView rvExamList;

    /**
     * Set in onDestroy, so a network callback arriving after destruction does not try to show the
     * dialog.
     */
    private boolean mIsDestroyed = false;
    private QuestionExamAdapter questionExamAdapter;
    /**
     * Flat list of header and class rows. The adapter is built on this same instance, so filling
     * it in onSuccess and calling notifyDataSetChanged is enough to refresh the screen.
     */
    private List<CourseClassSection> courseClassSections = new ArrayList<>();
    /**
     * Code of the selected class. It starts as the passed-in extra and is replaced by the tapped
     * class's code; it is the value posted when the page closes.
     */
    private String mCourseCode = "";
    private Dialog loadingDialog;

    public static void start(Context context, String courseCode) {
        Intent intent = new Intent(context, SelectCourseClassActivity.class);
        // The key must match the one read back in onCreate.
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_course_class);
        if (getIntent() != null) {
            // If the extra is absent this becomes null, and then no class is preselected in
            // onSuccess, because equals with a null argument returns false.
            mCourseCode = getIntent().getStringExtra("courseCode");
        }
    }

    /**
     * 初始化控件
     */
    @Override
    protected void findView() {
        initBar();
    }

    /**
     * 初始化标题栏
     */
    private void initBar() {
        mybarTvTitle.setText("切换课程");
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("完成");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));
    }

    /**
     * 初始化一些数据
     */
    @Override
    protected void initView() {
        questionExamAdapter = new QuestionExamAdapter(R.layout.item_course_class, R.layout.item_course_class_head, courseClassSections);
        rvExamList.setLayoutManager(new LinearLayoutManager(this));
        rvExamList.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
        rvExamList.setAdapter(questionExamAdapter);
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        // Sent only after the adapter is attached, with this activity receiving the request's
        // callbacks.
        NetworkRequestAPI.getAllCourseClass(this, this);
    }

    /**
     * 初始化一些事件
     */
    @Override
    protected void initListener() {
        rvExamList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter displays, so header rows arrive here
                // too.
                CourseClassSection selectCourseClassSection = courseClassSections.get(position);
                // Clearing every class row before setting the tapped one keeps at most one class
                // selected. A tapped header changes nothing but still reaches the refresh and the
                // delayed close below, which posts the code selected before the tap.
                if (!selectCourseClassSection.isHeader) {
                    for (CourseClassSection courseClassSection : courseClassSections) {
                        if (!courseClassSection.isHeader) {
                            CourseClassResultBean.ClassChildrenBean classChildrenBean = courseClassSection.t;
                            classChildrenBean.setSelect(false);
                        }
                    }
                    selectCourseClassSection.t.setSelect(true);
                    mCourseCode = selectCourseClassSection.t.getCourseCode();
                }
                questionExamAdapter.notifyDataSetChanged();
                // The 200 ms delay gives the refreshed list time to show the new selection before
                // the page posts the code and closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new QuestionsIndexMessageEvent(mCourseCode));
                        finish();
                        ActivityManager.getInstance().killActivity(SelectCourseClassActivity.this);
                    }
                }, 200);

            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_tv_menu:    //完成
                // Posts whatever code is selected at this moment, which is still the passed-in one
                // if nothing was tapped.
                EventBus.getDefault().post(new QuestionsIndexMessageEvent(mCourseCode));
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_iv_back:    //返回
                // Back closes without posting, so listeners keep their previous course.
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    /**
     * 展示Loading Dialog
     */
    public void showLoadingDialog() {
        // Dismissing first avoids showing the dialog again while it is already visible. The dialog
        // is null after onDestroy, and the null check covers that case.
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }
        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭Loading Dialog
     */
    public void closeLoadingDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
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
        mIsDestroyed = true;
        // Dismisses before dropping the reference, so a visible dialog is not left attached to the
        // finished window.
        closeLoadingDialog();
        loadingDialog = null;
    }

    /**
     * 网络请求的回调接口
     */
    @Override
    public void onBefore(int requestCode) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String st) {
        switch (requestCode) {
            case 1029:   //获取所有课程数据
                CourseClassRequestResultBean courseClassRequestResultBean = JsonUtils.GsonToBean(st, CourseClassRequestResultBean.class);
                if (null != courseClassRequestResultBean) {
                    String message = courseClassRequestResultBean.getMessage();
                    String stateCode = courseClassRequestResultBean.getStateCode();
                    // The state code is resolved through StateCodeUitls. A result of success fills
                    // the list, a result of 9 opens the dialog from CreateLoginOutDialog with the
                    // server message, and anything else shows the message as a toast. On the
                    // non-success path the lookup runs a second time.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this))) {
                        if (null != courseClassRequestResultBean.getResult()) {
                            for (int a = 0; a < courseClassRequestResultBean.getResult().size(); a++) {
                                CourseClassResultBean courseClassResultBean = courseClassRequestResultBean.getResult().get(a);
                                if (null != courseClassResultBean) {
                                    // Each course adds one header row and then one row per class.
                                    // For example, a reply with two courses holding three and one
                                    // classes yields six rows in the order header, class, class,
                                    // class, header, class.
                                    CourseClassSection courseClassSection = new CourseClassSection(true, courseClassResultBean.getCourseName(), courseClassResultBean.getCourseImg());
                                    // Rows are appended, not replaced, so each successful reply
                                    // adds its courses after any rows already in the list.
                                    courseClassSections.add(courseClassSection);
                                    if (null != courseClassResultBean.getClassChildren()) {
                                        for (int b = 0; b < courseClassResultBean.getClassChildren().size(); b++) {
                                            CourseClassResultBean.ClassChildrenBean classChildrenBean = courseClassResultBean.getClassChildren().get(b);
                                            // Marks the class whose code matches the current
                                            // selection, so the list opens with that class
                                            // checked.
                                            if (classChildrenBean.getCourseCode().equals(mCourseCode)) {
                                                classChildrenBean.setSelect(true);
                                            }
                                            CourseClassSection classSection = new CourseClassSection(classChildrenBean);
                                            courseClassSections.add(classSection);
                                        }
                                    }
                                }
                            }
                        }
                        questionExamAdapter.notifyDataSetChanged();
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this))) {
                        CommonDialogUtils.CreateLoginOutDialog(this, message);
                    } else {
                        ToastUtils.showShort(this, message);
                    }
                } else {
                    // Reached when the response body could not be turned into a result bean.
                    ToastUtils.showShort(this, "解析错误，请重试");
                }
                break;

        }
    }

    @Override
    public void onError(int requestCode, String errorInfo) {
        // Only shows a toast; the list is left as it was.
        ToastUtils.showShort(this, errorInfo);
    }

    @Override
    public void onAfter(int requestCode) {
        closeLoadingDialog();
    }
}
