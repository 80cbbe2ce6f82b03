/*
 * Binds MegagameActivity's three views and sends clicks on the back button to its onClick through
 * a debouncing listener. unbind clears the fields and the listener, and a second call throws.
 */
package com.hj.jinkao.questions.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class MegagameActivity_ViewBinding implements Unbinder {
  private MegagameActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view1833;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public MegagameActivity_ViewBinding(MegagameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MegagameActivity_ViewBinding(final MegagameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view1833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.llEmp = Utils.findRequiredViewAsType(source, R.id.ll_emp, "field 'llEmp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MegagameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.llEmp = null;

    // Clears the listener so the back button no longer refers to the activity.
    view1833.setOnClickListener(null);
    view1833 = null;
  }
}
