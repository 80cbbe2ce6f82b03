/*
 * Binds the course class picker's list and OK button by resource id and clears both on unbind; a
 * second unbind throws.
 */
package com.hj.jinkao.questions.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class NewSelectCourseClassActivity_ViewBinding implements Unbinder {
  private NewSelectCourseClassActivity target;

  public NewSelectCourseClassActivity_ViewBinding(NewSelectCourseClassActivity target) {
    // Binding an activity uses its window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NewSelectCourseClassActivity_ViewBinding(NewSelectCourseClassActivity target, View source) {
    this.target = target;

    target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rv_exam_list, "field 'rvExamList'", RecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    NewSelectCourseClassActivity target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExamList = null;
    target.tvOk = null;
  }
}
