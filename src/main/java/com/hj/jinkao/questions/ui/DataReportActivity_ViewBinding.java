/*
 * Binds DataReportActivity's view fields to views found by id under a source view, and routes the
 * back arrow and the share menu to the activity's onClick. The single-argument constructor uses
 * the activity window's decor view as that source. unbind clears every field the constructor set
 * and detaches both click listeners. It works once; a second call throws IllegalStateException.
 */
package com.hj.jinkao.questions.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.WaveView.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DataReportActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how a repeated unbind is detected.
   */
  private DataReportActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity
   * fields have been cleared.
   */
  private View mybarIvBackView;
  private View mybarTvMenuView;

  public DataReportActivity_ViewBinding(DataReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataReportActivity_ViewBinding(final DataReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup with a cast to the given class and fails if the
    // view is missing or of another type.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // mybarLine is kept as a plain View, so no cast is needed.
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.civMyFraciton = Utils.findRequiredViewAsType(source, R.id.civ_my_fraciton, "field 'civMyFraciton'", CircleImageView.class);
    target.tvFraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tvFraction'", TextView.class);
    target.tvTipFraction = Utils.findRequiredViewAsType(source, R.id.tv_tip_fraction, "field 'tvTipFraction'", TextView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
    target.tvTipTime = Utils.findRequiredViewAsType(source, R.id.tv_tip_time, "field 'tvTipTime'", TextView.class);
    target.llQuestionTime = Utils.findRequiredViewAsType(source, R.id.ll_question_time, "field 'llQuestionTime'", LinearLayout.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.tvTipNum = Utils.findRequiredViewAsType(source, R.id.tv_tip_num, "field 'tvTipNum'", TextView.class);
    target.llQuestionNum = Utils.findRequiredViewAsType(source, R.id.ll_question_num, "field 'llQuestionNum'", LinearLayout.class);
    target.rvDataReport = Utils.findRequiredViewAsType(source, R.id.rv_data_report, "field 'rvDataReport'", RecyclerView.class);
    target.activityDataReport = Utils.findRequiredViewAsType(source, R.id.activity_data_report, "field 'activityDataReport'", LinearLayout.class);
    target.wvBg = Utils.findRequiredViewAsType(source, R.id.wv_bg, "field 'wvBg'", WaveView.class);
    target.wvFraciton = Utils.findRequiredViewAsType(source, R.id.wv_fraciton, "field 'wvFraciton'", WaveView.class);
  }

  @Override
  public void unbind() {
    DataReportActivity target = this.target;
    // Guards against a second unbind; target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its references to the views.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarIvMenu = null;
    target.mybarTvMenu = null;
    target.mybarLine = null;
    target.mybar = null;
    target.civMyFraciton = null;
    target.tvFraction = null;
    target.tvTipFraction = null;
    target.tvQuestionTime = null;
    target.tvTipTime = null;
    target.llQuestionTime = null;
    target.tvQuestionNum = null;
    target.tvTipNum = null;
    target.llQuestionNum = null;
    target.rvDataReport = null;
    target.activityDataReport = null;
    target.wvBg = null;
    target.wvFraciton = null;

    // Listeners are removed through the kept view references, because the activity fields are
    // already null at this point.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
