package com.hj.jinkao.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.hj.jinkao.R;

/**
 * Binds SinglePotoViewActivity's view fields to its layout. unbind() may run only once.
 */
public class SinglePotoViewActivity_ViewBinding implements Unbinder {
  private SinglePotoViewActivity target;

  public SinglePotoViewActivity_ViewBinding(SinglePotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SinglePotoViewActivity_ViewBinding(SinglePotoViewActivity target, View source) {
    this.target = target;

    target.ivPotoView = Utils.findRequiredViewAsType(source, R.id.iv_poto_view, "field 'ivPotoView'", PhotoView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    SinglePotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPotoView = null;
    target.ivBack = null;
  }
}
