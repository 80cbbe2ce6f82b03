/*
 * Looks up the coupon screen's empty-state layout, coupon RecyclerView and title bar in a view
 * tree and stores them in the activity's fields. unbind clears them again, and calling it a second
 * time throws IllegalStateException.
 */
package com.hj.jinkao.course.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class ChooseCouponActivity_ViewBinding implements Unbinder {
  private ChooseCouponActivity target;

  public ChooseCouponActivity_ViewBinding(ChooseCouponActivity target) {
    // This form searches the activity's whole window decor view, so setContentView must already
    // have run for the required views to be found.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCouponActivity_ViewBinding(ChooseCouponActivity target, View source) {
    this.target = target;
    target.llEmp = Utils.findRequiredViewAsType(source, R.id.ll_emp, "field 'llEmp'", LinearLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
  }

  @Override
  public void unbind() {
    ChooseCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmp = null;
    target.rvCoupon = null;
    target.mytitlebar = null;
  }
}
