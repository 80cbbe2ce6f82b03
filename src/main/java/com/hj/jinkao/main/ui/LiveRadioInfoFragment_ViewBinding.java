/*
 * Binds LiveRadioInfoFragment's view fields to views in an inflated layout and routes clicks on
 * four of them to the fragment's onClick. The constructor looks up each id in source and assigns
 * the matching fragment field. unbind reverses this: it nulls every field and removes the click
 * listeners, using the four View fields kept for that purpose.
 */
package com.hj.jinkao.main.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class LiveRadioInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null to detect a second call.
   */
  private LiveRadioInfoFragment target;

  private View view2131166341;

  private View view2131166580;

  private View view2131165879;

  private View view2131165785;

  /**
   * source must be the root of a layout that contains every id looked up here. A missing id or a
   * view of the wrong type makes the lookup fail rather than leaving a null field.
   */
  public LiveRadioInfoFragment_ViewBinding(final LiveRadioInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvCourseNameLive = Utils.findRequiredViewAsType(source, R.id.tv_course_name_live, "field 'tvCourseNameLive'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvCourseDetailLive = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_live, "field 'tvCourseDetailLive'", TextView.class);
    target.ivTeacherHeadLive = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head_live, "field 'ivTeacherHeadLive'", ImageView.class);
    target.tvTeacherNameLive = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name_live, "field 'tvTeacherNameLive'", TextView.class);
    target.tvTeacherInfoLive = Utils.findRequiredViewAsType(source, R.id.tv_teacher_info_live, "field 'tvTeacherInfoLive'", TextView.class);
    target.tvConsultLive = Utils.findRequiredViewAsType(source, R.id.tv_consult_live, "field 'tvConsultLive'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // Each clickable view is found once, cast into the fragment field and kept in its own field
    // here. DebouncingOnClickListener filters out rapid repeated taps before calling onClick.
    view = Utils.findRequiredView(source, R.id.tv_order_live, "field 'tvOrderLive' and method 'onClick'");
    target.tvOrderLive = Utils.castView(view, R.id.tv_order_live, "field 'tvOrderLive'", TextView.class);
    view2131166580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottomTools = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tools, "field 'llBottomTools'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onClick'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    view2131166341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131165879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'onClick'");
    target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    view2131165785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLearningNum = Utils.findRequiredViewAsType(source, R.id.tv_learning_num, "field 'tvLearningNum'", TextView.class);
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wvInfo'", WebView.class);
  }

  @Override
  public void unbind() {
    LiveRadioInfoFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseNameLive = null;
    target.tvCoursePrice = null;
    target.tvCourseDetailLive = null;
    target.ivTeacherHeadLive = null;
    target.tvTeacherNameLive = null;
    target.tvTeacherInfoLive = null;
    target.tvConsultLive = null;
    target.tvShare = null;
    target.tvOrderLive = null;
    target.llBottomTools = null;
    target.tvBottom = null;
    target.llImgs = null;
    target.llShare = null;
    target.llConsult = null;
    target.tvTime = null;
    target.tvLearningNum = null;
    target.wvInfo = null;

    // The listeners are removed so the views no longer hold the fragment through the anonymous
    // listener classes, which capture target.
    view2131166580.setOnClickListener(null);
    view2131166580 = null;
    view2131166341.setOnClickListener(null);
    view2131166341 = null;
    view2131165879.setOnClickListener(null);
    view2131165879 = null;
    view2131165785.setOnClickListener(null);
    view2131165785 = null;
  }
}
