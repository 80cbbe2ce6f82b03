package com.hj.jinkao.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.TimeButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnGetVerificationCodeRegisterView;
  private View btnRegisterView;
  private View tvContractRegisterView;
  private View tvLoginRegisterView;
  private View ivRefreshView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhoneNumRegister = Utils.findRequiredViewAsType(source, R.id.edt_phone_num_register, "field 'edtPhoneNumRegister'", EditText.class);
    target.edtImgVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_img_verification_code, "field 'edtImgVerificationCode'", EditText.class);
    target.edtVerificationCodeRegister = Utils.findRequiredViewAsType(source, R.id.edt_verification_code_register, "field 'edtVerificationCodeRegister'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode_register, "field 'btnGetVerificationCodeRegister' and method 'onClick'");
    target.btnGetVerificationCodeRegister = Utils.castView(view, R.id.btn_getVerificationCode_register, "field 'btnGetVerificationCodeRegister'", TimeButton.class);
    btnGetVerificationCodeRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtPasswordRegister = Utils.findRequiredViewAsType(source, R.id.edt_password_register, "field 'edtPasswordRegister'", EditText.class);
    target.edtPasswordAgainRegister = Utils.findRequiredViewAsType(source, R.id.edt_password_again_register, "field 'edtPasswordAgainRegister'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_register, "field 'tvContractRegister' and method 'onClick'");
    target.tvContractRegister = Utils.castView(view, R.id.tv_contract_register, "field 'tvContractRegister'", TextView.class);
    tvContractRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onClick'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", TextView.class);
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", LinearLayout.class);
    target.ivQqLogin = Utils.findRequiredViewAsType(source, R.id.iv_qq_login, "field 'ivQqLogin'", ImageView.class);
    target.ivWechatLogin = Utils.findRequiredViewAsType(source, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
    target.tvOtherLogin = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    target.lineLogin = Utils.findRequiredView(source, R.id.line_login, "field 'lineLogin'");
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNumRegister = null;
    target.edtImgVerificationCode = null;
    target.edtVerificationCodeRegister = null;
    target.btnGetVerificationCodeRegister = null;
    target.edtPasswordRegister = null;
    target.edtPasswordAgainRegister = null;
    target.btnRegister = null;
    target.tvContractRegister = null;
    target.tvLoginRegister = null;
    target.vStatusBar = null;
    target.mybar = null;
    target.tvContract = null;
    target.activityRegister = null;
    target.ivQqLogin = null;
    target.ivWechatLogin = null;
    target.tvOtherLogin = null;
    target.lineLogin = null;
    target.ivVerificationCode = null;

    btnGetVerificationCodeRegisterView.setOnClickListener(null);
    btnGetVerificationCodeRegisterView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvContractRegisterView.setOnClickListener(null);
    tvContractRegisterView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
