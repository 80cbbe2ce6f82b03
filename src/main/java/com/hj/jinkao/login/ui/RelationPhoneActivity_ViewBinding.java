/*
 * Binds RelationPhoneActivity's layout. Thirteen views are found by id and written into the
 * activity's fields. Four of them (get-code, next, ok and the refresh icon) get debounced
 * listeners that call target.Onclick(View), spelled exactly as the activity declares it. The image
 * ivVerificationCode is stored but gets no listener; only ivRefresh reacts to taps. unbind nulls
 * the thirteen fields, then removes the four listeners.
 */
package com.hj.jinkao.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.TimeButton;

public class RelationPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then refuses a second call.
   */
  private RelationPhoneActivity target;

  /**
   * Held beside the activity fields, so the listeners can be cleared after those fields are
   * nulled.
   */
  private View btnGetVerificationCodeView;
  private View btnNextView;
  private View btnOkView;
  private View ivRefreshView;

  public RelationPhoneActivity_ViewBinding(RelationPhoneActivity target) {
    // Uses the decor view, so this constructor works only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public RelationPhoneActivity_ViewBinding(final RelationPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    target.edtImgVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_img_verification_code, "field 'edtImgVerificationCode'", EditText.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    // The quoted description appears in the exception that a missing or mistyped view raises,
    // naming the field whose id no longer matches the layout.
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode' and method 'Onclick'");
    target.btnGetVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode'", TimeButton.class);
    btnGetVerificationCodeView = view;
    // Each listener passes the tapped view to the single Onclick method, so the activity tells the
    // four views apart by id; a second quick tap is dropped by the debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'Onclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.llOneForget = Utils.findRequiredViewAsType(source, R.id.ll_one_forget, "field 'llOneForget'", LinearLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'edtPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'Onclick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.llModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'Onclick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RelationPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above catch a repeated unbind before any field is
    // touched.
    this.target = null;

    target.edtPhoneNum = null;
    target.edtImgVerificationCode = null;
    target.edtVerificationCode = null;
    target.btnGetVerificationCode = null;
    target.btnNext = null;
    target.llOneForget = null;
    target.edtPassword = null;
    target.edtPasswordAgain = null;
    target.btnOk = null;
    target.llModify = null;
    target.mytitlebar = null;
    target.ivVerificationCode = null;
    target.ivRefresh = null;

    // Removing the listeners drops their hold on the activity, which they reach through target.
    btnGetVerificationCodeView.setOnClickListener(null);
    btnGetVerificationCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
