/*
 * Connects ProtocolActivity's six view fields and routes taps on iv_agree and tv_to_study to its
 * onClick, then undoes both in unbind. The two clickable views are also kept in their own fields,
 * so unbind can remove their listeners after the activity's fields are nulled.
 */
package com.hj.jinkao.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class ProtocolActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means already cleared.
   */
  private ProtocolActivity target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View ivAgreeView;

  private View tvToStudyView;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    // The description names both the field and the method for the error message if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onClick'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_study, "field 'tvToStudy' and method 'onClick'");
    target.tvToStudy = Utils.castView(view, R.id.tv_to_study, "field 'tvToStudy'", TextView.class);
    tvToStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myProgressBar = null;
    target.webView = null;
    target.ivAgree = null;
    target.tvAgree = null;
    target.tvToStudy = null;
    target.mytitlebar = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvToStudyView.setOnClickListener(null);
    tvToStudyView = null;
  }
}
