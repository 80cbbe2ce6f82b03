/*
 * Built once for each CfaProtocolActivity, either from its decor view or from a given root. Every
 * view is required, so a missing id or a wrong type throws while binding. unbind can run only
 * once, and afterwards the activity's bound fields are null again.
 */
package com.hj.jinkao.cfa.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

/**
 * Binds the views of CfaProtocolActivity by the ids of its @BindView fields and sends the clicks of its @OnClick ids to target.onClick.
 */
public class CfaProtocolActivity_ViewBinding implements Unbinder {
  private CfaProtocolActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View view1;

  private View view2;

  public CfaProtocolActivity_ViewBinding(CfaProtocolActivity target) {
    // Searches the whole window, so it must be built after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CfaProtocolActivity_ViewBinding(final CfaProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Looked up as a plain View because the same view is both stored in a field and given the
    // click listener; the text names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onClick'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    view1 = view;
    // DebouncingOnClickListener ignores a second click in the same frame, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_study, "field 'tvToStudy' and method 'onClick'");
    target.tvToStudy = Utils.castView(view, R.id.tv_to_study, "field 'tvToStudy'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CfaProtocolActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.webView = null;
    target.myProgressBar = null;
    target.llBottom = null;
    target.ivAgree = null;
    target.tvAgree = null;
    target.tvToStudy = null;

    // The anonymous listeners capture target, so detaching them stops the views from holding the
    // activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
