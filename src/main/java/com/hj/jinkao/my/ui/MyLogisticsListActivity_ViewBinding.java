/*
 * Connects MyLogisticsListActivity's list and title-bar fields to their views by id, searching the
 * decor view when only the activity is given. A lookup fails if its view is missing. unbind clears
 * both fields once and throws if called again.
 */
package com.hj.jinkao.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class MyLogisticsListActivity_ViewBinding implements Unbinder {
  private MyLogisticsListActivity target;

  @UiThread
  public MyLogisticsListActivity_ViewBinding(MyLogisticsListActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLogisticsListActivity_ViewBinding(MyLogisticsListActivity target, View source) {
    this.target = target;

    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLogisticsListActivity target = this.target;
    // target is already null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLogistics = null;
    target.mybar = null;
  }
}
