/*
 * Binds the fragment's single video list from the given root view and clears it on unbind; the
 * only constructor takes that root, so the caller must supply the inflated view.
 */
package com.hj.jinkao.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class CfaDownVideoListFragment_ViewBinding implements Unbinder {
  private CfaDownVideoListFragment target;

  @UiThread
  public CfaDownVideoListFragment_ViewBinding(CfaDownVideoListFragment target, View source) {
    this.target = target;

    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaDownVideoListFragment target = this.target;
    // A second unbind throws because target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoList = null;
  }
}
