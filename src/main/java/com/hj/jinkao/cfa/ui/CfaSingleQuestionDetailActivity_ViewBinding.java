/*
 * Looks up each of the activity's @BindView views by id under a root view and assigns it to the
 * matching field, then clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as the root, and the two-argument one accepts any root. Lookup runs once per
 * constructor call, and unbind may run only once after that.
 */
package com.hj.jinkao.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class CfaSingleQuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private CfaSingleQuestionDetailActivity target;

  @UiThread
  public CfaSingleQuestionDetailActivity_ViewBinding(CfaSingleQuestionDetailActivity target) {
    // The decor view covers the whole content view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaSingleQuestionDetailActivity_ViewBinding(CfaSingleQuestionDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing from the view tree or
    // is of a different view class. Layout ids and field types therefore have to stay in step.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.llQuestinContent = Utils.findRequiredViewAsType(source, R.id.ll_questin_content, "field 'llQuestinContent'", LinearLayout.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
    target.llErrorNum = Utils.findRequiredViewAsType(source, R.id.ll_error_num, "field 'llErrorNum'", LinearLayout.class);
    target.tvSeeAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_see_analysis, "field 'tvSeeAnalysis'", TextView.class);
    // vLine and vLine3 are plain View fields, so only the presence of the id is checked, not its
    // type.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvRightAnswerTip = Utils.findRequiredViewAsType(source, R.id.tv_right_answer_tip, "field 'tvRightAnswerTip'", TextView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.tvYourAnswerTip = Utils.findRequiredViewAsType(source, R.id.tv_your_answer_tip, "field 'tvYourAnswerTip'", TextView.class);
    target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'tvYourAnswer'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.llAnalysisContent = Utils.findRequiredViewAsType(source, R.id.ll_analysis_content, "field 'llAnalysisContent'", LinearLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
    target.tvTipNote = Utils.findRequiredViewAsType(source, R.id.tv_tip_note, "field 'tvTipNote'", TextView.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
    target.rlAnalysis = Utils.findRequiredViewAsType(source, R.id.rl_analysis, "field 'rlAnalysis'", RelativeLayout.class);
    target.examClassify = Utils.findRequiredViewAsType(source, R.id.exam_classify, "field 'examClassify'", TextView.class);
    target.rvGreatNotes = Utils.findRequiredViewAsType(source, R.id.rv_great_notes, "field 'rvGreatNotes'", RecyclerView.class);
    target.rlGreat = Utils.findRequiredViewAsType(source, R.id.rl_great, "field 'rlGreat'", RelativeLayout.class);
    target.tvMarkTip = Utils.findRequiredViewAsType(source, R.id.tv_mark_tip, "field 'tvMarkTip'", TextView.class);
    target.tvAddOrEditor = Utils.findRequiredViewAsType(source, R.id.tv_add_or_editor, "field 'tvAddOrEditor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaSingleQuestionDetailActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulls every bound field so that the activity no longer refers to its views. Code that
    // touches these fields after unbind gets null.
    target.mybar = null;
    target.llQuestinContent = null;
    target.llOptions = null;
    target.tvErrorNum = null;
    target.llErrorNum = null;
    target.tvSeeAnalysis = null;
    target.vLine = null;
    target.tvTip = null;
    target.tvRightAnswerTip = null;
    target.tvRightAnswer = null;
    target.tvYourAnswerTip = null;
    target.tvYourAnswer = null;
    target.tvAnalysis = null;
    target.llAnalysisContent = null;
    target.tvPoint = null;
    target.vLine3 = null;
    target.tvTipNote = null;
    target.tvNoteContent = null;
    target.rlAnalysis = null;
    target.examClassify = null;
    target.rvGreatNotes = null;
    target.rlGreat = null;
    target.tvMarkTip = null;
    target.tvAddOrEditor = null;
  }
}
