/*
 * Wires ConsultationActivity's views from a root view into its fields and sends clicks on the back
 * image and the menu text to its OnClick method, then undoes all of this in unbind. Each view is
 * looked up by id through ButterKnife's Utils, which throws if a required view is absent or has
 * the wrong type. The two clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after the activity's fields are cleared. unbind may run only once,
 * because the second call finds target null and throws.
 */
package com.hj.jinkao.main.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class ConsultationActivity_ViewBinding implements Unbinder {
  private ConsultationActivity target;

  /**
   * Held only so unbind can remove the click listener. The activity's own mybarIvBack field is
   * nulled before that happens.
   */
  private View mybarIvBackView;

  private View mybarTvMenuView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's window.
   */
  public ConsultationActivity_ViewBinding(ConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationActivity_ViewBinding(final ConsultationActivity target, View source) {
    this.target = target;

    View view;
    target.wvConsultationInfo = Utils.findRequiredViewAsType(source, R.id.wv_consultation_info, "field 'wvConsultationInfo'", WebView.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive while one is still being
    // dispatched, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.flCourseList = Utils.findRequiredViewAsType(source, R.id.fl_course_list, "field 'flCourseList'", FrameLayout.class);
    target.llImgContent = Utils.findRequiredViewAsType(source, R.id.ll_img_content, "field 'llImgContent'", LinearLayout.class);
    // The menu text is bound the same way as the back image and goes to the same OnClick, which
    // tells the two apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'OnClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching the listeners a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvConsultationInfo = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.myProgressBar = null;
    target.flCourseList = null;
    target.llImgContent = null;
    target.mybarTvMenu = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
