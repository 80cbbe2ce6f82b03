/*
 * Finds the activity's title bar, grid list and refresh layout by id and stores them in its
 * fields, then sets those fields to null in unbind.
 */
package com.hj.jinkao.main.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class NewLiveRadioHallActivity_ViewBinding implements Unbinder {
  private NewLiveRadioHallActivity target;

  public NewLiveRadioHallActivity_ViewBinding(NewLiveRadioHallActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NewLiveRadioHallActivity_ViewBinding(NewLiveRadioHallActivity target, View source) {
    this.target = target;

    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
    target.srlLive = Utils.findRequiredViewAsType(source, R.id.srl_live, "field 'srlLive'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewLiveRadioHallActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.rvLive = null;
    target.srlLive = null;
  }
}
