/*
 * Connects AppSetActivity's view fields to the views in its layout and routes clicks on five of
 * them to the activity's onClick. The constructor looks each view up by id under the source view,
 * checks its type and assigns it to the activity field. For each clickable view it attaches a
 * debounced listener and keeps the view in a field of this class. unbind reverses all of this by
 * clearing the activity fields and detaching those listeners, and it may run only once per
 * binding.
 */
package com.hj.jinkao.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.fenvera.commonlibrary.widgets.SwitchView;

public class AppSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private AppSetActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View mybarIvBackView;
  private View rlAboutView;
  private View btnExitView;
  private View rlFeedbackView;
  private View rlModifyPassView;

  public AppSetActivity_ViewBinding(AppSetActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AppSetActivity_ViewBinding(final AppSetActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an exception carrying the field-and-method
    // description, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    // castView checks that the found view really is an ImageView and fails with the same
    // description if it is not.
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view on, and onClick tells the views apart by id.
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityAppSet = Utils.findRequiredViewAsType(source, R.id.activity_app_set, "field 'activityAppSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onClick'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svIsWifi = Utils.findRequiredViewAsType(source, R.id.sv_is_wifi, "field 'svIsWifi'", SwitchView.class);
    target.mybarIvClose = Utils.findRequiredViewAsType(source, R.id.mybar_iv_close, "field 'mybarIvClose'", ImageView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    target.mybarTvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    // mybarLine is bound as a plain View, so no type check applies to it.
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_modify_pass, "field 'rlModifyPass' and method 'onClick'");
    target.rlModifyPass = Utils.castView(view, R.id.rl_modify_pass, "field 'rlModifyPass'", RelativeLayout.class);
    rlModifyPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppSetActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rlAbout = null;
    target.btnExit = null;
    target.activityAppSet = null;
    target.rlFeedback = null;
    target.svIsWifi = null;
    target.mybarIvClose = null;
    target.mybarIvMenu = null;
    target.mybarTvMenu = null;
    target.mybarLine = null;
    target.mybar = null;
    target.rlModifyPass = null;

    // Removing the listeners means the views no longer hold a path back to the activity through
    // them.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlModifyPassView.setOnClickListener(null);
    rlModifyPassView = null;
  }
}
