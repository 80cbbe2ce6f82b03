/*
 * Looks up the activity's title bar, phone number field and send button in the given view tree and
 * stores them in the activity's fields. Button clicks go to the activity's onClick through a
 * debouncing listener. unbind reverses this by clearing the fields and the listener, and it may
 * run only once. The one-argument constructor searches the window's decor view, so the activity's
 * content view must be set before it is called.
 */
package com.hj.jinkao.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

/**
 * Binds SendCouponActivity's views and click handlers (hand-written in the style of the generated bindings,
 * view ids from the field names). Each id must exist in the inflated layout, or findRequiredView throws.
 */
public class SendCouponActivity_ViewBinding implements Unbinder {
  private SendCouponActivity target;

  /**
   * Kept apart from target.btnSend so that unbind can still detach the listener after the
   * activity's field has been cleared.
   */
  private View btnSendView;

  public SendCouponActivity_ViewBinding(SendCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendCouponActivity_ViewBinding(final SendCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phoneNum, "field 'edtPhoneNum'", EditText.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendCouponActivity target = this.target;
    // A null target marks the bindings as released, so a second unbind fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.edtPhoneNum = null;
    target.btnSend = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
