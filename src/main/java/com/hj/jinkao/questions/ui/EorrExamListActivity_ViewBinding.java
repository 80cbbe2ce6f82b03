/*
 * Binds the list screen's back icon, title, RecyclerView and SwipeRefreshLayout from a root view
 * into the activity's fields. A debouncing listener sends clicks on the back icon to the
 * activity's onClick. unbind nulls those fields and removes the listener, and a second call throws
 * IllegalStateException.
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

public class EorrExamListActivity_ViewBinding implements Unbinder {
  private EorrExamListActivity target;

  private View view2131165958;

  public EorrExamListActivity_ViewBinding(EorrExamListActivity target) {
    // The decor view is the lookup root, so this needs the activity's layout already inflated; a
    // missing id makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EorrExamListActivity_ViewBinding(final EorrExamListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    // The back icon is kept here only so unbind can remove its click listener.
    view2131165958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvEorrExam = Utils.findRequiredViewAsType(source, R.id.rv_eorr_exam, "field 'rvEorrExam'", RecyclerView.class);
    target.srlEorrExam = Utils.findRequiredViewAsType(source, R.id.srl_eorr_exam, "field 'srlEorrExam'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EorrExamListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvEorrExam = null;
    target.srlEorrExam = null;

    // Removing the listener stops a late click from calling onClick on an activity whose fields
    // are already null.
    view2131165958.setOnClickListener(null);
    view2131165958 = null;
  }
}
