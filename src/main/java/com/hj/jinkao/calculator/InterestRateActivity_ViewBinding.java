/*
 * Connects InterestRateActivity's fields to the views of its layout and routes clicks on the
 * clickable ones to the activity's onClick. The constructor looks up each view by id under source,
 * casts it to the field type and assigns it to the activity. For a clickable view it also installs
 * a debouncing listener and saves the view in a private field. unbind clears the activity's
 * fields, then detaches each listener through those saved views; a second call throws.
 */
package com.hj.jinkao.calculator;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hj.jinkao.R;

/**
 * Binds InterestRateActivity's views by id; clicks go to onClick.
 */
public class InterestRateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private InterestRateActivity target;

  /**
   * One entry per view that got a click listener, kept so unbind can remove that listener after
   * the activity's own field is gone.
   */
  private View viewMybarIvBack;
  private View viewMybarTvMenu;
  private View viewIvAprInterestEqual;
  private View viewIvEarInterestEqual;
  private View viewTvM;
  private View viewTvNameInterest;
  private View viewTvEffectiveInterest;
  private View viewBtnReplay;
  private View viewIvPointReduce;
  private View viewIvPointPlus;
  private View viewActivityInterestRate;
  private View viewLlCompound;
  private View viewLlCompoundNum;

  /**
   * Searches the whole window by taking its decor view as the root.
   */
  public InterestRateActivity_ViewBinding(InterestRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterestRateActivity_ViewBinding(final InterestRateActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method from the text, if the id is
    // missing under source.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    viewMybarIvBack = view;
    // The debouncing listener drops a click that arrives while an earlier click on any such
    // listener is still being handled, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only, so it has no listener and no saved reference.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    viewMybarTvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image is bound for display while the row that holds it is made clickable below;
    // ivCompoundNum and ll_compound_num follow the same pattern.
    target.ivCompound = Utils.findRequiredViewAsType(source, R.id.iv_compound, "field 'ivCompound'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_compound, "field 'llCompound' and method 'onClick'");
    target.llCompound = Utils.castView(view, R.id.ll_compound, "field 'llCompound'", LinearLayout.class);
    viewLlCompound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCompoundNum = Utils.findRequiredViewAsType(source, R.id.iv_compound_num, "field 'ivCompoundNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_compound_num, "field 'llCompoundNum' and method 'onClick'");
    target.llCompoundNum = Utils.castView(view, R.id.ll_compound_num, "field 'llCompoundNum'", LinearLayout.class);
    viewLlCompoundNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_m, tv_name_interest and tv_effective_interest are each made clickable and report to the
    // same onClick, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_m, "field 'tvM' and method 'onClick'");
    target.tvM = Utils.castView(view, R.id.tv_m, "field 'tvM'", TextView.class);
    viewTvM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_interest, "field 'tvNameInterest' and method 'onClick'");
    target.tvNameInterest = Utils.castView(view, R.id.tv_name_interest, "field 'tvNameInterest'", TextView.class);
    viewTvNameInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_effective_interest, "field 'tvEffectiveInterest' and method 'onClick'");
    target.tvEffectiveInterest = Utils.castView(view, R.id.tv_effective_interest, "field 'tvEffectiveInterest'", TextView.class);
    viewTvEffectiveInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    viewBtnReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_reduce, "field 'ivPointReduce' and method 'onClick'");
    // Cast to TextView, so the view with this id must be a TextView or subclass or binding fails
    // with IllegalStateException.
    target.ivPointReduce = Utils.castView(view, R.id.iv_point_reduce, "field 'ivPointReduce'", TextView.class);
    viewIvPointReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_plus, "field 'ivPointPlus' and method 'onClick'");
    target.ivPointPlus = Utils.castView(view, R.id.iv_point_plus, "field 'ivPointPlus'", TextView.class);
    viewIvPointPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here ll_content is bound without a listener, so taps on its empty area are not forwarded.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Both equals buttons forward to onClick like the other inputs; nothing in this binding ties
    // them to a particular result.
    view = Utils.findRequiredView(source, R.id.iv_apr_interest_equal, "field 'ivAprInterestEqual' and method 'onClick'");
    target.ivAprInterestEqual = Utils.castView(view, R.id.iv_apr_interest_equal, "field 'ivAprInterestEqual'", ImageView.class);
    viewIvAprInterestEqual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ear_interest_equal, "field 'ivEarInterestEqual' and method 'onClick'");
    target.ivEarInterestEqual = Utils.castView(view, R.id.iv_ear_interest_equal, "field 'ivEarInterestEqual'", ImageView.class);
    viewIvEarInterestEqual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivYdt = Utils.findRequiredViewAsType(source, R.id.iv_ydt, "field 'ivYdt'", ImageView.class);
    // The root layout is clickable, so a tap on any area not claimed by a child view also reaches
    // onClick.
    view = Utils.findRequiredView(source, R.id.activity_interest_rate, "field 'activityInterestRate' and method 'onClick'");
    target.activityInterestRate = Utils.castView(view, R.id.activity_interest_rate, "field 'activityInterestRate'", LinearLayout.class);
    viewActivityInterestRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterestRateActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, the display-only ones included.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.ivCompound = null;
    target.llCompound = null;
    target.ivCompoundNum = null;
    target.llCompoundNum = null;
    target.tvM = null;
    target.tvNameInterest = null;
    target.tvEffectiveInterest = null;
    target.btnReplay = null;
    target.ivPointReduce = null;
    target.ivPointPlus = null;
    target.llContent = null;
    target.ivAprInterestEqual = null;
    target.ivEarInterestEqual = null;
    target.ivYdt = null;
    target.activityInterestRate = null;

    // Listeners are removed in an order that differs from binding; each removal stands alone, so
    // only completeness matters.
    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
    viewMybarTvMenu.setOnClickListener(null);
    viewMybarTvMenu = null;
    viewIvAprInterestEqual.setOnClickListener(null);
    viewIvAprInterestEqual = null;
    viewIvEarInterestEqual.setOnClickListener(null);
    viewIvEarInterestEqual = null;
    viewTvM.setOnClickListener(null);
    viewTvM = null;
    viewTvNameInterest.setOnClickListener(null);
    viewTvNameInterest = null;
    viewTvEffectiveInterest.setOnClickListener(null);
    viewTvEffectiveInterest = null;
    viewBtnReplay.setOnClickListener(null);
    viewBtnReplay = null;
    viewIvPointReduce.setOnClickListener(null);
    viewIvPointReduce = null;
    viewIvPointPlus.setOnClickListener(null);
    viewIvPointPlus = null;
    viewActivityInterestRate.setOnClickListener(null);
    viewActivityInterestRate = null;
    viewLlCompound.setOnClickListener(null);
    viewLlCompound = null;
    viewLlCompoundNum.setOnClickListener(null);
    viewLlCompoundNum = null;
  }
}
