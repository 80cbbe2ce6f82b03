/*
 * Attaches a LearningCircleActivity's views to its fields and sends clicks on the back, send and
 * close buttons to its Onclick method. The one-argument constructor searches the window's decor
 * view, so the content view must already be set; the two-argument constructor searches any given
 * root. unbind clears every field, then detaches the three listeners through views saved at bind
 * time, and it throws if called twice.
 */
package com.hj.jinkao.main.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class LearningCircleActivity_ViewBinding implements Unbinder {
  private LearningCircleActivity target;

  /**
   * The three click targets are kept apart from the activity's fields, since unbind nulls those
   * fields before it removes the listeners.
   */
  private View mybarIvBackView;

  private View ivSendView;

  private View mybarIvCloseView;

  public LearningCircleActivity_ViewBinding(LearningCircleActivity target) {
    // The decor view holds the whole window, so every id below must be present in the activity's
    // layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LearningCircleActivity_ViewBinding(final LearningCircleActivity target, View source) {
    this.target = target;

    View view;
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Looked up as a plain View first, so the same instance is cast for the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'Onclick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // Debounced so that rapid repeat taps do not reach Onclick twice; the anonymous class keeps
    // the activity reachable until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.edtReplay = Utils.findRequiredViewAsType(source, R.id.edt_replay, "field 'edtReplay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'Onclick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.llChatInput = Utils.findRequiredViewAsType(source, R.id.ll_chat_input, "field 'llChatInput'", LinearLayout.class);
    target.activityLearningCircle = Utils.findRequiredViewAsType(source, R.id.activity_learning_circle, "field 'activityLearningCircle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_close, "field 'mybarIvClose' and method 'Onclick'");
    target.mybarIvClose = Utils.castView(view, R.id.mybar_iv_close, "field 'mybarIvClose'", ImageView.class);
    mybarIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Bound without a click listener, unlike the other bar buttons.
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    LearningCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myProgressBar = null;
    target.webView = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.edtReplay = null;
    target.ivSend = null;
    target.llChatInput = null;
    target.activityLearningCircle = null;
    target.mybarIvClose = null;
    target.mybarIvMenu = null;

    // The saved views are used because the activity's fields were just nulled; removing the
    // listeners drops their reference to the activity.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    mybarIvCloseView.setOnClickListener(null);
    mybarIvCloseView = null;
  }
}
