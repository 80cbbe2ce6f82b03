package com.hj.jinkao.login.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.TimeButton;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.tvCodeSendTo = Utils.findRequiredViewAsType(source, R.id.tv_code_send_to, "field 'tvCodeSendTo'", TextView.class);
    target.btnGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.btn_get_verification_code, "field 'btnGetVerificationCode'", TimeButton.class);
  }

  @Override
  public void unbind() {
    VerifyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.vStatusBar = null;
    target.tvCodeSendTo = null;
    target.btnGetVerificationCode = null;
  }
}
