/*
 * Fills the fragment's view fields from the inflated layout and wires seven clickable views to the
 * fragment's single OnClick handler. The constructor does all the binding: each id is looked up in
 * source and stored on the target, and each clickable view is also kept in a field of its own.
 * unbind reverses that work. It nulls the fragment's fields, then detaches and drops each kept
 * listener view. It must run at most once per binding.
 */
package com.hj.jinkao.main.ui.buy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.fenvera.commonlibrary.widgets.MyScrollview;

/**
 * Holds the fragment only between construction and unbind; a null value marks a binding that has
 * already been cleared.
 */
public class CourseDetailFragment_ViewBinding implements Unbinder {
  private CourseDetailFragment target;

  /**
   * Each of these seven fields keeps one view that received a click listener in the constructor,
   * so unbind can remove that listener later.
   */
  private View view2131165895;

  private View view2131165785;

  private View view2131165768;

  private View view2131165880;

  private View view2131166486;

  private View view2131166580;

  private View view2131165562;

  /**
   * Each findRequired call throws if the id is absent from source or has the wrong type, and its
   * message names the field from the description string, so a layout missing any of these views
   * fails here rather than later in the fragment.
   */
  public CourseDetailFragment_ViewBinding(final CourseDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvOdernum = Utils.findRequiredViewAsType(source, R.id.tv_odernum, "field 'tvOdernum'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    // For views that need both a field and a click listener, the view is found once, then cast for
    // the field and kept for the listener, so one View object serves both.
    view = Utils.findRequiredView(source, R.id.ll_to_sublist, "field 'llToSublist' and method 'OnClick'");
    target.llToSublist = Utils.castView(view, R.id.ll_to_sublist, "field 'llToSublist'", LinearLayout.class);
    view2131165895 = view;
    // The debouncing listener ignores a further click that arrives before the first click's
    // handling lets clicks through again, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.OnClick with the clicked view, so the fragment
        // has to tell the sources apart by view id.
        target.OnClick(p0);
      }
    });
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    target.tvCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'tvCourseDetail'", TextView.class);
    target.rvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeacherList'", RecyclerView.class);
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wvInfo'", WebView.class);
    target.myscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'myscroll'", MyScrollview.class);
    view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'OnClick'");
    target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    view2131165785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call_us, "field 'llCallUs' and method 'OnClick'");
    target.llCallUs = Utils.castView(view, R.id.ll_call_us, "field 'llCallUs'", LinearLayout.class);
    view2131165768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
    target.rlShopcar = Utils.findRequiredViewAsType(source, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_car, "field 'llShopCar' and method 'OnClick'");
    target.llShopCar = Utils.castView(view, R.id.ll_shop_car, "field 'llShopCar'", LinearLayout.class);
    view2131165880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_into_shopcar, "field 'tvIntoShopcar' and method 'OnClick'");
    target.tvIntoShopcar = Utils.castView(view, R.id.tv_into_shopcar, "field 'tvIntoShopcar'", TextView.class);
    view2131166486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_live, "field 'tvOrderLive' and method 'OnClick'");
    target.tvOrderLive = Utils.castView(view, R.id.tv_order_live, "field 'tvOrderLive'", TextView.class);
    view2131166580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131165562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivCourseImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the field can be cleared before the fragment's views are
    // nulled.
    CourseDetailFragment target = this.target;
    // A second unbind finds target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment holds no views once the
    // binding is gone.
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.tvOdernum = null;
    target.tvQuestion = null;
    target.llToSublist = null;
    target.textView4 = null;
    target.rvSubjectList = null;
    target.tvCourseDetail = null;
    target.rvTeacherList = null;
    target.wvInfo = null;
    target.myscroll = null;
    target.llConsult = null;
    target.imageView = null;
    target.textView2 = null;
    target.llCallUs = null;
    target.tvShopcarNum = null;
    target.rlShopcar = null;
    target.llShopCar = null;
    target.tvIntoShopcar = null;
    target.tvOrderLive = null;
    target.ivClose = null;
    target.ivCourseImg = null;

    // Listeners must be removed too, because each anonymous listener captured the fragment and
    // would keep it reachable through the view.
    view2131165895.setOnClickListener(null);
    view2131165895 = null;
    view2131165785.setOnClickListener(null);
    view2131165785 = null;
    view2131165768.setOnClickListener(null);
    view2131165768 = null;
    view2131165880.setOnClickListener(null);
    view2131165880 = null;
    view2131166486.setOnClickListener(null);
    view2131166486 = null;
    view2131166580.setOnClickListener(null);
    view2131166580 = null;
    view2131165562.setOnClickListener(null);
    view2131165562 = null;
  }
}
