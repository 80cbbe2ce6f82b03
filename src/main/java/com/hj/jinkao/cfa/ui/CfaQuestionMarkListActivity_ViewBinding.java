/*
 * Looks up the activity's title bar, list and swipe layout by resource id, from either the
 * window's decor view or a given root, and stores them in its fields. unbind sets those fields to
 * null. Because unbind clears target first, a second call finds it null and throws
 * IllegalStateException.
 */
package com.hj.jinkao.cfa.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class CfaQuestionMarkListActivity_ViewBinding implements Unbinder {
  private CfaQuestionMarkListActivity target;

  public CfaQuestionMarkListActivity_ViewBinding(CfaQuestionMarkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CfaQuestionMarkListActivity_ViewBinding(CfaQuestionMarkListActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description, which the error names if the view is missing or has
    // the wrong type.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNotes'", RecyclerView.class);
    target.srlNotes = Utils.findRequiredViewAsType(source, R.id.srl_notes, "field 'srlNotes'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CfaQuestionMarkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.rvNotes = null;
    target.srlNotes = null;
  }
}
