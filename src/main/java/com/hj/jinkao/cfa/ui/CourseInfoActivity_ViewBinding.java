/*
 * Connects CourseInfoActivity to its inflated layout. The constructor finds each required view by
 * resource id, casts it to the field's type and stores it on the activity. It also hooks five
 * clickable views to the activity's single OnClick(View) method. Those five views are kept in this
 * object's own fields so that unbind can detach their listeners later. unbind clears everything it
 * set, and a second call throws IllegalStateException.
 */
package com.hj.jinkao.cfa.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.widgets.MyScrollview;

public class CourseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CourseInfoActivity target;

  /**
   * The five views wired to OnClick, held here only so unbind can remove their listeners. They are
   * the same objects stored in the matching activity fields.
   */
  private View llConsultView;
  private View llCallUsView;
  private View llShopCarView;
  private View tvIntoShopcarView;
  private View tvOrderLiveView;

  public CourseInfoActivity_ViewBinding(CourseInfoActivity target) {
    // Searches from the window's decor view, so the activity's content layout has to be in place
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CourseInfoActivity_ViewBinding(final CourseInfoActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails with an exception naming the quoted field if the id is absent or the view has
    // another type. A layout change that drops or retypes one of these views therefore breaks at
    // bind time, not later.
    target.ivCourseHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_course_head_img, "field 'ivCourseHeadImg'", ImageView.class);
    target.msContent = Utils.findRequiredViewAsType(source, R.id.ms_content, "field 'msContent'", MyScrollview.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    target.tvCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'tvCourseDetail'", TextView.class);
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wvInfo'", ScrollWebView.class);
    // Clickable views are first found as plain Views, so the same object can take the listener and
    // be kept for unbind, and only then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'OnClick'");
    target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    llConsultView = view;
    // All five listeners call the same OnClick, so the activity has to tell them apart by the
    // clicked view. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call_us, "field 'llCallUs' and method 'OnClick'");
    target.llCallUs = Utils.castView(view, R.id.ll_call_us, "field 'llCallUs'", LinearLayout.class);
    llCallUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
    target.rlShopcar = Utils.findRequiredViewAsType(source, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_car, "field 'llShopCar' and method 'OnClick'");
    target.llShopCar = Utils.castView(view, R.id.ll_shop_car, "field 'llShopCar'", LinearLayout.class);
    llShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_into_shopcar, "field 'tvIntoShopcar' and method 'OnClick'");
    target.tvIntoShopcar = Utils.castView(view, R.id.tv_into_shopcar, "field 'tvIntoShopcar'", TextView.class);
    tvIntoShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_live, "field 'tvOrderLive' and method 'OnClick'");
    target.tvOrderLive = Utils.castView(view, R.id.tv_order_live, "field 'tvOrderLive'", TextView.class);
    tvOrderLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseInfoActivity target = this.target;
    // Taking and nulling target first makes a second unbind fail at once instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourseHeadImg = null;
    target.msContent = null;
    target.mybar = null;
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.textView4 = null;
    target.rvSubjectList = null;
    target.tvCourseDetail = null;
    target.wvInfo = null;
    target.llConsult = null;
    target.imageView = null;
    target.textView2 = null;
    target.llCallUs = null;
    target.tvShopcarNum = null;
    target.rlShopcar = null;
    target.llShopCar = null;
    target.tvIntoShopcar = null;
    target.tvOrderLive = null;

    // The listeners are reached through this object's own view fields, because the activity fields
    // were just nulled. Removing the listeners drops their references to the activity.
    llConsultView.setOnClickListener(null);
    llConsultView = null;
    llCallUsView.setOnClickListener(null);
    llCallUsView = null;
    llShopCarView.setOnClickListener(null);
    llShopCarView = null;
    tvIntoShopcarView.setOnClickListener(null);
    tvIntoShopcarView = null;
    tvOrderLiveView.setOnClickListener(null);
    tvOrderLiveView = null;
  }
}
