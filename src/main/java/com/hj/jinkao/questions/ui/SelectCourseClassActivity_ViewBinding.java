/*
 * Binds SelectCourseClassActivity's title bar and list views by id and routes clicks on the back
 * arrow and the menu text to the activity's onClick, which tells them apart by view id. unbind
 * clears the fields, removes both listeners, and throws if it is called twice.
 */
package com.hj.jinkao.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class SelectCourseClassActivity_ViewBinding implements Unbinder {
  private SelectCourseClassActivity target;

  /**
   * Kept so that unbind can detach the click listeners after the activity's fields are already
   * nulled.
   */
  private View mybarIvBackView;
  private View mybarTvMenuView;

  @UiThread
  public SelectCourseClassActivity_ViewBinding(SelectCourseClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourseClassActivity_ViewBinding(final SelectCourseClassActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same object can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rv_exam_list, "field 'rvExamList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.rvExamList = null;

    // Removing the listeners releases their references to the target activity.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
