/*
 * Fills MyAskQuestionListFragment's list and refresh views from an inflated layout, failing if
 * either id is missing or has the wrong type, and nulls them again in unbind.
 */
package com.hj.jinkao.my.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class MyAskQuestionListFragment_ViewBinding implements Unbinder {
  private MyAskQuestionListFragment target;

  public MyAskQuestionListFragment_ViewBinding(MyAskQuestionListFragment target, View source) {
    this.target = target;

    target.rvAskQuesiton = Utils.findRequiredViewAsType(source, R.id.rv_ask_quesiton, "field 'rvAskQuesiton'", RecyclerView.class);
    target.srlMyAskQuestion = Utils.findRequiredViewAsType(source, R.id.srl_my_ask_question, "field 'srlMyAskQuestion'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAskQuestionListFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAskQuesiton = null;
    target.srlMyAskQuestion = null;
  }
}
