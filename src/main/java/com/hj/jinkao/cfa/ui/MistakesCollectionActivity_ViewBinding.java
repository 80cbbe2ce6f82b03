/*
 * Connects MistakesCollectionActivity to its layout by finding the title bar, the list and the
 * refresh layout by id and storing them in the activity's fields. Each view is required, so a
 * missing id or wrong type throws while binding. unbind nulls the three fields, and calling it a
 * second time throws IllegalStateException.
 */
package com.hj.jinkao.cfa.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class MistakesCollectionActivity_ViewBinding implements Unbinder {
  private MistakesCollectionActivity target;

  public MistakesCollectionActivity_ViewBinding(MistakesCollectionActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MistakesCollectionActivity_ViewBinding(MistakesCollectionActivity target,
      View source) {
    this.target = target;

    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.rvMistakes = Utils.findRequiredViewAsType(source, R.id.rv_mistakes, "field 'rvMistakes'", RecyclerView.class);
    target.srlMistakes = Utils.findRequiredViewAsType(source, R.id.srl_mistakes, "field 'srlMistakes'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MistakesCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail instead of running twice.
    this.target = null;

    target.mybar = null;
    target.rvMistakes = null;
    target.srlMistakes = null;
  }
}
