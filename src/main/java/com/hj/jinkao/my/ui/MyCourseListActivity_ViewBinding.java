/*
 * Binds the course list screen's back button, title, last-record banner, list and subject name
 * text into the activity's fields under a root view. Taps on the back button and on the banner
 * both go to the activity's onClick. unbind clears all five fields, removes both listeners, and
 * throws if it is called a second time.
 */
package com.hj.jinkao.my.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class MyCourseListActivity_ViewBinding implements Unbinder {
  private MyCourseListActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View mybarIvBackView;

  /**
   * Kept so unbind can detach the banner's listener.
   */
  private View rlLastRecordView;

  public MyCourseListActivity_ViewBinding(MyCourseListActivity target) {
    // The decor view is searched, so setContentView must have run before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseListActivity_ViewBinding(final MyCourseListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no back button; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener collapses rapid repeated taps into one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    // The banner is both stored in a field and wired to onClick, like the back button.
    view = Utils.findRequiredView(source, R.id.rl_last_record, "field 'rlLastRecord' and method 'onClick'");
    target.rlLastRecord = Utils.castView(view, R.id.rl_last_record, "field 'rlLastRecord'", RelativeLayout.class);
    rlLastRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.tvLastCourseSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_last_course_subject_name, "field 'tvLastCourseSubjectName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCourseListActivity target = this.target;
    // target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rlLastRecord = null;
    target.rvCourseList = null;
    target.tvLastCourseSubjectName = null;

    // Listeners are removed so the views no longer hold the activity through them.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    rlLastRecordView.setOnClickListener(null);
    rlLastRecordView = null;
  }
}
