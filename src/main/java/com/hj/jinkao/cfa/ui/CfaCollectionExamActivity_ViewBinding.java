/*
 * Looks up the collection screen's title bar, list and swipe-refresh layout under the given root,
 * stores them in the activity's fields, and clears them again in unbind.
 */
package com.hj.jinkao.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class CfaCollectionExamActivity_ViewBinding implements Unbinder {
  private CfaCollectionExamActivity target;

  @UiThread
  public CfaCollectionExamActivity_ViewBinding(CfaCollectionExamActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaCollectionExamActivity_ViewBinding(CfaCollectionExamActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the message
    // names the field.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.rvCollections = Utils.findRequiredViewAsType(source, R.id.rv_collections, "field 'rvCollections'", RecyclerView.class);
    target.srlCollections = Utils.findRequiredViewAsType(source, R.id.srl_collections, "field 'srlCollections'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaCollectionExamActivity target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.rvCollections = null;
    target.srlCollections = null;
  }
}
