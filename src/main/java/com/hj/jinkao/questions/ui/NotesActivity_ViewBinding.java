/*
 * Connects NotesActivity's three @BindView fields to views found by id under a root view. unbind()
 * nulls those fields again.
 */
package com.hj.jinkao.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class NotesActivity_ViewBinding implements Unbinder {
  private NotesActivity target;

  @UiThread
  public NotesActivity_ViewBinding(NotesActivity target) {
    // Without an explicit root, the views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotesActivity_ViewBinding(NotesActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails immediately with an exception that names
    // the field.
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNotes'", RecyclerView.class);
    target.srlNotes = Utils.findRequiredViewAsType(source, R.id.srl_notes, "field 'srlNotes'", SwipeRefreshLayout.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotes = null;
    target.srlNotes = null;
    target.mybar = null;
  }
}
