/*
 * Binds the views of an AnswerReportActivity layout to the activity's fields and routes four
 * clickable views to its onClick. The constructor looks up each view by ID under a source view and
 * casts it to the field's type. It also keeps the clickable views in fields of its own. unbind
 * clears the activity's fields and removes those listeners, and it may run only once.
 */
package com.hj.jinkao.questions.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class AnswerReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only from construction until unbind; a null target marks the binding as
   * cleared.
   */
  private AnswerReportActivity target;

  /**
   * The clickable views are kept here because unbind nulls the activity fields before it removes
   * the listeners. These are then the only references left for that step.
   */
  private View mybarIvBackView;

  private View seeEorrReportView;

  private View seeAllReportView;

  private View mybarTvMenuView;

  public AnswerReportActivity_ViewBinding(AnswerReportActivity target) {
    // Binding from the activity alone uses its window's decor view as the root, so every ID is
    // searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerReportActivity_ViewBinding(final AnswerReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent, and its error names the field and method
    // given in this text. A layout that lacks any of these views therefore cannot be bound.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    // castView checks the found view against ImageView and reports the same field name if the type
    // does not match.
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // DebouncingOnClickListener drops clicks that follow an accepted click too closely, so a rapid
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share target.onClick, which has to tell them apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step and need no stored reference
    // here.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.tvFraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tvFraction'", TextView.class);
    target.tvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tvRightNum'", TextView.class);
    target.tvExamTypeSingle = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_single, "field 'tvExamTypeSingle'", TextView.class);
    target.rvExamSingle = Utils.findRequiredViewAsType(source, R.id.rv_exam_single, "field 'rvExamSingle'", RecyclerView.class);
    target.tvExamTypeJudge = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_judge, "field 'tvExamTypeJudge'", TextView.class);
    target.rvExamJudge = Utils.findRequiredViewAsType(source, R.id.rv_exam_judge, "field 'rvExamJudge'", RecyclerView.class);
    target.tvExamTypeCompletion = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_completion, "field 'tvExamTypeCompletion'", TextView.class);
    target.rvExamCompletion = Utils.findRequiredViewAsType(source, R.id.rv_exam_completion, "field 'rvExamCompletion'", RecyclerView.class);
    target.tvExamTypeMultiselect = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_multiselect, "field 'tvExamTypeMultiselect'", TextView.class);
    target.rvExamMultiselect = Utils.findRequiredViewAsType(source, R.id.rv_exam_multiselect, "field 'rvExamMultiselect'", RecyclerView.class);
    target.tvExamTypeCase = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_case, "field 'tvExamTypeCase'", TextView.class);
    target.rvExamCase = Utils.findRequiredViewAsType(source, R.id.rv_exam_case, "field 'rvExamCase'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.see_eorr_report, "field 'seeEorrReport' and method 'onClick'");
    target.seeEorrReport = Utils.castView(view, R.id.see_eorr_report, "field 'seeEorrReport'", TextView.class);
    seeEorrReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_report, "field 'seeAllReport' and method 'onClick'");
    target.seeAllReport = Utils.castView(view, R.id.see_all_report, "field 'seeAllReport'", TextView.class);
    seeAllReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_total_question, "field 'tvTotalQuestion'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // mybarLine is bound as a plain View, with no cast.
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerReportActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, even if a later step fails.
    this.target = null;

    // Nulling each field drops the activity's references into the view tree.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvFraction = null;
    target.tvRightNum = null;
    target.tvExamTypeSingle = null;
    target.rvExamSingle = null;
    target.tvExamTypeJudge = null;
    target.rvExamJudge = null;
    target.tvExamTypeCompletion = null;
    target.rvExamCompletion = null;
    target.tvExamTypeMultiselect = null;
    target.rvExamMultiselect = null;
    target.tvExamTypeCase = null;
    target.rvExamCase = null;
    target.seeEorrReport = null;
    target.seeAllReport = null;
    target.mybar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvScore = null;
    target.tvTotalQuestion = null;
    target.tvError = null;
    target.mybarLine = null;
    target.mybarTvMenu = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // a reference to the activity.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    seeEorrReportView.setOnClickListener(null);
    seeEorrReportView = null;
    seeAllReportView.setOnClickListener(null);
    seeAllReportView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
