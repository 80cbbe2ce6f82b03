/*
 * Binds the views of CfaAnswerReportActivity's report screen into the activity's fields with
 * ButterKnife, and releases them again. The constructor looks up every view under a root and
 * assigns the typed fields. It also hooks four of them (the two report links, the title bar's back
 * icon and its menu text) to the activity's single onClick through debouncing listeners, and keeps
 * those four views here. unbind reverses this: it nulls every field on the activity, then removes
 * the four listeners, and it may run only once per binding.
 */
package com.hj.jinkao.cfa.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class CfaAnswerReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  private CfaAnswerReportActivity target;

  /**
   * This and the next three fields keep the views that were given click listeners, so unbind can
   * detach the listeners without looking the views up again.
   */
  private View view2131166215;

  private View view2131166214;

  private View view2131165958;

  private View view2131165965;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public CfaAnswerReportActivity_ViewBinding(CfaAnswerReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type raises an error whose text
   * includes the quoted field description, so the layout must contain all of these views.
   */
  public CfaAnswerReportActivity_ViewBinding(final CfaAnswerReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tvFraction'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_total_question, "field 'tvTotalQuestion'", TextView.class);
    target.tvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tvRightNum'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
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
    // Clickable views are fetched untyped first, so the same instance can be cast into the field
    // and also kept for listener removal; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.see_eorr_report, "field 'seeEorrReport' and method 'onClick'");
    target.seeEorrReport = Utils.castView(view, R.id.see_eorr_report, "field 'seeEorrReport'", TextView.class);
    view2131166215 = view;
    // All four listeners forward to the same target.onClick, so the activity must tell the views
    // apart by the clicked view; the debouncing base class ignores a click that arrives too soon
    // after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_report, "field 'seeAllReport' and method 'onClick'");
    target.seeAllReport = Utils.castView(view, R.id.see_all_report, "field 'seeAllReport'", TextView.class);
    view2131166214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131165958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The close icon, title and menu icon are bound without listeners.
    target.mybarIvClose = Utils.findRequiredViewAsType(source, R.id.mybar_iv_close, "field 'mybarIvClose'", ImageView.class);
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    view2131165965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The divider is kept as a plain View, so no cast or type check applies.
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied before the field is cleared so the activity's fields can still be
    // nulled; a second call finds null and throws.
    CfaAnswerReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvFraction = null;
    target.tvScore = null;
    target.tvTotalQuestion = null;
    target.tvRightNum = null;
    target.tvError = null;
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
    target.mybarIvBack = null;
    target.mybarIvClose = null;
    target.mybarTvTitle = null;
    target.mybarIvMenu = null;
    target.mybarTvMenu = null;
    target.mybarLine = null;
    target.mybar = null;

    // Listeners are removed after the fields are nulled so the views no longer call into the
    // activity, and each stored view reference is dropped as well.
    view2131166215.setOnClickListener(null);
    view2131166215 = null;
    view2131166214.setOnClickListener(null);
    view2131166214 = null;
    view2131165958.setOnClickListener(null);
    view2131165958 = null;
    view2131165965.setOnClickListener(null);
    view2131165965 = null;
  }
}
