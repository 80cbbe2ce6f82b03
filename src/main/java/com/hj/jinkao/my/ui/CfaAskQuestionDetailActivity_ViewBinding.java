/*
 * Wires CfaAskQuestionDetailActivity's view fields to its layout and routes the ask-again button's
 * clicks to the activity's onClick. unbind undoes both. Each lookup requires the id to exist in
 * the source view with the expected type, otherwise the Utils call fails.
 */
package com.hj.jinkao.my.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class CfaAskQuestionDetailActivity_ViewBinding implements Unbinder {
  private CfaAskQuestionDetailActivity target;

  /**
   * The button is kept here so unbind can detach its click listener after the target's fields have
   * been cleared.
   */
  private View view2131165297;

  public CfaAskQuestionDetailActivity_ViewBinding(CfaAskQuestionDetailActivity target) {
    // The default source is the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CfaAskQuestionDetailActivity_ViewBinding(final CfaAskQuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.rvAskQuesiton = Utils.findRequiredViewAsType(source, R.id.rv_ask_quesiton, "field 'rvAskQuesiton'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ask_agin, "field 'btnAskAgin' and method 'onClick'");
    target.btnAskAgin = Utils.castView(view, R.id.btn_ask_agin, "field 'btnAskAgin'", Button.class);
    view2131165297 = view;
    // The debouncing listener drops extra taps that arrive before the previous click is handled,
    // which avoids starting the ask-again page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CfaAskQuestionDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.rvAskQuesiton = null;
    target.btnAskAgin = null;

    view2131165297.setOnClickListener(null);
    view2131165297 = null;
  }
}
