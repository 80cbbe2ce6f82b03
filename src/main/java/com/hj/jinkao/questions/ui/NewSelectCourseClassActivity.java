/*
 * Lists the user's course classes grouped under headers, marks the one matching the incoming
 * course code and lets the user pick another. initView builds the sectioned list adapter over a
 * shared list and starts a network request with this activity as the callback. onSuccess appends a
 * header and its child rows to that list for each big class, then scrolls to the selected child. A
 * tap on a child row moves the selection and broadcasts the chosen code on EventBus right away, so
 * the OK button only has to close the screen.
 */
package com.hj.jinkao.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.adapter.NewSelectCourseClassAdapter;
import com.hj.jinkao.questions.bean.CourseClassRequestResultBean;
import com.hj.jinkao.questions.bean.CourseClassResultBean;
import com.hj.jinkao.questions.bean.CourseClassSection;
import com.hj.jinkao.questions.bean.QuestionsIndexMessageEvent;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewSelectCourseClassActivity extends BaseActivity implements MyStringCallback {
  /**
   * Holds the code of the selected course class, taken first from the launch intent and then
   * replaced on each child tap.
   */
  private String mCourseCode = "";
  /**
   * Flat list shared with the adapter: header sections and child sections mixed in display order,
   * so a list position indexes straight into it.
   */
  private List<CourseClassSection> courseClassSections = new ArrayList<>();
  private NewSelectCourseClassAdapter newSelectCourseClassAdapter;
  /**
   * rvExamList and tvOk are assigned by NewSelectCourseClassActivity_ViewBinding, and initView and
   * initListener use them without null checks.
   */
  RecyclerView rvExamList;
  TextView tvOk;

  /**
   * The code passed here is matched against each child's course code when the list loads, which
   * decides the initial selection and the scroll position.
   */
  public static void start(Context context, String courseCode) {
    Intent intent = new Intent(context, NewSelectCourseClassActivity.class);
    intent.putExtra("courseCode", courseCode);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the intent has no courseCode extra, getStringExtra returns null and mCourseCode is
    // overwritten with that null.
    if (getIntent() != null) {
      mCourseCode = getIntent().getStringExtra("courseCode");
    }
    setContentView(R.layout.activity_new_select_course_class);
  }

  @Override
  protected void findView() {
  }

  @Override
  protected void initView() {
    newSelectCourseClassAdapter = new NewSelectCourseClassAdapter(R.layout.item_course_class_new
        , R.layout.item_course_class_head, courseClassSections);
    rvExamList.setLayoutManager(new LinearLayoutManager(this));
    rvExamList.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
    rvExamList.setAdapter(newSelectCourseClassAdapter);
    initLoadingDialog("数据加载中...");
    // The request reports back through onBefore, onSuccess or onError, and onAfter of this
    // activity.
    NetworkRequestAPI.getMyCourseClass(this, this);
  }

  @Override
  protected void initListener() {
    // Because headers and children share one list, the adapter position maps to the same element
    // in courseClassSections.
    rvExamList.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseClassSection courseClassSection = courseClassSections.get(position);
        // Only child rows change the selection. All children are cleared first so that exactly one
        // stays selected.
        if (!courseClassSection.isHeader) {
          for (CourseClassSection cls : courseClassSections) {
            if (!cls.isHeader) {
              cls.t.setSelect(false);
            }
          }
          courseClassSection.t.setSelect(true);
          mCourseCode = courseClassSection.t.getCourseCode();
        }
        // This refresh and the event below run for header taps too; in that case the event repeats
        // the current code unchanged.
        newSelectCourseClassAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new QuestionsIndexMessageEvent(mCourseCode));
      }
    });
    tvOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // killActivity is called after finish on the same instance.
        finish();
        ActivityManager.getInstance().killActivity(NewSelectCourseClassActivity.this);
      }
    });
  }

  /**
   * Returning true for the back key consumes it without calling super, so back never closes this
   * screen and only the OK button does. Other keys return false without reaching super.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Swallow the back key; other keys are reported as unhandled
    return keyCode == KeyEvent.KEYCODE_BACK;
  }


  @Override
  public void onBefore(int id) {
    showLoading();
  }

  @Override
  public void onSuccess(int id, String result) {
    // Only responses with request id 1145 are handled; any other id is ignored.
    if (id == 1145) {
      CourseClassRequestResultBean courseClassRequestResultBean = JsonUtils.GsonToBean(result,
          CourseClassRequestResultBean.class);
      if (courseClassRequestResultBean != null) {
        String data_message = courseClassRequestResultBean.getMessage();
        String stateCode = courseClassRequestResultBean.getStateCode();
        String judgeInfo = StateCodeUitls.getEorrInfoByStateCode(id, stateCode, this);
        if ("success".equals(judgeInfo)) {
          // curPosition tracks the index the next section will take in the list. Example: a big
          // class with two children, then a second big class whose one child matches. That gives
          // header 0, children 1 and 2, header 3 and child 4, so defautPosition becomes 4. If no
          // child matches it stays 0, and if several match the last one wins.
          int defautPosition = 0;
          int curPosition = 0;
          if (courseClassRequestResultBean.getBigClass() != null) {
            for (int i = 0; i < courseClassRequestResultBean.getBigClass().size(); i++) {
              CourseClassResultBean courseClassResultBean = courseClassRequestResultBean.getBigClass().get(i);
              if (courseClassResultBean != null) {
                CourseClassSection courseClassSection = new CourseClassSection(true, courseClassResultBean.getCourseName(), courseClassResultBean.getCourseImg());
                courseClassSections.add(courseClassSection);
                curPosition++;
                if (courseClassResultBean.getClassChildren() != null) {
                  for (int j = 0; j < courseClassResultBean.getClassChildren().size(); j++) {
                    CourseClassResultBean.ClassChildrenBean classChildren = courseClassResultBean.getClassChildren().get(j);
                    // Each child is given its parent's color and name here, since the child rows
                    // are shown without a link back to their header.
                    classChildren.setColor(courseClassResultBean.getColor());
                    classChildren.setBigClass(courseClassResultBean.getCourseName());
                    if (classChildren.getCourseCode().equals(mCourseCode)) {
                      defautPosition = curPosition;
                      classChildren.setSelect(true);
                    }
                    CourseClassSection cls_sec = new CourseClassSection(classChildren);
                    courseClassSections.add(cls_sec);
                    curPosition++;
                  }
                }
              }
            }
          }
          newSelectCourseClassAdapter.notifyDataSetChanged();
          rvExamList.scrollToPosition(defautPosition);
        } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, this))) {
          CommonDialogUtils.CreateLoginOutDialog(this, data_message);
        } else {
          ToastUtils.showShort(this, data_message);
        }
      } else {
        // A null bean means the JSON could not be parsed, and a fixed retry message is shown.
        ToastUtils.showShort(this, "解析错误，请重试");
      }
    }
  }

  @Override
  public void onError(int id, String message) {
    showToast(message);
  }

  @Override
  public void onAfter(int id) {
    // onAfter pairs with onBefore and closes the loading dialog in every outcome.
    closeLoading();
  }

}
