/*
 * Binds AddAddressFragment's back, close and OK controls, its name, ID-card, phone, email and
 * address inputs, and the email and ID-card rows with their divider lines. Four views (ivBack,
 * tvBack, ivClose and btnOk) send clicks to Onclick, which can tell them apart only by the view's
 * id. unbind nulls thirteen fields, detaches the four listeners and may run only once.
 */
package com.hj.jinkao.main.ui.buy;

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

/**
 * Binds AddAddressFragment's views by id; clicks go to Onclick.
 */
public class AddAddressFragment_ViewBinding implements Unbinder {
  private AddAddressFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after nulling the
   * fragment's fields.
   */
  private View viewIvBack;
  private View viewTvBack;
  private View viewIvClose;
  private View viewBtnOk;

  /**
   * Every id is required: a missing one throws from findRequiredView, and a view of the wrong
   * class throws from castView.
   */
  public AddAddressFragment_ViewBinding(final AddAddressFragment target, View source) {
    this.target = target;

    View view;
    // The back icon and the back text both call Onclick; which one was tapped is known only from
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'Onclick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'Onclick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'Onclick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edtIdcard'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'Onclick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    // The debounced listener ignores a second tap on OK while the first is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.llIdcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'llIdcard'", LinearLayout.class);
    // vEmailLine and vIdcardLine are plain View fields, so they are found without a cast.
    target.vEmailLine = Utils.findRequiredView(source, R.id.v_email_line, "field 'vEmailLine'");
    target.vIdcardLine = Utils.findRequiredView(source, R.id.v_idcard_line, "field 'vIdcardLine'");
  }

  @Override
  public void unbind() {
    AddAddressFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.ivClose = null;
    target.edtName = null;
    target.edtIdcard = null;
    target.edtPhone = null;
    target.edtEmail = null;
    target.edtAddress = null;
    target.btnOk = null;
    target.llEmail = null;
    target.llIdcard = null;
    target.vEmailLine = null;
    target.vIdcardLine = null;

    // The listeners capture the fragment itself, so they are removed here, not only the fields.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
