/*
 * Butter Knife binding for AddAddressActivity: the constructor finds each bound view in the root
 * view, stores it on the activity and hooks the back and OK buttons to its Onclick handler. unbind
 * can run only once; it nulls the stored fields and detaches both listeners so the activity's
 * views can be released.
 */
package com.hj.jinkao.course.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hj.jinkao.R;

/**
 * Binds AddAddressActivity's views; the back and OK buttons go to Onclick.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View mybarIvBackView;

  private View btnOkView;

  /**
   * Used when the activity itself is bound: its window's decor view is the root searched, so
   * setContentView must have run first.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when an id is absent from the layout, so a
    // layout without one of these ids fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'Onclick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    // Kept so unbind can detach the listener from this exact view.
    mybarIvBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    target.mybarTvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edtIdcard'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.activityAddAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_address, "field 'activityAddAddress'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.llIdcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'llIdcard'", LinearLayout.class);
    // vEmailLine and vIdcardLine are plain Views, so no cast is needed.
    target.vEmailLine = Utils.findRequiredView(source, R.id.v_email_line, "field 'vEmailLine'");
    target.vIdcardLine = Utils.findRequiredView(source, R.id.v_idcard_line, "field 'vIdcardLine'");
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'Onclick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarIvMenu = null;
    target.mybarTvMenu = null;
    target.mybar = null;
    target.edtName = null;
    target.edtIdcard = null;
    target.edtPhone = null;
    target.edtEmail = null;
    target.edtAddress = null;
    target.activityAddAddress = null;
    target.llEmail = null;
    target.llIdcard = null;
    target.vEmailLine = null;
    target.vIdcardLine = null;
    target.btnOk = null;

    // The listeners are removed too, because the anonymous listeners hold the activity and would
    // keep it reachable through the views.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
