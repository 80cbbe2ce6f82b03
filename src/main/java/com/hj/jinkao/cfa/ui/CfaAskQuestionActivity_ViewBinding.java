/*
 * Binds the question screen's seven views (title bar, question input, two lists and three text
 * views) to the activity's fields when constructed, and sets each field back to null in unbind.
 */
package com.hj.jinkao.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class CfaAskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private CfaAskQuestionActivity target;

  @UiThread
  public CfaAskQuestionActivity_ViewBinding(CfaAskQuestionActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the content view is
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaAskQuestionActivity_ViewBinding(CfaAskQuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.edtAskContent = Utils.findRequiredViewAsType(source, R.id.edt_ask_content, "field 'edtAskContent'", EditText.class);
    target.rvMyAsk = Utils.findRequiredViewAsType(source, R.id.rv_my_ask, "field 'rvMyAsk'", RecyclerView.class);
    target.tvMyAskquestion = Utils.findRequiredViewAsType(source, R.id.tv_my_askquestion, "field 'tvMyAskquestion'", TextView.class);
    target.tvMyGreatQuestion = Utils.findRequiredViewAsType(source, R.id.tv_my_great_question, "field 'tvMyGreatQuestion'", TextView.class);
    target.rvGreatAsk = Utils.findRequiredViewAsType(source, R.id.rv_great_ask, "field 'rvGreatAsk'", RecyclerView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaAskQuestionActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.edtAskContent = null;
    target.rvMyAsk = null;
    target.tvMyAskquestion = null;
    target.tvMyGreatQuestion = null;
    target.rvGreatAsk = null;
    target.tvLength = null;
  }
}
