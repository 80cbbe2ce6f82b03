/*
 * Binds CourseDetailActivity's view fields to views in its layout and routes clicks on the back
 * and menu buttons to its OnClick method; unbind reverses all of this. Each lookup goes through
 * butterknife's Utils, which throws if a view is missing or of the wrong type. The layout must
 * therefore contain every id listed here.
 */
package com.hj.jinkao.course.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;
import com.hj.jinkao.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CourseDetailActivity target;

  /**
   * Kept so that unbind can remove the click listeners.
   */
  private View mybarIvBackView;
  private View mybarIvMenuView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled, so a
    // fast double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Views without click handling are only looked up and cast.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_menu, "field 'mybarIvMenu' and method 'OnClick'");
    target.mybarIvMenu = Utils.castView(view, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    mybarIvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mybarTvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.tabsCourseRadio = Utils.findRequiredViewAsType(source, R.id.tabs_course_radio, "field 'tabsCourseRadio'", PagerSlidingTabStrip.class);
    target.vpCourseDetails = Utils.findRequiredViewAsType(source, R.id.vp_course_details, "field 'vpCourseDetails'", ViewPager.class);
    target.ivCourseHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_course_head_img, "field 'ivCourseHeadImg'", ImageView.class);
    target.llConntent = Utils.findRequiredViewAsType(source, R.id.ll_conntent, "field 'llConntent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarIvMenu = null;
    target.mybarTvMenu = null;
    target.mybar = null;
    target.tabsCourseRadio = null;
    target.vpCourseDetails = null;
    target.ivCourseHeadImg = null;
    target.llConntent = null;

    // Removing the listeners stops the views from pointing back at the activity after unbind.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarIvMenuView.setOnClickListener(null);
    mybarIvMenuView = null;
  }
}
