/*
 * Binds ExchangeCouponActivity's views and clicks in the ButterKnife style. The constructor finds
 * the back icon, title, code field and exchange button under a root view and stores them in the
 * activity's fields. It sends clicks on the back icon and the button to target.onClick. unbind
 * clears the fields and both listeners and may run once only.
 */
package com.hj.jinkao.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class ExchangeCouponActivity_ViewBinding implements Unbinder {
  private ExchangeCouponActivity target;

  /**
   * Held so unbind can remove the listener from this view later.
   */
  private View mybarIvBackView;

  private View btnExchangView;

  public ExchangeCouponActivity_ViewBinding(ExchangeCouponActivity target) {
    // Uses the window's decor view as the search root when the activity itself is bound.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeCouponActivity_ViewBinding(final ExchangeCouponActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id. castView then checks the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener lets only one of several rapid clicks reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.edtCouponNum = Utils.findRequiredViewAsType(source, R.id.edt_coupon_num, "field 'edtCouponNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_exchang, "field 'btnExchang' and method 'onClick'");
    target.btnExchang = Utils.castView(view, R.id.btn_exchang, "field 'btnExchang'", Button.class);
    btnExchangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeCouponActivity target = this.target;
    // A second unbind sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.edtCouponNum = null;
    target.btnExchang = null;

    // Detaching the listeners drops their references to the activity.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    btnExchangView.setOnClickListener(null);
    btnExchangView = null;
  }
}
