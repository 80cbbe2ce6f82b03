/*
 * Connects AskQuestionDetailActivity's four view fields to its layout by id and sends clicks on
 * the back icon and the follow-up button to the activity's onClick. Each lookup is required and
 * fails with its description string if the view is absent. unbind clears the fields and both
 * listeners, and it throws on a second call.
 */
package com.hj.jinkao.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class AskQuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value marks bindings that are already released.
   */
  private AskQuestionDetailActivity target;

  /**
   * Held only so unbind can detach the two click listeners.
   */
  private View mybarIvBackView;
  private View btnAskAginView;

  @UiThread
  public AskQuestionDetailActivity_ViewBinding(AskQuestionDetailActivity target) {
    // The window's decor view is the lookup root, so the layout must already be set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionDetailActivity_ViewBinding(final AskQuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and the method that need this view and is used in the error
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debounced listener drops rapid repeat taps, so a double tap on back or the follow-up
    // button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    // The list view is bound without a click handler; row clicks are set up separately in
    // initListener.
    target.rvAskQuesiton = Utils.findRequiredViewAsType(source, R.id.rv_ask_quesiton, "field 'rvAskQuesiton'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ask_agin, "field 'btnAskAgin' and method 'onClick'");
    target.btnAskAgin = Utils.castView(view, R.id.btn_ask_agin, "field 'btnAskAgin'", Button.class);
    btnAskAginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskQuestionDetailActivity target = this.target;
    // Throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvAskQuesiton = null;
    target.btnAskAgin = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    btnAskAginView.setOnClickListener(null);
    btnAskAginView = null;
  }
}
