/*
 * Binds the question-list fragment's RecyclerView and SwipeRefreshLayout under the given root into
 * its fields, and unbind clears them. The root must be the fragment's inflated layout, since
 * Butter Knife's findRequiredViewAsType throws when an id is missing.
 */
package com.hj.jinkao.my.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class MyCfaAskQuestionListFragment_ViewBinding implements Unbinder {
  private MyCfaAskQuestionListFragment target;

  public MyCfaAskQuestionListFragment_ViewBinding(MyCfaAskQuestionListFragment target,
      View source) {
    this.target = target;

    target.rvAskQuesiton = Utils.findRequiredViewAsType(source, R.id.rv_ask_quesiton, "field 'rvAskQuesiton'", RecyclerView.class);
    target.srlMyAskQuestion = Utils.findRequiredViewAsType(source, R.id.srl_my_ask_question, "field 'srlMyAskQuestion'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCfaAskQuestionListFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAskQuesiton = null;
    target.srlMyAskQuestion = null;
  }
}
