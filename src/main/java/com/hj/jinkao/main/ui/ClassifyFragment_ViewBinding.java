/*
 * Connects ClassifyFragment to its inflated view. The grid, the countdown text and the
 * RecyclerView are looked up by id and stored in the fragment, and grid item clicks are forwarded
 * to onItemClick. There is only the two-argument constructor, so the caller supplies the
 * fragment's root view. unbind clears the three fields and the grid listener.
 */
package com.hj.jinkao.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  /**
   * Kept so that unbind can detach the item listener.
   */
  private View gvClassifyView;

  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.gv_classify, "field 'gvClassify' and method 'onItemClick'");
    target.gvClassify = Utils.castView(view, R.id.gv_classify, "field 'gvClassify'", GridView.class);
    gvClassifyView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.tvCountDownHome = Utils.findRequiredViewAsType(source, R.id.tv_countDown_home, "field 'tvCountDownHome'", TextView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvClassify = null;
    target.tvCountDownHome = null;
    target.rvClass = null;

    ((AdapterView<?>) gvClassifyView).setOnItemClickListener(null);
    gvClassifyView = null;
  }
}
