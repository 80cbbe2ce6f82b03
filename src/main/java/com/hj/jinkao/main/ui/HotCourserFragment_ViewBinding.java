/*
 * Binds the more-courses TextView and the course RecyclerView into HotCourserFragment and forwards
 * debounced taps on the TextView to its onClick. unbind undoes both and may run only once.
 */
package com.hj.jinkao.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class HotCourserFragment_ViewBinding implements Unbinder {
  private HotCourserFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's field is nulled, since the
   * listener captures the fragment.
   */
  private View tvMoreCouserView;

  public HotCourserFragment_ViewBinding(final HotCourserFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_more_couser, "field 'tvMoreCouser' and method 'onClick'");
    target.tvMoreCouser = Utils.castView(view, R.id.tv_more_couser, "field 'tvMoreCouser'", TextView.class);
    tvMoreCouserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCourser = Utils.findRequiredViewAsType(source, R.id.rv_courser, "field 'rvCourser'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotCourserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes a second unbind throw at the check above.
    this.target = null;

    target.tvMoreCouser = null;
    target.rvCourser = null;

    tvMoreCouserView.setOnClickListener(null);
    tvMoreCouserView = null;
  }
}
