/*
 * Binds AdInfoActivity's two views, the image ivAd and the text tvTip, by id, with no click
 * handlers; unbind nulls both and throws IllegalStateException on a second call.
 */
package com.hj.jinkao.login.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class AdInfoActivity_ViewBinding implements Unbinder {
  private AdInfoActivity target;

  public AdInfoActivity_ViewBinding(AdInfoActivity target) {
    // Searches the window's decor view, so it finds the views only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public AdInfoActivity_ViewBinding(final AdInfoActivity target, View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    AdInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.tvTip = null;
  }
}
