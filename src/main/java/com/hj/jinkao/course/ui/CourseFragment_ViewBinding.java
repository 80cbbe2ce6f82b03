/*
 * Binds CourseFragment's two RecyclerView fields to the views with matching ids under the given
 * root, throwing if either is missing or is not a RecyclerView, and clears them again in unbind.
 */
package com.hj.jinkao.course.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private CourseFragment target;

  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.rvCourseClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_course_classify_list, "field 'rvCourseClassifyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseList = null;
    target.rvCourseClassifyList = null;
  }
}
