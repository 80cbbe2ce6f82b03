/*
 * Binds six of FeedBackActivity's views and sends clicks on mybarIvBack and mybarTvMenu to the
 * activity's single onClick, which must branch on the View it receives. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * nulls the fields, then removes the two listeners, and may run only once.
 */
package com.hj.jinkao.my.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

/**
 * Binds FeedBackActivity's views and click handlers (hand-written in the style of the generated bindings,
 * view ids from the field names). Each id must exist in the inflated layout, or findRequiredView throws.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * These are the binding's own copies of the two clickable views. They are needed because unbind
   * nulls the activity's fields before it clears these listeners.
   */
  private View mybarIvBackView;
  private View mybarTvMenuView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are called separately so the same View can be stored and given
    // a listener. A missing id or a view that is not an ImageView throws IllegalStateException
    // here.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two EditTexts and the RecyclerView are display and input fields only; no handler is
    // attached to them.
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtFeedContent = Utils.findRequiredViewAsType(source, R.id.edt_feed_content, "field 'edtFeedContent'", EditText.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A null target means unbind already ran. Throwing here stops a second call from dereferencing
    // listener views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.edtEmail = null;
    target.edtFeedContent = null;
    target.rvImgs = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
