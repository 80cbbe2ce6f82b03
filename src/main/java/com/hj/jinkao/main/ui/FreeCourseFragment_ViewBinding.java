/*
 * Binds FreeCourseFragment's more-courses text and course grid from a root view, and sends taps on
 * the text to the fragment's onClick through a debounced listener. The text view is also kept here
 * so unbind can remove its listener. unbind clears the fragment's fields and that listener, and it
 * throws if it is called a second time.
 */
package com.hj.jinkao.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class FreeCourseFragment_ViewBinding implements Unbinder {
  private FreeCourseFragment target;

  /**
   * Kept separately because the fragment's tvMoreCouser is nulled in unbind before the listener is
   * detached.
   */
  private View tvMoreCouserView;

  public FreeCourseFragment_ViewBinding(final FreeCourseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_more_couser, "field 'tvMoreCouser' and method 'onClick'");
    target.tvMoreCouser = Utils.castView(view, R.id.tv_more_couser, "field 'tvMoreCouser'", TextView.class);
    tvMoreCouserView = view;
    // The debouncing listener drops clicks that arrive while one is still being dispatched, so a
    // double tap starts CourseActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvFreeCourser = Utils.findRequiredViewAsType(source, R.id.rv_free_courser, "field 'rvFreeCourser'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FreeCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoreCouser = null;
    target.rvFreeCourser = null;

    // Detaching the listener stops the anonymous class, which holds the fragment, from keeping it
    // reachable through the view.
    tvMoreCouserView.setOnClickListener(null);
    tvMoreCouserView = null;
  }
}
