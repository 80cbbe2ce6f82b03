/*
 * Connects ClassifyDetailActivity to its layout. The back button, the title and the two list
 * containers are looked up by id and stored in the activity. Back-button clicks are forwarded to
 * OnClick, and unbind clears all four fields and the click listener.
 */
package com.hj.jinkao.main.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class ClassifyDetailActivity_ViewBinding implements Unbinder {
  private ClassifyDetailActivity target;

  /**
   * Only the back button is kept, because it is the only view given a listener here.
   */
  private View mybarIvBackView;

  public ClassifyDetailActivity_ViewBinding(ClassifyDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyDetailActivity_ViewBinding(final ClassifyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.flCousultList = Utils.findRequiredViewAsType(source, R.id.fl_cousult_list, "field 'flCousultList'", FrameLayout.class);
    target.flCourseList = Utils.findRequiredViewAsType(source, R.id.fl_course_list, "field 'flCourseList'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.flCousultList = null;
    target.flCourseList = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
