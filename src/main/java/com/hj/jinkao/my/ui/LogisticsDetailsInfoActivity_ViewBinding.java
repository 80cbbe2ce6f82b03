/*
 * Finds seven views of LogisticsDetailsInfoActivity, including the custom MytitleBar, and stores
 * them in the activity's fields; no click handlers are attached. The one-argument constructor
 * searches the window's decor view, so it must run after setContentView. unbind clears the fields
 * and can be called only once.
 */
package com.hj.jinkao.my.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

/**
 * Binds LogisticsDetailsInfoActivity's views (hand-written in the style of the generated bindings,
 * view ids from the field names). Each id must exist in the inflated layout, or findRequiredView throws.
 */
public class LogisticsDetailsInfoActivity_ViewBinding implements Unbinder {
  private LogisticsDetailsInfoActivity target;

  public LogisticsDetailsInfoActivity_ViewBinding(LogisticsDetailsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException on a missing id or on a view that is not of the given
   * class, so every id here must be in the layout. Earlier fields stay set if a later lookup
   * fails.
   */
  public LogisticsDetailsInfoActivity_ViewBinding(LogisticsDetailsInfoActivity target, View source) {
    this.target = target;

    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCarrierCompany = Utils.findRequiredViewAsType(source, R.id.tv_carrier_company, "field 'tvCarrierCompany'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsDetailsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail at the check above.
    this.target = null;

    target.mybar = null;
    target.ivImg = null;
    target.ivCopy = null;
    target.tvStatus = null;
    target.tvCarrierCompany = null;
    target.tvNumber = null;
    target.rvLogistics = null;
  }
}
