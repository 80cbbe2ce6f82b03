/*
 * Binds the views of a CfaExamActivity to its fields and sends clicks on nine of those views to
 * the activity's single onClick method. The constructor looks up each view by id under the source
 * view, checks that it has the field's type and stores it on the target. Each view that also takes
 * clicks gets a DebouncingOnClickListener and is kept in a private field here, so unbind can
 * detach that listener later. unbind undoes all of this and may run only once: it clears the
 * target's fields and the kept views, and a second call throws IllegalStateException.
 */
package com.hj.jinkao.cfa.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MyView;

public class CfaExamActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private CfaExamActivity target;

  /**
   * Each view-numbered field holds one clicked view so unbind can remove its listener; views that
   * are only bound as fields are not kept here.
   */
  private View view2131165958;

  private View view2131165780;

  private View view2131165755;

  private View view2131165840;

  private View view2131165758;

  private View view2131166127;

  private View view2131166844;

  private View view2131165296;

  private View view2131165299;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required-view lookups fail.
   */
  public CfaExamActivity_ViewBinding(CfaExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below call it when clicked.
   */
  public CfaExamActivity_ViewBinding(final CfaExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    // castView throws, with the given description, if the found view is not an ImageView.
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131165958 = view;
    // The debouncing listener suppresses rapid repeat clicks; every bound view calls the same
    // target.onClick(v), so the activity must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and checks the type in
    // one step and keeps no view field here.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.mybarIvTime = Utils.findRequiredViewAsType(source, R.id.mybar_iv_time, "field 'mybarIvTime'", ImageView.class);
    target.examClassify = Utils.findRequiredViewAsType(source, R.id.exam_classify, "field 'examClassify'", TextView.class);
    target.tvExamTotal = Utils.findRequiredViewAsType(source, R.id.tv_exam_total, "field 'tvExamTotal'", TextView.class);
    target.tvCurrentExam = Utils.findRequiredViewAsType(source, R.id.tv_current_exam, "field 'tvCurrentExam'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    view2131165780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onClick'");
    target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    view2131165755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note, "field 'llNote' and method 'onClick'");
    target.llNote = Utils.castView(view, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    view2131165840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask, "field 'llAsk' and method 'onClick'");
    target.llAsk = Utils.castView(view, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
    view2131165758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vp, "field 'rlVp' and method 'onClick'");
    target.rlVp = Utils.castView(view, R.id.rl_vp, "field 'rlVp'", RelativeLayout.class);
    view2131166127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llRight is bound as a field only, so no listener is set and nothing is kept for it in
    // unbind.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_my, "field 'vMy' and method 'onClick'");
    target.vMy = Utils.castView(view, R.id.v_my, "field 'vMy'", MyView.class);
    view2131166844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_agin and btn_back get a click handler but no field on the target, so this binding holds
    // the only references to them.
    view = Utils.findRequiredView(source, R.id.btn_agin, "method 'onClick'");
    view2131165296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131165299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and set to null before any clearing, so a repeated call sees
    // null and throws instead of touching cleared views.
    CfaExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the view tree once the bindings are
    // released.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.vpExam = null;
    target.tvExamTime = null;
    target.mybarIvTime = null;
    target.examClassify = null;
    target.tvExamTotal = null;
    target.tvCurrentExam = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.llCollection = null;
    target.llAnswer = null;
    target.llNote = null;
    target.llAsk = null;
    target.rlVp = null;
    target.llRight = null;
    target.vMy = null;

    // Removing each listener drops the anonymous listener's reference to the target as well as the
    // kept view.
    view2131165958.setOnClickListener(null);
    view2131165958 = null;
    view2131165780.setOnClickListener(null);
    view2131165780 = null;
    view2131165755.setOnClickListener(null);
    view2131165755 = null;
    view2131165840.setOnClickListener(null);
    view2131165840 = null;
    view2131165758.setOnClickListener(null);
    view2131165758 = null;
    view2131166127.setOnClickListener(null);
    view2131166127 = null;
    view2131166844.setOnClickListener(null);
    view2131166844 = null;
    view2131165296.setOnClickListener(null);
    view2131165296 = null;
    view2131165299.setOnClickListener(null);
    view2131165299 = null;
  }
}
