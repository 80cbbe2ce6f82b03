/*
 * Binds the views of CourseInfoFragment's layout to its fields and sends clicks on six of them to
 * the fragment's OnClick. The constructor looks up every view under the given root by id and
 * assigns it to the matching field on the fragment. It keeps a reference to each clickable view.
 * unbind can be called once: it clears the fragment's fields and then removes the six click
 * listeners.
 */
package com.hj.jinkao.course.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.fenvera.commonlibrary.widgets.MyScrollview;

public class CourseInfoFragment_ViewBinding implements Unbinder {
  private CourseInfoFragment target;

  /**
   * Each of these six fields keeps a view that got a click listener, so that unbind can detach the
   * listener after the fragment's own field has already been nulled.
   */
  private View view2131166486;

  private View view2131166580;

  private View view2131165895;

  private View view2131165785;

  private View view2131165768;

  private View view2131165880;

  /**
   * source must be the root that holds every id listed here. Each lookup is "required" and throws,
   * naming the field in its message, when the id is absent or the view has a different type. So a
   * layout change that drops or retypes one of these views fails here, not later.
   */
  public CourseInfoFragment_ViewBinding(final CourseInfoFragment target, View source) {
    this.target = target;

    View view;
    // Both recycler views are only assigned here; adapters and layout managers are left to the
    // fragment.
    target.rvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeacherList'", RecyclerView.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_into_shopcar, "field 'tvIntoShopcar' and method 'OnClick'");
    target.tvIntoShopcar = Utils.castView(view, R.id.tv_into_shopcar, "field 'tvIntoShopcar'", TextView.class);
    view2131166486 = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a double tap does not trigger OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six clickable views share this one handler. The fragment must tell them apart by the
        // clicked view's id.
        target.OnClick(clicked);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvOdernum = Utils.findRequiredViewAsType(source, R.id.tv_odernum, "field 'tvOdernum'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'tvCourseDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_live, "field 'tvOrderLive' and method 'OnClick'");
    target.tvOrderLive = Utils.castView(view, R.id.tv_order_live, "field 'tvOrderLive'", TextView.class);
    view2131166580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The WebView and the custom scroll view are bound like any other view. Nothing here
    // configures them.
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wvInfo'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_sublist, "field 'llToSublist' and method 'OnClick'");
    target.llToSublist = Utils.castView(view, R.id.ll_to_sublist, "field 'llToSublist'", LinearLayout.class);
    view2131165895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.myscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'myscroll'", MyScrollview.class);
    view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'OnClick'");
    target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    view2131165785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_us, "field 'llCallUs' and method 'OnClick'");
    target.llCallUs = Utils.castView(view, R.id.ll_call_us, "field 'llCallUs'", LinearLayout.class);
    view2131165768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_car, "field 'llShopCar' and method 'OnClick'");
    target.llShopCar = Utils.castView(view, R.id.ll_shop_car, "field 'llShopCar'", LinearLayout.class);
    view2131165880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
    target.rlShopcar = Utils.findRequiredViewAsType(source, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
  }

  /**
   * Clears the fragment's view fields so they no longer point into the layout, then unhooks the
   * click listeners, which each capture the fragment.
   */
  @Override
  public void unbind() {
    CourseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the check above and throw
    // instead of running on null fields.
    this.target = null;

    target.rvTeacherList = null;
    target.rvSubjectList = null;
    target.tvIntoShopcar = null;
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.tvOdernum = null;
    target.tvQuestion = null;
    target.tvCourseDetail = null;
    target.tvOrderLive = null;
    target.wvInfo = null;
    target.llToSublist = null;
    target.myscroll = null;
    target.llConsult = null;
    target.llCallUs = null;
    target.llShopCar = null;
    target.tvShopcarNum = null;
    target.rlShopcar = null;

    // The stored view references are used here because the fragment fields pointing to the same
    // views were nulled just above.
    view2131166486.setOnClickListener(null);
    view2131166486 = null;
    view2131166580.setOnClickListener(null);
    view2131166580 = null;
    view2131165895.setOnClickListener(null);
    view2131165895 = null;
    view2131165785.setOnClickListener(null);
    view2131165785 = null;
    view2131165768.setOnClickListener(null);
    view2131165768 = null;
    view2131165880.setOnClickListener(null);
    view2131165880 = null;
  }
}
