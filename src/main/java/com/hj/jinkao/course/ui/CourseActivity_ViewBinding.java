/*
 * Finds the course screen's back icon, title text and both RecyclerViews in a view tree and stores
 * them in the activity's fields. Clicks on the back icon are routed to CourseActivity.onClick.
 * unbind clears the fields and removes that click listener.
 */
package com.hj.jinkao.course.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View mybarIvBackView;

  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is found once and then cast, because the same view also receives the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvCourseClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_course_classify_list, "field 'rvCourseClassifyList'", RecyclerView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvCourseClassifyList = null;
    target.rvCourseList = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
