/*
 * Looks up the ask-question activity's two tab text views, its ViewPager and its title bar under a
 * root view and stores them in the activity's fields. Taps on the two text views are forwarded to
 * the activity's onClick. The binding is made once, after the layout is set; unbind later clears
 * every field and detaches both listeners.
 */
package com.hj.jinkao.my.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class MyCfaAskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; it being null afterwards is how a second unbind is
   * detected.
   */
  private MyCfaAskQuestionActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvAskWithAnswerView;

  private View tvAskWithoutAnswerView;

  public MyCfaAskQuestionActivity_ViewBinding(MyCfaAskQuestionActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCfaAskQuestionActivity_ViewBinding(final MyCfaAskQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is missing; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_ask_with_answer, "field 'tvAskWithAnswer' and method 'onClick'");
    target.tvAskWithAnswer = Utils.castView(view, R.id.tv_ask_with_answer, "field 'tvAskWithAnswer'", TextView.class);
    tvAskWithAnswerView = view;
    // The debouncing listener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_without_answer, "field 'tvAskWithoutAnswer' and method 'onClick'");
    target.tvAskWithoutAnswer = Utils.castView(view, R.id.tv_ask_without_answer, "field 'tvAskWithoutAnswer'", TextView.class);
    tvAskWithoutAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpAskQuestion = Utils.findRequiredViewAsType(source, R.id.vp_ask_question, "field 'vpAskQuestion'", ViewPager.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
  }

  @Override
  public void unbind() {
    MyCfaAskQuestionActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAskWithAnswer = null;
    target.tvAskWithoutAnswer = null;
    target.vpAskQuestion = null;
    target.mybar = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    tvAskWithAnswerView.setOnClickListener(null);
    tvAskWithAnswerView = null;
    tvAskWithoutAnswerView.setOnClickListener(null);
    tvAskWithoutAnswerView = null;
  }
}
