/*
 * Binds LiveRadioFragment's three view fields from a given root, sends clicks on the more-live
 * text to the fragment's OnClick, and undoes both in unbind. It has only the constructor that
 * takes a root, so the caller passes the fragment's inflated view. unbind throws if called twice.
 */
package com.hj.jinkao.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class LiveRadioFragment_ViewBinding implements Unbinder {
  private LiveRadioFragment target;

  /**
   * Kept only so that unbind can remove the click listener this view received.
   */
  private View view2131166528;

  public LiveRadioFragment_ViewBinding(final LiveRadioFragment target, View source) {
    this.target = target;

    View view;
    target.ivSelectLive = Utils.findRequiredViewAsType(source, R.id.iv_select_live, "field 'ivSelectLive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_live, "field 'tvMoreLive' and method 'OnClick'");
    target.tvMoreLive = Utils.castView(view, R.id.tv_more_live, "field 'tvMoreLive'", TextView.class);
    view2131166528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveRadioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectLive = null;
    target.tvMoreLive = null;
    target.rvLive = null;

    // Removing the listener releases the fragment captured by the anonymous listener.
    view2131166528.setOnClickListener(null);
    view2131166528 = null;
  }
}
