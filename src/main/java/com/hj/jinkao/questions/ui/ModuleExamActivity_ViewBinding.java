/*
 * Binds the exam activity's views to its fields, sends taps on twelve of them to the activity's
 * single onClick method, and undoes both on unbind. Each clickable view is looked up as a plain
 * View, cast to its field's type and also kept in a field of this binder, so unbind can remove its
 * listener after the activity's fields are nulled. The other views are looked up directly by type.
 * Every lookup is required, so the layout must already hold every id when the binder is
 * constructed.
 */
package com.hj.jinkao.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.FloatImageView;
import com.hj.jinkao.widgets.MyView;
import com.hj.jinkao.widgets.SectorView;

public class ModuleExamActivity_ViewBinding implements Unbinder {
  private ModuleExamActivity target;

  /**
   * One such field is kept for each clickable view, separate from the activity's field, so unbind
   * can still remove the listener after that field is cleared.
   */
  private View mybarIvBackView;

  private View llCollectionView;

  private View llSignView;

  private View llAnswerView;

  private View llCalculatorView;

  private View tvTariffView;

  private View llAskView;

  private View llNoteView;

  private View btnAginView;

  private View btnBackView;

  private View vMyView;

  private View rlVpView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public ModuleExamActivity_ViewBinding(ModuleExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModuleExamActivity_ViewBinding(final ModuleExamActivity target, View source) {
    this.target = target;

    // Shared temporary that each clickable lookup reuses before the view is stored in its own
    // field.
    View view;
    // The description names both the field and the method, and it appears in the exception thrown
    // when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    // castView checks the found view against the field type and fails with the field name if the
    // type differs.
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener ignores repeated taps that arrive before the first one has been
    // handled. It then passes the tapped view to onClick, so one handler serves every clickable
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener and need only a typed lookup.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.examClassify = Utils.findRequiredViewAsType(source, R.id.exam_classify, "field 'examClassify'", TextView.class);
    target.tvExamTotal = Utils.findRequiredViewAsType(source, R.id.tv_exam_total, "field 'tvExamTotal'", TextView.class);
    target.tvCurrentExam = Utils.findRequiredViewAsType(source, R.id.tv_current_exam, "field 'tvCurrentExam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onClick'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onClick'");
    target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    llAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calculator, "field 'llCalculator' and method 'onClick'");
    target.llCalculator = Utils.castView(view, R.id.ll_calculator, "field 'llCalculator'", LinearLayout.class);
    llCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    target.mybarIvTime = Utils.findRequiredViewAsType(source, R.id.mybar_iv_time, "field 'mybarIvTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tariff, "field 'tvTariff' and method 'onClick'");
    target.tvTariff = Utils.castView(view, R.id.tv_tariff, "field 'tvTariff'", TextView.class);
    tvTariffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask, "field 'llAsk' and method 'onClick'");
    target.llAsk = Utils.castView(view, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
    llAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note, "field 'llNote' and method 'onClick'");
    target.llNote = Utils.castView(view, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    llNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svCloseBg = Utils.findRequiredViewAsType(source, R.id.sv_close_bg, "field 'svCloseBg'", SectorView.class);
    target.svClose = Utils.findRequiredViewAsType(source, R.id.sv_close, "field 'svClose'", SectorView.class);
    target.fivCla = Utils.findRequiredViewAsType(source, R.id.fiv_cla, "field 'fivCla'", FloatImageView.class);
    target.rlFolat = Utils.findRequiredViewAsType(source, R.id.rl_folat, "field 'rlFolat'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_agin, "field 'btnAgin' and method 'onClick'");
    target.btnAgin = Utils.castView(view, R.id.btn_agin, "field 'btnAgin'", Button.class);
    btnAginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_my, "field 'vMy' and method 'onClick'");
    target.vMy = Utils.castView(view, R.id.v_my, "field 'vMy'", MyView.class);
    vMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container around the pager is clickable too and reports to the same onClick as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.rl_vp, "field 'rlVp' and method 'onClick'");
    target.rlVp = Utils.castView(view, R.id.rl_vp, "field 'rlVp'", RelativeLayout.class);
    rlVpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    // The activity's root layout is bound last; nothing in this binder depends on the order of
    // these lookups.
    target.activityModuleExam = Utils.findRequiredViewAsType(source, R.id.activity_module_exam, "field 'activityModuleExam'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; the null check on target turns a second call into an exception.
    ModuleExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvExamTime = null;
    target.examClassify = null;
    target.tvExamTotal = null;
    target.tvCurrentExam = null;
    target.llCollection = null;
    target.llSign = null;
    target.llAnswer = null;
    target.llCalculator = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.ivSign = null;
    target.tvSign = null;
    target.vpExam = null;
    target.mybarIvTime = null;
    target.tvTariff = null;
    target.llAsk = null;
    target.llNote = null;
    target.svCloseBg = null;
    target.svClose = null;
    target.fivCla = null;
    target.rlFolat = null;
    target.ivImg = null;
    target.btnAgin = null;
    target.btnBack = null;
    target.llRight = null;
    target.vMy = null;
    target.rlVp = null;
    target.ivCancel = null;
    target.activityModuleExam = null;

    // Listeners are removed through the binder's saved views because the activity's fields were
    // already nulled above. The saved views are then released as well.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    llAnswerView.setOnClickListener(null);
    llAnswerView = null;
    llCalculatorView.setOnClickListener(null);
    llCalculatorView = null;
    tvTariffView.setOnClickListener(null);
    tvTariffView = null;
    llAskView.setOnClickListener(null);
    llAskView = null;
    llNoteView.setOnClickListener(null);
    llNoteView = null;
    btnAginView.setOnClickListener(null);
    btnAginView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    vMyView.setOnClickListener(null);
    vMyView = null;
    rlVpView.setOnClickListener(null);
    rlVpView = null;
  }
}
