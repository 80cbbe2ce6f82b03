/*
 * Connects CfaAbilityReportActivity's six view fields to views in a layout: the constructors look
 * up each view by id under a source view, check its type, and assign it to the matching field,
 * while unbind nulls those fields and drops the target.
 */
package com.hj.jinkao.cfa.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class CfaAbilityReportActivity_ViewBinding implements Unbinder {
  private CfaAbilityReportActivity target;

  public CfaAbilityReportActivity_ViewBinding(CfaAbilityReportActivity target) {
    // Without an explicit source view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CfaAbilityReportActivity_ViewBinding(CfaAbilityReportActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails, naming the field in its message, if the id is
    // absent or the view has another type.
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
    target.tvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'tvCorrectRate'", TextView.class);
    target.llDataReport = Utils.findRequiredViewAsType(source, R.id.ll_data_report, "field 'llDataReport'", LinearLayout.class);
    target.rvAbilityReport = Utils.findRequiredViewAsType(source, R.id.rv_ability_report, "field 'rvAbilityReport'", RecyclerView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
  }

  @Override
  public void unbind() {
    CfaAbilityReportActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalNum = null;
    target.tvExamNum = null;
    target.tvCorrectRate = null;
    target.llDataReport = null;
    target.rvAbilityReport = null;
    target.mybar = null;
  }
}
