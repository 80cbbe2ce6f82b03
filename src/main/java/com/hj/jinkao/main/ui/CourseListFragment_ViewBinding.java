/*
 * Binds CourseListFragment's rvCourse from a given root view by id, and clears it in unbind. Utils
 * throws if the view is missing or is not a RecyclerView.
 */
package com.hj.jinkao.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;

    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseListFragment target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
  }
}
