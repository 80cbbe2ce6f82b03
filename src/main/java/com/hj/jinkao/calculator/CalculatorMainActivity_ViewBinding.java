/*
 * Looks up CalculatorMainActivity's views by id within a source view and stores them in the
 * activity's fields. Clicks on the back arrow and on the eight ll_ rows are routed to the
 * activity's single onClick, which is given the clicked view. The constructor does all the binding
 * in one pass and also keeps its own reference to each clickable view. Those references let unbind
 * clear the activity's fields, detach the listeners and drop the views. unbind may be called only
 * once.
 */
package com.hj.jinkao.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hj.jinkao.R;

/**
 * Binds CalculatorMainActivity's views by id; clicks go to onClick.
 */
public class CalculatorMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private CalculatorMainActivity target;

  /**
   * These private copies of the nine clickable views let unbind remove listeners even after it has
   * nulled the matching activity fields.
   */
  private View viewMybarIvBack;
  private View viewLlCalculator;
  private View viewLlStatistics;
  private View viewLlInterestRate;
  private View viewLlBond;
  private View viewLlCurrency;
  private View viewLlDate;
  private View viewLlHousingLoan;
  private View viewLlCashFlow;

  public CalculatorMainActivity_ViewBinding(CalculatorMainActivity target) {
    // This form searches the window's whole decor view, so it must run after setContentView has
    // installed the layout, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is found, cast to its field type, stored in the activity, remembered here
   * and given a listener that forwards to target.onClick.
   */
  public CalculatorMainActivity_ViewBinding(final CalculatorMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the quoted text to name the field and
    // method in its message; castView then throws if the view is not of the given class.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    viewMybarIvBack = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // released on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title gets no listener, so it has no private copy and unbind only nulls the activity's
    // field.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_calculator, "field 'llCalculator' and method 'onClick'");
    target.llCalculator = Utils.castView(view, R.id.ll_calculator, "field 'llCalculator'", LinearLayout.class);
    viewLlCalculator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_statistics, "field 'llStatistics' and method 'onClick'");
    target.llStatistics = Utils.castView(view, R.id.ll_statistics, "field 'llStatistics'", LinearLayout.class);
    viewLlStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interest_rate, "field 'llInterestRate' and method 'onClick'");
    target.llInterestRate = Utils.castView(view, R.id.ll_interest_rate, "field 'llInterestRate'", LinearLayout.class);
    viewLlInterestRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bond, "field 'llBond' and method 'onClick'");
    target.llBond = Utils.castView(view, R.id.ll_bond, "field 'llBond'", LinearLayout.class);
    viewLlBond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_currency, "field 'llCurrency' and method 'onClick'");
    target.llCurrency = Utils.castView(view, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
    viewLlCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClick'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    viewLlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_housing_loan, "field 'llHousingLoan' and method 'onClick'");
    target.llHousingLoan = Utils.castView(view, R.id.ll_housing_loan, "field 'llHousingLoan'", LinearLayout.class);
    viewLlHousingLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash_flow, "field 'llCashFlow' and method 'onClick'");
    target.llCashFlow = Utils.castView(view, R.id.ll_cash_flow, "field 'llCashFlow'", LinearLayout.class);
    viewLlCashFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CalculatorMainActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail at once instead of running the
    // clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.llCalculator = null;
    target.llStatistics = null;
    target.llInterestRate = null;
    target.llBond = null;
    target.llCurrency = null;
    target.llDate = null;
    target.llHousingLoan = null;
    target.llCashFlow = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping a reference to it.
    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
    viewLlCalculator.setOnClickListener(null);
    viewLlCalculator = null;
    viewLlStatistics.setOnClickListener(null);
    viewLlStatistics = null;
    viewLlInterestRate.setOnClickListener(null);
    viewLlInterestRate = null;
    viewLlBond.setOnClickListener(null);
    viewLlBond = null;
    viewLlCurrency.setOnClickListener(null);
    viewLlCurrency = null;
    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
    viewLlHousingLoan.setOnClickListener(null);
    viewLlHousingLoan = null;
    viewLlCashFlow.setOnClickListener(null);
    viewLlCashFlow = null;
  }
}
