/*
 * Binds NewRegisterActivity's registration layout. The constructor finds seventeen views by id and
 * writes them into the activity's fields. Six of them (get-code, login link, register, ok and the
 * two password-eye icons) also get a debounced listener that calls target.onClick(View). The three
 * containers llRegister1 to llRegister3 and the verification-code view are only stored; any
 * showing or hiding of them is done by the activity. unbind reverses this: it nulls the seventeen
 * fields, then detaches and drops the six listeners through the views kept here.
 */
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
import com.hj.jinkao.widgets.VerifyCodeView.VerifyCodeView;

public class NewRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked so that unbind runs only once.
   */
  private NewRegisterActivity target;

  /**
   * Kept so that unbind can reach the six listened views after the activity's fields have been
   * nulled.
   */
  private View btnGetVerificationCodeView;
  private View tvLoginRegisterView;
  private View btnRegisterView;
  private View btnOkView;
  private View ivSeePassView;
  private View ivSeePassAgainView;

  public NewRegisterActivity_ViewBinding(NewRegisterActivity target) {
    // Binds against the window's decor view, which holds the layout only after setContentView. Ids
    // are matched as written, for example R.id.v_statusBar and R.id.btn_getVerificationCode, so
    // renaming one in the layout breaks the lookup here.
    this(target, target.getWindow().getDecorView());
  }

  public NewRegisterActivity_ViewBinding(final NewRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode' and method 'onClick'");
    // castView checks that the found view is a TimeButton, the class the field is declared with; a
    // view of another class at this id makes it throw.
    target.btnGetVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode'", TimeButton.class);
    btnGetVerificationCodeView = view;
    // All six listeners forward the tapped view itself, so onClick must switch on its id; the
    // debouncing ignores a tap that follows another too quickly.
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
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llRegister1 = Utils.findRequiredViewAsType(source, R.id.ll_register_1, "field 'llRegister1'", LinearLayout.class);
    // A required lookup throws IllegalStateException naming the quoted field when the id is
    // missing, so every one of these ids must exist in the one layout being bound.
    target.vcvCode = Utils.findRequiredViewAsType(source, R.id.vcv_code, "field 'vcvCode'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCodeSendTo = Utils.findRequiredViewAsType(source, R.id.tv_codeSendTo, "field 'tvCodeSendTo'", TextView.class);
    target.llRegister2 = Utils.findRequiredViewAsType(source, R.id.ll_register_2, "field 'llRegister2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pass, "field 'ivSeePass' and method 'onClick'");
    target.ivSeePass = Utils.castView(view, R.id.iv_see_pass, "field 'ivSeePass'", ImageView.class);
    ivSeePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtPasswordRegister = Utils.findRequiredViewAsType(source, R.id.edt_passwordRegister, "field 'edtPasswordRegister'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pass_again, "field 'ivSeePassAgain' and method 'onClick'");
    target.ivSeePassAgain = Utils.castView(view, R.id.iv_see_pass_again, "field 'ivSeePassAgain'", ImageView.class);
    ivSeePassAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtPasswordAgainRegister = Utils.findRequiredViewAsType(source, R.id.edt_passwordAgainRegister, "field 'edtPasswordAgainRegister'", EditText.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", TextView.class);
    target.llRegister3 = Utils.findRequiredViewAsType(source, R.id.ll_register_3, "field 'llRegister3'", LinearLayout.class);
    target.edtPhoneNumRegister = Utils.findRequiredViewAsType(source, R.id.edt_phone_num_register, "field 'edtPhoneNumRegister'", EditText.class);
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_statusBar, "field 'vStatusBar'");
  }

  @Override
  public void unbind() {
    NewRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails with IllegalStateException before
    // touching any field.
    this.target = null;

    target.mybar = null;
    target.btnGetVerificationCode = null;
    target.tvLoginRegister = null;
    target.btnRegister = null;
    target.llRegister1 = null;
    target.vcvCode = null;
    target.btnOk = null;
    target.tvCodeSendTo = null;
    target.llRegister2 = null;
    target.ivSeePass = null;
    target.edtPasswordRegister = null;
    target.ivSeePassAgain = null;
    target.edtPasswordAgainRegister = null;
    target.tvContract = null;
    target.llRegister3 = null;
    target.edtPhoneNumRegister = null;
    target.vStatusBar = null;

    // Detaching the listeners removes the views' path back to the activity through target; the
    // View fields kept here are then dropped too.
    btnGetVerificationCodeView.setOnClickListener(null);
    btnGetVerificationCodeView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivSeePassView.setOnClickListener(null);
    ivSeePassView = null;
    ivSeePassAgainView.setOnClickListener(null);
    ivSeePassAgainView = null;
  }
}
