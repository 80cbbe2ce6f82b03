/*
 * Binds TrariffListActivity's three view fields by id from a root view, and clears them again in
 * unbind.
 */
package com.hj.jinkao.questions.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class TrariffListActivity_ViewBinding implements Unbinder {
  private TrariffListActivity target;

  public TrariffListActivity_ViewBinding(TrariffListActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TrariffListActivity_ViewBinding(TrariffListActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to be of the given type, and names the
    // field in its error message.
    target.mybarIvBack = Utils.findRequiredViewAsType(source, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvTrariff = Utils.findRequiredViewAsType(source, R.id.rv_trariff, "field 'rvTrariff'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrariffListActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvTrariff = null;
  }
}
