/*
 * Connects AboutUsActivity to its layout. The constructor looks up three text views and the back
 * image into the activity's fields and routes clicks on the back button and the agreement text to
 * onClick, and unbind reverses both. The two clicked views are kept here so unbind can detach
 * their listeners.
 */
package com.hj.jinkao.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

/**
 * Binds AboutUsActivity's views and click handlers (hand-written in the style of the generated bindings,
 * view ids from the field names). Each id must exist in the inflated layout, or findRequiredView throws.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View mybarIvBackView;
  private View tvAgreementView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // The lookup searches from the window's decor view, so the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click listener is attached here; the agreement view is not stored in any activity
    // field.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.tvAppVersion = null;
    target.mybarTvTitle = null;
    target.mybarIvBack = null;

    // The listeners are removed so these views no longer reference the activity through the
    // anonymous listener classes.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
