/*
 * Finds the download screen's title bar, tab indicator, pager and free-space label under the root
 * view and assigns them to the activity's fields; unbind sets them back to null, and only once.
 */
package com.hj.jinkao.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CfaDownloadActivity_ViewBinding implements Unbinder {
  private CfaDownloadActivity target;

  @UiThread
  public CfaDownloadActivity_ViewBinding(CfaDownloadActivity target) {
    // The decor view is the lookup root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaDownloadActivity_ViewBinding(CfaDownloadActivity target, View source) {
    this.target = target;

    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    // Every lookup here is required: a missing id or a view of another type throws, with the
    // quoted field name in the message.
    target.miTabs = Utils.findRequiredViewAsType(source, R.id.mi_tabs, "field 'miTabs'", MagicIndicator.class);
    target.vpCfaDown = Utils.findRequiredViewAsType(source, R.id.vp_cfa_down, "field 'vpCfaDown'", ViewPager.class);
    target.tvUsable = Utils.findRequiredViewAsType(source, R.id.tv_usable, "field 'tvUsable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaDownloadActivity target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.miTabs = null;
    target.vpCfaDown = null;
    target.tvUsable = null;
  }
}
