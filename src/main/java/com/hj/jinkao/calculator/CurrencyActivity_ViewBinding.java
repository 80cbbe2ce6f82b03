/*
 * Connects CurrencyActivity to views from its layout through ButterKnife, then removes those
 * connections when the activity is done with them. The constructor looks up each view by resource
 * id, casts it to the type of the matching activity field and stores it there. Many of those views
 * also get a debounced click listener that forwards to the activity's single onClick(View), and
 * each of these is also kept in a private field here. unbind() is meant to run once, after the
 * constructor: it nulls the activity's view fields, then removes and forgets every listener this
 * binding attached.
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
 * Implements Unbinder, so whoever creates this binding keeps it and calls unbind() once the
 * activity's views should no longer be reached through its fields.
 */
public class CurrencyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(), so a null here means the bindings are
   * already cleared.
   */
  private CurrencyActivity target;

  /**
   * Each private View field below holds a view that got a click listener, so unbind() can detach
   * that listener later; views bound without a listener have no field here.
   */
  private View mybarIvBackView;

  private View tvCurrencyNView;

  private View ivCurrencyNEqualView;

  private View tvCurrencyIyView;

  private View ivCurrencyIyEqualView;

  private View tvCurrencyPvView;

  private View ivCurrencyPvEqualView;

  private View tvCurrencyPmtView;

  private View ivCurrencyPmtEqualView;

  private View tvCurrencyFvView;

  private View ivCurrencyFvEqualView;

  private View ivDownView;

  private View tvCurrencyPyView;

  private View tvCurrencyCyView;

  private View tvCurrencyGView;

  private View ivPointPlusView;

  private View ivPointReduceView;

  private View btnReplayView;

  private View llEndView;

  private View llStartView;

  private View activityCurrencyView;

  private View llContentView;

  private View mybarTvMenuView;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's current content; call it only after the layout has been set, or the required
   * lookups fail.
   */
  public CurrencyActivity_ViewBinding(CurrencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that contains all the ids below works as source; the activity itself only needs
   * the fields and onClick(View) used here.
   */
  public CurrencyActivity_ViewBinding(final CurrencyActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each lookup that also needs a listener stores its view here before
    // casting, storing it and adding the listener.
    View view;
    // findRequiredView fails with an exception naming the field and method in the description when
    // the id is missing, so a layout change that drops a view shows up at bind time rather than as
    // a later null field.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    // castView checks the found view against the stated class, here ImageView, and fails with the
    // field description if the layout uses another type.
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, which hands the
    // clicked view to target.onClick; the activity then tells sources apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title is only read or written by the activity, so it gets a typed lookup with no
    // listener and no private field.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    // Each value label from here on is both stored on the activity and made clickable, all through
    // the same onClick entry point.
    view = Utils.findRequiredView(source, R.id.tv_currency_n, "field 'tvCurrencyN' and method 'onClick'");
    target.tvCurrencyN = Utils.castView(view, R.id.tv_currency_n, "field 'tvCurrencyN'", TextView.class);
    tvCurrencyNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each "equal" image gets its own listener, so onClick can tell a tap on the image apart from
    // a tap on the label before it.
    view = Utils.findRequiredView(source, R.id.iv_currency_n_equal, "field 'ivCurrencyNEqual' and method 'onClick'");
    target.ivCurrencyNEqual = Utils.castView(view, R.id.iv_currency_n_equal, "field 'ivCurrencyNEqual'", ImageView.class);
    ivCurrencyNEqualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_iy, "field 'tvCurrencyIy' and method 'onClick'");
    target.tvCurrencyIy = Utils.castView(view, R.id.tv_currency_iy, "field 'tvCurrencyIy'", TextView.class);
    tvCurrencyIyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_iy_equal, "field 'ivCurrencyIyEqual' and method 'onClick'");
    target.ivCurrencyIyEqual = Utils.castView(view, R.id.iv_currency_iy_equal, "field 'ivCurrencyIyEqual'", ImageView.class);
    ivCurrencyIyEqualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_pv, "field 'tvCurrencyPv' and method 'onClick'");
    target.tvCurrencyPv = Utils.castView(view, R.id.tv_currency_pv, "field 'tvCurrencyPv'", TextView.class);
    tvCurrencyPvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_pv_equal, "field 'ivCurrencyPvEqual' and method 'onClick'");
    target.ivCurrencyPvEqual = Utils.castView(view, R.id.iv_currency_pv_equal, "field 'ivCurrencyPvEqual'", ImageView.class);
    ivCurrencyPvEqualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_pmt, "field 'tvCurrencyPmt' and method 'onClick'");
    target.tvCurrencyPmt = Utils.castView(view, R.id.tv_currency_pmt, "field 'tvCurrencyPmt'", TextView.class);
    tvCurrencyPmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_pmt_equal, "field 'ivCurrencyPmtEqual' and method 'onClick'");
    target.ivCurrencyPmtEqual = Utils.castView(view, R.id.iv_currency_pmt_equal, "field 'ivCurrencyPmtEqual'", ImageView.class);
    ivCurrencyPmtEqualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_fv, "field 'tvCurrencyFv' and method 'onClick'");
    target.tvCurrencyFv = Utils.castView(view, R.id.tv_currency_fv, "field 'tvCurrencyFv'", TextView.class);
    tvCurrencyFvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_fv_equal, "field 'ivCurrencyFvEqual' and method 'onClick'");
    target.ivCurrencyFvEqual = Utils.castView(view, R.id.iv_currency_fv_equal, "field 'ivCurrencyFvEqual'", ImageView.class);
    ivCurrencyFvEqualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same lookup, cast, store and listener steps repeat for this view and each clickable view
    // after it.
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_py, "field 'tvCurrencyPy' and method 'onClick'");
    target.tvCurrencyPy = Utils.castView(view, R.id.tv_currency_py, "field 'tvCurrencyPy'", TextView.class);
    tvCurrencyPyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the equal images above, the Py, Cy and G equal images are bound with no listener, so
    // taps on them never reach onClick through this binding.
    target.ivCurrencyPyEqual = Utils.findRequiredViewAsType(source, R.id.iv_currency_py_equal, "field 'ivCurrencyPyEqual'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_currency_cy, "field 'tvCurrencyCy' and method 'onClick'");
    target.tvCurrencyCy = Utils.castView(view, R.id.tv_currency_cy, "field 'tvCurrencyCy'", TextView.class);
    tvCurrencyCyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCurrencyCyEqual = Utils.findRequiredViewAsType(source, R.id.iv_currency_cy_equal, "field 'ivCurrencyCyEqual'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_currency_g, "field 'tvCurrencyG' and method 'onClick'");
    target.tvCurrencyG = Utils.castView(view, R.id.tv_currency_g, "field 'tvCurrencyG'", TextView.class);
    tvCurrencyGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCurrencyGEqual = Utils.findRequiredViewAsType(source, R.id.iv_currency_g_equal, "field 'ivCurrencyGEqual'", ImageView.class);
    // Despite the prefix, this field and the next are bound as TextView, so the activity's fields
    // must have a type that accepts a TextView.
    view = Utils.findRequiredView(source, R.id.iv_point_plus, "field 'ivPointPlus' and method 'onClick'");
    target.ivPointPlus = Utils.castView(view, R.id.iv_point_plus, "field 'ivPointPlus'", TextView.class);
    ivPointPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_reduce, "field 'ivPointReduce' and method 'onClick'");
    target.ivPointReduce = Utils.castView(view, R.id.iv_point_reduce, "field 'ivPointReduce'", TextView.class);
    ivPointReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The button goes through the same debounced path as the other views, with no click handling
    // of its own here.
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    btnReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for the activity's use only, with no listener, like the other views bound through
    // findRequiredViewAsType.
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onClick'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onClick'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    llStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity's root layout gets a listener too, so taps it receives also reach onClick with
    // this view as the argument.
    view = Utils.findRequiredView(source, R.id.activity_currency, "field 'activityCurrency' and method 'onClick'");
    target.activityCurrency = Utils.castView(view, R.id.activity_currency, "field 'activityCurrency'", LinearLayout.class);
    activityCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two start and end images are bound without listeners; here only llStart and llEnd, bound
    // above, send clicks to onClick.
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    // llContent is clickable as well, so onClick may get this container view as well as the views
    // inside it.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The menu text in the bar is the last view bound with a listener.
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup; if any required view before it fails, the constructor throws and no field after
    // that point is set.
    target.ivYdt = Utils.findRequiredViewAsType(source, R.id.iv_ydt, "field 'ivYdt'", ImageView.class);
  }

  /**
   * Clears the activity fields first, then the listeners; running it twice is an error, not a
   * no-op.
   */
  @Override
  public void unbind() {
    CurrencyActivity target = this.target;
    // The target reference doubles as the "already unbound" flag, so a second call fails here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, so even if a later step throws, another call still sees
    // the bindings as cleared.
    this.target = null;

    // Sets every field the constructor filled back to null, including the views bound without
    // listeners, so the activity keeps no view references through its fields.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvCurrencyN = null;
    target.ivCurrencyNEqual = null;
    target.tvCurrencyIy = null;
    target.ivCurrencyIyEqual = null;
    target.tvCurrencyPv = null;
    target.ivCurrencyPvEqual = null;
    target.tvCurrencyPmt = null;
    target.ivCurrencyPmtEqual = null;
    target.tvCurrencyFv = null;
    target.ivCurrencyFvEqual = null;
    target.ivDown = null;
    target.tvCurrencyPy = null;
    target.ivCurrencyPyEqual = null;
    target.tvCurrencyCy = null;
    target.ivCurrencyCyEqual = null;
    target.tvCurrencyG = null;
    target.ivCurrencyGEqual = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;
    target.btnReplay = null;
    target.llOther = null;
    target.llEnd = null;
    target.llStart = null;
    target.activityCurrency = null;
    target.ivEnd = null;
    target.ivStart = null;
    target.llContent = null;
    target.mybarTvMenu = null;
    target.ivYdt = null;

    // Each listener object refers to the activity through the captured target, so detaching them
    // stops these views from holding the activity, and later clicks no longer reach onClick.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    tvCurrencyNView.setOnClickListener(null);
    tvCurrencyNView = null;
    ivCurrencyNEqualView.setOnClickListener(null);
    ivCurrencyNEqualView = null;
    tvCurrencyIyView.setOnClickListener(null);
    tvCurrencyIyView = null;
    ivCurrencyIyEqualView.setOnClickListener(null);
    ivCurrencyIyEqualView = null;
    tvCurrencyPvView.setOnClickListener(null);
    tvCurrencyPvView = null;
    ivCurrencyPvEqualView.setOnClickListener(null);
    ivCurrencyPvEqualView = null;
    tvCurrencyPmtView.setOnClickListener(null);
    tvCurrencyPmtView = null;
    ivCurrencyPmtEqualView.setOnClickListener(null);
    ivCurrencyPmtEqualView = null;
    tvCurrencyFvView.setOnClickListener(null);
    tvCurrencyFvView = null;
    ivCurrencyFvEqualView.setOnClickListener(null);
    ivCurrencyFvEqualView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    tvCurrencyPyView.setOnClickListener(null);
    tvCurrencyPyView = null;
    tvCurrencyCyView.setOnClickListener(null);
    tvCurrencyCyView = null;
    tvCurrencyGView.setOnClickListener(null);
    tvCurrencyGView = null;
    ivPointPlusView.setOnClickListener(null);
    ivPointPlusView = null;
    ivPointReduceView.setOnClickListener(null);
    ivPointReduceView = null;
    btnReplayView.setOnClickListener(null);
    btnReplayView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
    llStartView.setOnClickListener(null);
    llStartView = null;
    activityCurrencyView.setOnClickListener(null);
    activityCurrencyView = null;
    llContentView.setOnClickListener(null);
    llContentView = null;
    // The last listener view is cleared as well, leaving no view referenced by this binding.
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
