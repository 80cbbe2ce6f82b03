/*
 * Copies views out of an inflated layout into the fragment's fields, and nulls them again on
 * unbind. The constructor fills every field at once, so the layout must already be inflated when
 * it runs. After unbind the fragment must not touch these views.
 */
package com.hj.jinkao.headline.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class HeadLinesFragment_ViewBinding implements Unbinder {
  private HeadLinesFragment target;

  /**
   * Each lookup is by resource id and is required, so ButterKnife throws IllegalStateException if
   * an id is absent from source or its view is not of the given class.
   */
  public HeadLinesFragment_ViewBinding(HeadLinesFragment target, View source) {
    this.target = target;

    target.wvHeadLine = Utils.findRequiredViewAsType(source, R.id.wv_head_line, "field 'wvHeadLine'", WebView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'topTitle'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.linLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'linLeft'", LinearLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.mybar_iv_close, "field 'imgClose'", ImageView.class);
    target.linRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'linRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeadLinesFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvHeadLine = null;
    target.topTitle = null;
    target.titleName = null;
    target.linLeft = null;
    target.imgClose = null;
    target.linRight = null;
  }
}
