/*
 * Binds OrderListDetailFragment's views by id. These are a SwipeRecyclerView list, an agree row
 * with its text and icon, three price texts, an address block with name, phone and address, and
 * the add-address, submit, back and close controls. Seven views send clicks to Onclick, which
 * tells them apart by view id. unbind nulls all sixteen fields, detaches the seven listeners and
 * may run only once.
 */
package com.hj.jinkao.main.ui.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.hj.jinkao.widgets.SwipeMenuRecyclerView.SwipeRecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hj.jinkao.R;

/**
 * Binds OrderListDetailFragment's views by id; clicks go to Onclick.
 */
public class OrderListDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private OrderListDetailFragment target;

  /**
   * The seven clickable views are kept so unbind can detach their listeners.
   */
  private View viewLlAgree;
  private View viewTvBack;
  private View viewTvSubmitOrder;
  private View viewLlAdress;
  private View viewTvAddAdress;
  private View viewIvClose;
  private View viewIvBack;

  /**
   * target is final so the listeners can capture it; every id must exist in source, or
   * findRequiredView throws IllegalStateException naming the field.
   */
  public OrderListDetailFragment_ViewBinding(final OrderListDetailFragment target, View source) {
    this.target = target;

    View view;
    // The list must be declared in the layout as this SwipeRecyclerView class, or the cast throws.
    target.rvShoopcar = Utils.findRequiredViewAsType(source, R.id.rv_shoopcar, "field 'rvShoopcar'", SwipeRecyclerView.class);
    // The whole agree row takes the click; tvAgree and ivAgree are bound separately with no
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'Onclick'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    viewLlAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'Onclick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'Onclick'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    viewTvSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tvSelectPrice = Utils.findRequiredViewAsType(source, R.id.tv_select_price, "field 'tvSelectPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_total_price_desc, "field 'tvTotalPriceDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_adress, "field 'llAdress' and method 'Onclick'");
    // The field type is RelativeLayout despite its ll prefix; the cast follows the layout's class,
    // so the field type and the layout must agree.
    target.llAdress = Utils.castView(view, R.id.ll_adress, "field 'llAdress'", RelativeLayout.class);
    viewLlAdress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The address row and the add-address text both call Onclick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_add_adress, "field 'tvAddAdress' and method 'Onclick'");
    target.tvAddAdress = Utils.castView(view, R.id.tv_add_adress, "field 'tvAddAdress'", TextView.class);
    viewTvAddAdress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'Onclick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'Onclick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderListDetailFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShoopcar = null;
    target.llAgree = null;
    target.tvAgree = null;
    target.tvBack = null;
    target.tvSubmitOrder = null;
    target.tvSelectPrice = null;
    target.tvTotalPrice = null;
    target.tvTotalPriceDesc = null;
    target.llAdress = null;
    target.tvAddAdress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAdress = null;
    target.ivClose = null;
    target.ivBack = null;
    target.ivAgree = null;

    // The listeners capture the fragment itself, so they are removed along with the fields.
    viewLlAgree.setOnClickListener(null);
    viewLlAgree = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSubmitOrder.setOnClickListener(null);
    viewTvSubmitOrder = null;
    viewLlAdress.setOnClickListener(null);
    viewLlAdress = null;
    viewTvAddAdress.setOnClickListener(null);
    viewTvAddAdress = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
