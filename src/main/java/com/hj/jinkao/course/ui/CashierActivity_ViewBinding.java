/*
 * Butter Knife binding for CashierActivity. The constructor looks up each view by id in the given
 * root, stores it in the activity's fields and wires the back arrow to onClick; unbind reverses
 * all of this. The activity-only constructor uses the window's decor view as the root, so it must
 * run after the content view is set.
 */
package com.hj.jinkao.course.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class CashierActivity_ViewBinding implements Unbinder {
  private CashierActivity target;

  private View mybarIvBackView;

  public CashierActivity_ViewBinding(CashierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field,
   * when an id is absent from the bound layout, so every id listed here must exist in it.
   */
  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    // The back view is kept separately so that unbind can still remove its listener after the
    // activity's field has been nulled.
    mybarIvBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in the same frame, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'tvTotalSum'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.ivWechatIsSelect = Utils.findRequiredViewAsType(source, R.id.iv_wechat_is_select, "field 'ivWechatIsSelect'", ImageView.class);
    target.llWechatPay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
    target.ivAlipayIsSelect = Utils.findRequiredViewAsType(source, R.id.iv_alipay_is_select, "field 'ivAlipayIsSelect'", ImageView.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
  }

  @Override
  public void unbind() {
    CashierActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvOrderCode = null;
    target.tvTotalSum = null;
    target.textView3 = null;
    target.ivWechatIsSelect = null;
    target.llWechatPay = null;
    target.ivAlipayIsSelect = null;
    target.llAlipay = null;
    target.btnPay = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
