/*
 * Looks up eleven views of CertificateDetailsActivity in a view tree, stores them in the
 * activity's fields, and clears those fields again in unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the activity has set its content view.
 * The two-argument form lets the caller pick the root. A binding is constructed once and unbound
 * at most once.
 */
package com.hj.jinkao.my.ui;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

/**
 * Binds CertificateDetailsActivity's views (hand-written in the style of the generated bindings,
 * view ids from the field names). Each id must exist in the inflated layout, or findRequiredView throws.
 */
public class CertificateDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that null is how a
   * second unbind is detected.
   */
  private CertificateDetailsActivity target;

  public CertificateDetailsActivity_ViewBinding(CertificateDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. The first missing id or wrong view type throws
   * IllegalStateException, and any fields looked up before it stay assigned.
   */
  public CertificateDetailsActivity_ViewBinding(CertificateDetailsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivCertificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    target.ivCerTop = Utils.findRequiredViewAsType(source, R.id.iv_cer_top, "field 'ivCerTop'", ImageView.class);
    target.ivCerBottom = Utils.findRequiredViewAsType(source, R.id.iv_cer_bottom, "field 'ivCerBottom'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.rlCertitficate = Utils.findRequiredViewAsType(source, R.id.rl_certitficate, "field 'rlCertitficate'", RelativeLayout.class);
    target.cvCertificate = Utils.findRequiredViewAsType(source, R.id.cv_certificate, "field 'cvCertificate'", CardView.class);
  }

  @Override
  public void unbind() {
    CertificateDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its old views, so activity code must
    // not touch these fields after unbind.
    target.ivBack = null;
    target.ivCertificate = null;
    target.ivCerTop = null;
    target.ivCerBottom = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivTip = null;
    target.llSave = null;
    target.llShare = null;
    target.rlCertitficate = null;
    target.cvCertificate = null;
  }
}
