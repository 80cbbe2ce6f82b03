/*
 * Connects AllCourseClassifyActivity to its layout. The constructor looks up the grid, back button
 * and title views by id and stores them in the activity's fields. It forwards grid item clicks to
 * onItemClick and back-button clicks to OnClick. unbind reverses this by clearing the fields and
 * removing both listeners.
 */
package com.hj.jinkao.main.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class AllCourseClassifyActivity_ViewBinding implements Unbinder {
  private AllCourseClassifyActivity target;

  /**
   * The view references are kept so that unbind can remove the listeners after the activity's
   * fields are cleared.
   */
  private View gvAllClassifyView;

  private View mybarIvBackView;

  public AllCourseClassifyActivity_ViewBinding(AllCourseClassifyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllCourseClassifyActivity_ViewBinding(final AllCourseClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.gv_all_classify, "field 'gvAllClassify' and method 'onItemClick'");
    target.gvAllClassify = Utils.castView(view, R.id.gv_all_classify, "field 'gvAllClassify'", GridView.class);
    gvAllClassifyView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap does not call
    // OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AllCourseClassifyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvAllClassify = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;

    ((AdapterView<?>) gvAllClassifyView).setOnItemClickListener(null);
    gvAllClassifyView = null;
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
