/*
 * Finds the catalogue fragment's RecyclerView and scroll view in the given view tree and stores
 * them in the fragment's fields. unbind clears them, and calling it twice throws
 * IllegalStateException.
 */
package com.hj.jinkao.course.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.fenvera.commonlibrary.widgets.MyScrollview;

public class CourseCatalogFragment_ViewBinding implements Unbinder {
  private CourseCatalogFragment target;

  /**
   * The only constructor takes a view, so the caller must pass the fragment's inflated layout.
   */
  public CourseCatalogFragment_ViewBinding(CourseCatalogFragment target, View source) {
    this.target = target;

    target.rvCourseCatalog = Utils.findRequiredViewAsType(source, R.id.rv_course_catalog, "field 'rvCourseCatalog'", RecyclerView.class);
    target.myscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'myscroll'", MyScrollview.class);
  }

  @Override
  public void unbind() {
    CourseCatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseCatalog = null;
    target.myscroll = null;
  }
}
