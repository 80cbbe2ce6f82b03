/*
 * Binds the forgotten-password screen's layout views into ForgetActivity's fields, sends clicks on
 * six of them to the activity's single onClick method, and undoes all of it in unbind. The
 * constructor looks up each view by id under the source view and casts it to the field's type. It
 * also keeps its own reference to every clickable view, so unbind can detach those listeners after
 * the activity's fields have been nulled. Each click reaches target.onClick with the clicked view,
 * so the activity tells the views apart by id. unbind works once; a second call throws because the
 * target is already cleared.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as its "already unbound" signal.
   */
  private ForgetActivity target;

  /**
   * These references are separate from the target's fields, so unbind can still reach the
   * clickable views to remove their listeners after it has nulled those fields.
   */
  private View btnNextForgetView;
  private View btnOkForgetView;
  private View ivRefreshView;
  private View btnGetVerificationCodeView;
  private View ivSeePassView;
  private View ivSeePassAgainView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * every required lookup fails.
   */
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source. The quoted description names
   * the field, or the field and method, in that error. No lookup depends on an earlier one.
   */
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    target.edtPhoneNumForget = Utils.findRequiredViewAsType(source, R.id.edt_phoneNum_forget, "field 'edtPhoneNumForget'", EditText.class);
    target.edtVerificationCodeForget = Utils.findRequiredViewAsType(source, R.id.edt_verification_code_forget, "field 'edtVerificationCodeForget'", EditText.class);
    View view;
    // A clickable view is found once and used twice: cast into the field, and kept here for its
    // listener. So a missing id is reported against both the field and onClick.
    view = Utils.findRequiredView(source, R.id.btn_next_forget, "field 'btnNextForget' and method 'onClick'");
    target.btnNextForget = Utils.castView(view, R.id.btn_next_forget, "field 'btnNextForget'", Button.class);
    btnNextForgetView = view;
    // The debouncing listener drops further clicks until the first has been handled, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.activityForget = Utils.findRequiredViewAsType(source, R.id.activity_forget, "field 'activityForget'", LinearLayout.class);
    target.edtPasswordForget = Utils.findRequiredViewAsType(source, R.id.edt_password_forget, "field 'edtPasswordForget'", EditText.class);
    target.edtPasswordAgainForget = Utils.findRequiredViewAsType(source, R.id.edt_passwordAgain_forget, "field 'edtPasswordAgainForget'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok_forget, "field 'btnOkForget' and method 'onClick'");
    target.btnOkForget = Utils.castView(view, R.id.btn_ok_forget, "field 'btnOkForget'", Button.class);
    btnOkForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtImgVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_img_verification_code, "field 'edtImgVerificationCode'", EditText.class);
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    // Stored as a plain View, so no cast can fail for this id.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.llForget1 = Utils.findRequiredViewAsType(source, R.id.ll_forget_1, "field 'llForget1'", LinearLayout.class);
    target.tvCodeSendTo = Utils.findRequiredViewAsType(source, R.id.tv_code_send_to, "field 'tvCodeSendTo'", TextView.class);
    target.vcvCode = Utils.findRequiredViewAsType(source, R.id.vcv_code, "field 'vcvCode'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode' and method 'onClick'");
    // Cast to the custom TimeButton type. Any other view class under this id fails here at bind
    // time rather than later at use.
    target.btnGetVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode'", TimeButton.class);
    btnGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llForget2 = Utils.findRequiredViewAsType(source, R.id.ll_forget_2, "field 'llForget2'", LinearLayout.class);
    target.llForget3 = Utils.findRequiredViewAsType(source, R.id.ll_forget_3, "field 'llForget3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pass, "field 'ivSeePass' and method 'onClick'");
    target.ivSeePass = Utils.castView(view, R.id.iv_see_pass, "field 'ivSeePass'", ImageView.class);
    ivSeePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_pass_again, "field 'ivSeePassAgain' and method 'onClick'");
    target.ivSeePassAgain = Utils.castView(view, R.id.iv_see_pass_again, "field 'ivSeePassAgain'", ImageView.class);
    ivSeePassAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // Makes a second unbind fail at once instead of writing to an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if a step below
    // throws.
    this.target = null;

    target.edtPhoneNumForget = null;
    target.edtVerificationCodeForget = null;
    target.btnNextForget = null;
    target.activityForget = null;
    target.edtPasswordForget = null;
    target.edtPasswordAgainForget = null;
    target.btnOkForget = null;
    target.edtImgVerificationCode = null;
    target.ivVerificationCode = null;
    target.ivRefresh = null;
    target.mybar = null;
    target.vStatusBar = null;
    target.llForget1 = null;
    target.tvCodeSendTo = null;
    target.vcvCode = null;
    target.btnGetVerificationCode = null;
    target.llForget2 = null;
    target.llForget3 = null;
    target.ivSeePass = null;
    target.ivSeePassAgain = null;

    // Removes the anonymous listeners, each of which holds the activity, and then drops the view
    // references.
    btnNextForgetView.setOnClickListener(null);
    btnNextForgetView = null;
    btnOkForgetView.setOnClickListener(null);
    btnOkForgetView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    btnGetVerificationCodeView.setOnClickListener(null);
    btnGetVerificationCodeView = null;
    ivSeePassView.setOnClickListener(null);
    ivSeePassView = null;
    ivSeePassAgainView.setOnClickListener(null);
    ivSeePassAgainView = null;
  }
}
