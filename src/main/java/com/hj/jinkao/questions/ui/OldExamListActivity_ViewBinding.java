/*
 * Binds the activity's views from its layout: it looks up the back button, title, list and swipe
 * layout by id, stores them in the activity's fields, and sends back button clicks to
 * OldExamListActivity.onClick through a debouncing listener. unbind clears these fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.hj.jinkao.questions.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class OldExamListActivity_ViewBinding implements Unbinder {
  private OldExamListActivity target;

  /**
   * Keeps the back button so unbind can detach its click listener.
   */
  private View view2131165958;

  public OldExamListActivity_ViewBinding(OldExamListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OldExamListActivity_ViewBinding(final OldExamListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup fail with an exception naming the field and method given
    // here.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131165958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvOldExam = Utils.findRequiredViewAsType(source, R.id.rv_old_exam, "field 'rvOldExam'", RecyclerView.class);
    target.srlOldExam = Utils.findRequiredViewAsType(source, R.id.srl_old_exam, "field 'srlOldExam'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OldExamListActivity target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvOldExam = null;
    target.srlOldExam = null;

    view2131165958.setOnClickListener(null);
    view2131165958 = null;
  }
}
