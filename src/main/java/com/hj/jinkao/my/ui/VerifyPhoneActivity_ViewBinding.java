/*
 * Binds VerifyPhoneActivity's title bar, tip texts, code input and two buttons from a root view,
 * and routes taps on the get-code and next buttons to the activity's onClick. The one-argument
 * constructor uses the window's decor view as the root, and each required lookup fails if an id is
 * missing or has the wrong type. unbind undoes the binding once: it nulls the activity's fields,
 * detaches both listeners and throws on a second call.
 */
package com.hj.jinkao.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.TimeButton;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  /**
   * Kept only so unbind can remove the button's listener.
   */
  private View btnGetVerificationCodeView;

  private View btnNextView;

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode' and method 'onClick'");
    target.btnGetVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode'", TimeButton.class);
    btnGetVerificationCodeView = view;
    // Debounced, so taps in quick succession reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // target is cleared on the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.tvPhoneTip = null;
    target.edtVerificationCode = null;
    target.btnGetVerificationCode = null;
    target.tvTip = null;
    target.btnNext = null;

    // Listeners are removed so the views no longer hold the activity.
    btnGetVerificationCodeView.setOnClickListener(null);
    btnGetVerificationCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
