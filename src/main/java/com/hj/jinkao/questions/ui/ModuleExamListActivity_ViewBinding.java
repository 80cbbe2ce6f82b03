/*
 * Looks up the back arrow, title, list and refresh layout by id in a root view and assigns them to
 * the activity's fields. Back-arrow clicks go to the activity's onClick through a debouncing
 * listener. unbind clears those fields and the listener, and throws IllegalStateException if it is
 * called a second time.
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

public class ModuleExamListActivity_ViewBinding implements Unbinder {
  private ModuleExamListActivity target;

  /**
   * Kept so unbind can detach the back arrow's click listener.
   */
  private View view2131165958;

  public ModuleExamListActivity_ViewBinding(ModuleExamListActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ModuleExamListActivity_ViewBinding(final ModuleExamListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131165958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvModuleExam = Utils.findRequiredViewAsType(source, R.id.rv_module_exam, "field 'rvModuleExam'", RecyclerView.class);
    target.srlModuleExam = Utils.findRequiredViewAsType(source, R.id.srl_module_exam, "field 'srlModuleExam'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ModuleExamListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvModuleExam = null;
    target.srlModuleExam = null;

    view2131165958.setOnClickListener(null);
    view2131165958 = null;
  }
}
