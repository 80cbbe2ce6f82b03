/*
 * Binds twelve of ModifyPasswordActivity's views, among them the custom TimeButton and
 * VerifyCodeView. It routes clicks on four of them (btnGetVerificationCode, ivSeePass,
 * ivSeePassAgain, btnOk) to the activity's single onClick, which receives the clicked View and
 * must branch on it. Construction looks everything up from one root view. unbind nulls the twelve
 * fields, then detaches the four listeners, and a second unbind throws.
 */
package com.hj.jinkao.my.ui;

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

/**
 * Binds ModifyPasswordActivity's views and click handlers (hand-written in the style of the generated bindings,
 * view ids from the field names). Each id must exist in the inflated layout, or findRequiredView throws.
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * The binding holds one clickable view per listener, so the listeners can still be removed after
   * the activity's fields are null.
   */
  private View btnGetVerificationCodeView;
  private View ivSeePassView;
  private View ivSeePassAgainView;
  private View btnOkView;

  /**
   * Uses the window's decor view as the root, which contains the layout only after the activity
   * has called setContentView.
   */
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    // The view is cast to the custom TimeButton rather than a plain Button. If the layout holds
    // another class at this id, castView throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode' and method 'onClick'");
    target.btnGetVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode'", TimeButton.class);
    btnGetVerificationCodeView = view;
    // All four listeners are DebouncingOnClickListeners. A tap that arrives before the re-enable
    // posted after the previous debounced click has run is dropped, so a burst of taps reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vcvCode = Utils.findRequiredViewAsType(source, R.id.vcv_code, "field 'vcvCode'", VerifyCodeView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pass, "field 'ivSeePass' and method 'onClick'");
    target.ivSeePass = Utils.castView(view, R.id.iv_see_pass, "field 'ivSeePass'", ImageView.class);
    ivSeePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second password field is bound between the two eye icons, in layout lookup order; the
    // order matters only for which missing id is reported first.
    target.edtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'edtPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pass_again, "field 'ivSeePassAgain' and method 'onClick'");
    target.ivSeePassAgain = Utils.castView(view, R.id.iv_see_pass_again, "field 'ivSeePassAgain'", ImageView.class);
    ivSeePassAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCodeSendTo = Utils.findRequiredViewAsType(source, R.id.tv_code_sendTo, "field 'tvCodeSendTo'", TextView.class);
    target.llModify1 = Utils.findRequiredViewAsType(source, R.id.ll_modify_1, "field 'llModify1'", LinearLayout.class);
    target.llModify2 = Utils.findRequiredViewAsType(source, R.id.ll_modify_2, "field 'llModify2'", LinearLayout.class);
    // The activity's root LinearLayout is bound like any other view, so its id must be found
    // inside the searched tree.
    target.activityModifyPassword = Utils.findRequiredViewAsType(source, R.id.activity_modify_password, "field 'activityModifyPassword'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.btnGetVerificationCode = null;
    target.vcvCode = null;
    target.edtPassword = null;
    target.ivSeePass = null;
    target.edtPasswordAgain = null;
    target.ivSeePassAgain = null;
    target.btnOk = null;
    target.tvCodeSendTo = null;
    target.llModify1 = null;
    target.llModify2 = null;
    target.activityModifyPassword = null;

    // Listeners are cleared through the binding's own references, because the matching activity
    // fields were set to null just above.
    btnGetVerificationCodeView.setOnClickListener(null);
    btnGetVerificationCodeView = null;
    ivSeePassView.setOnClickListener(null);
    ivSeePassView = null;
    ivSeePassAgainView.setOnClickListener(null);
    ivSeePassAgainView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
