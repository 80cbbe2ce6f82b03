/*
 * Binds MyFragment's views from the root it is given and sends clicks on twenty-four views to the
 * fragment's OnClick method (capital O). OnClick receives the clicked View and must branch on its
 * id. Thirty-four views are stored in fragment fields, while rl_device is looked up only to attach
 * a listener and has no field. Only the two-argument constructor exists, so the caller passes the
 * fragment's inflated view. unbind nulls the fields, removes all twenty-four listeners, and may be
 * called once.
 */
package com.hj.jinkao.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvera.commonlibrary.widgets.MyScrollview;
import com.hj.jinkao.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyFragment's views and click handlers (hand-written in the style of the generated bindings,
 * view ids from the field names). Each id must exist in the inflated layout, or findRequiredView throws.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is how a repeated unbind
   * is caught.
   */
  private MyFragment target;

  /**
   * There is one View per click listener, twenty-four in all, in the order the constructor
   * attaches them. Each lets unbind remove its listener without going through the fragment's
   * fields, which are nulled first and which rl_device does not have.
   */
  private View mybarTvTitleView;
  private View civMyHeadView;
  private View llClockView;
  private View llCertifitateView;
  private View llMoneyView;
  private View llStudyDataView;
  private View mybarIvBackView;
  private View mybarIvMenuView;
  private View rlMyLogisticsInfoView;
  private View rlMyCouponView;
  private View rlMyAskQuestionView;
  private View rlMyShoppingCarView;
  private View rlMyOrderView;
  private View rlInvoiceView;
  private View rlReplayView;
  private View rlShareAppView;
  private View rlFeedbackView;
  private View rlSetView;
  private View rlModifyPassView;
  private View rlMyLearnCircleView;
  private View rlMyCalculatorView;
  private View rlMyJingLineHeadView;
  private View rlUserView;
  private View rlDeviceView;

  /**
   * Views are looked up in a fixed order. The first missing id or mismatched type throws
   * IllegalStateException; the fields and listeners set before that point stay in place, and no
   * binding object exists to undo them.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // mybar is bound as a RelativeLayout, so the view with this id must be a RelativeLayout or a
    // subclass of it.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    // The lookup is split so findRequiredView's raw View can be both cast into the field and kept
    // for listener removal. The message string names both the field and the handler, so the
    // exception says which one needed the id.
    view = Utils.findRequiredView(source, R.id.mybar_tv_title, "field 'mybarTvTitle' and method 'OnClick'");
    target.mybarTvTitle = Utils.castView(view, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    mybarTvTitleView = view;
    // Debounced: a tap that arrives before the re-enable posted after the previous debounced click
    // has run is ignored, so fast repeated taps on the title reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // mybarLine is stored as a plain View with no cast, so any view class with this id is
    // accepted.
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    view = Utils.findRequiredView(source, R.id.civ_my_head, "field 'civMyHead' and method 'OnClick'");
    // Cast to CircleImageView from the hdodenhof library; a plain ImageView at this id would make
    // castView throw.
    target.civMyHead = Utils.castView(view, R.id.civ_my_head, "field 'civMyHead'", CircleImageView.class);
    civMyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // The four LinearLayout rows llClock, llCertifitate, llMoney and llStudyData each follow the
    // same lookup, cast, store and listen sequence, and all feed the same OnClick.
    view = Utils.findRequiredView(source, R.id.ll_clock, "field 'llClock' and method 'OnClick'");
    target.llClock = Utils.castView(view, R.id.ll_clock, "field 'llClock'", LinearLayout.class);
    llClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certifitate, "field 'llCertifitate' and method 'OnClick'");
    target.llCertifitate = Utils.castView(view, R.id.ll_certifitate, "field 'llCertifitate'", LinearLayout.class);
    llCertifitateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'OnClick'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study_data, "field 'llStudyData' and method 'OnClick'");
    target.llStudyData = Utils.castView(view, R.id.ll_study_data, "field 'llStudyData'", LinearLayout.class);
    llStudyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The next five views, the custom MyScrollview and four text views, are display-only and get
    // no listener.
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollview'", MyScrollview.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
    target.tvCertifitate = Utils.findRequiredViewAsType(source, R.id.tv_certifitate, "field 'tvCertifitate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStudyData = Utils.findRequiredViewAsType(source, R.id.tv_study_data, "field 'tvStudyData'", TextView.class);
    // The title-bar icons are bound after the header rows. The order only decides which missing id
    // is reported first.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybar_iv_menu, "field 'mybarIvMenu' and method 'OnClick'");
    target.mybarIvMenu = Utils.castView(view, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    mybarIvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here through rl_user, fifteen RelativeLayout rows are each stored in a field and wired
    // to OnClick, which tells them apart by the clicked View.
    view = Utils.findRequiredView(source, R.id.rl_my_logistics_info, "field 'rlMyLogisticsInfo' and method 'OnClick'");
    target.rlMyLogisticsInfo = Utils.castView(view, R.id.rl_my_logistics_info, "field 'rlMyLogisticsInfo'", RelativeLayout.class);
    rlMyLogisticsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_coupon, "field 'rlMyCoupon' and method 'OnClick'");
    target.rlMyCoupon = Utils.castView(view, R.id.rl_my_coupon, "field 'rlMyCoupon'", RelativeLayout.class);
    rlMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_ask_question, "field 'rlMyAskQuestion' and method 'OnClick'");
    target.rlMyAskQuestion = Utils.castView(view, R.id.rl_my_ask_question, "field 'rlMyAskQuestion'", RelativeLayout.class);
    rlMyAskQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_shopping_car, "field 'rlMyShoppingCar' and method 'OnClick'");
    target.rlMyShoppingCar = Utils.castView(view, R.id.rl_my_shopping_car, "field 'rlMyShoppingCar'", RelativeLayout.class);
    rlMyShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'OnClick'");
    target.rlMyOrder = Utils.castView(view, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
    rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Adding a row like this one means repeating all four steps here, plus the matching field
    // clear and listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.rl_invoice, "field 'rlInvoice' and method 'OnClick'");
    target.rlInvoice = Utils.castView(view, R.id.rl_invoice, "field 'rlInvoice'", RelativeLayout.class);
    rlInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_replay, "field 'rlReplay' and method 'OnClick'");
    target.rlReplay = Utils.castView(view, R.id.rl_replay, "field 'rlReplay'", RelativeLayout.class);
    rlReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_app, "field 'rlShareApp' and method 'OnClick'");
    target.rlShareApp = Utils.castView(view, R.id.rl_share_app, "field 'rlShareApp'", RelativeLayout.class);
    rlShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'OnClick'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "field 'rlSet' and method 'OnClick'");
    target.rlSet = Utils.castView(view, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
    rlSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_pass, "field 'rlModifyPass' and method 'OnClick'");
    target.rlModifyPass = Utils.castView(view, R.id.rl_modify_pass, "field 'rlModifyPass'", RelativeLayout.class);
    rlModifyPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_learn_circle, "field 'rlMyLearnCircle' and method 'OnClick'");
    target.rlMyLearnCircle = Utils.castView(view, R.id.rl_my_learn_circle, "field 'rlMyLearnCircle'", RelativeLayout.class);
    rlMyLearnCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_calculator, "field 'rlMyCalculator' and method 'OnClick'");
    target.rlMyCalculator = Utils.castView(view, R.id.rl_my_calculator, "field 'rlMyCalculator'", RelativeLayout.class);
    rlMyCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_jing_line_head, "field 'rlMyJingLineHead' and method 'OnClick'");
    target.rlMyJingLineHead = Utils.castView(view, R.id.rl_my_jing_line_head, "field 'rlMyJingLineHead'", RelativeLayout.class);
    rlMyJingLineHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // rl_user is the last clickable row that also gets a fragment field.
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'OnClick'");
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Three display-only views with no listeners.
    target.tvNoReadNum = Utils.findRequiredViewAsType(source, R.id.tv_no_read_num, "field 'tvNoReadNum'", TextView.class);
    target.rlPointCertifitate = Utils.findRequiredViewAsType(source, R.id.rl_point_certifitate, "field 'rlPointCertifitate'", RelativeLayout.class);
    target.rlPointClock = Utils.findRequiredViewAsType(source, R.id.rl_point_clock, "field 'rlPointClock'", RelativeLayout.class);
    // rl_device is the only clickable view without a fragment field. The message names just the
    // method, and the View is held only in rlDeviceView.
    view = Utils.findRequiredView(source, R.id.rl_device, "method 'OnClick'");
    rlDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared first. A second call then finds
    // null and throws instead of reaching the listener views, which are already null by then.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirty-four fields keeps the fragment from holding its old view tree. Fragment
    // code must not use these fields between unbind and the next bind.
    target.mybar = null;
    target.mybarTvTitle = null;
    target.mybarLine = null;
    target.civMyHead = null;
    target.tvNickName = null;
    target.llClock = null;
    target.llCertifitate = null;
    target.llMoney = null;
    target.llStudyData = null;
    // Display-only fields are cleared the same way as the clickable ones; they had no listener, so
    // nothing else is needed for them.
    target.myScrollview = null;
    target.tvClock = null;
    target.tvCertifitate = null;
    target.tvMoney = null;
    target.tvStudyData = null;
    target.mybarIvBack = null;
    target.mybarIvMenu = null;
    target.rlMyLogisticsInfo = null;
    target.rlMyCoupon = null;
    target.rlMyAskQuestion = null;
    target.rlMyShoppingCar = null;
    target.rlMyOrder = null;
    target.rlInvoice = null;
    target.rlReplay = null;
    target.rlShareApp = null;
    target.rlFeedback = null;
    target.rlSet = null;
    target.rlModifyPass = null;
    target.rlMyLearnCircle = null;
    target.rlMyCalculator = null;
    target.rlMyJingLineHead = null;
    target.rlUser = null;
    target.tvNoReadNum = null;
    target.rlPointCertifitate = null;
    target.rlPointClock = null;

    // Each listener is removed through the binding's stored View, since the fragment's fields were
    // nulled above. rlDeviceView has no fragment field at all, so this is its only route.
    mybarTvTitleView.setOnClickListener(null);
    mybarTvTitleView = null;
    civMyHeadView.setOnClickListener(null);
    civMyHeadView = null;
    llClockView.setOnClickListener(null);
    llClockView = null;
    llCertifitateView.setOnClickListener(null);
    llCertifitateView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llStudyDataView.setOnClickListener(null);
    llStudyDataView = null;
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarIvMenuView.setOnClickListener(null);
    mybarIvMenuView = null;
    rlMyLogisticsInfoView.setOnClickListener(null);
    rlMyLogisticsInfoView = null;
    rlMyCouponView.setOnClickListener(null);
    rlMyCouponView = null;
    rlMyAskQuestionView.setOnClickListener(null);
    rlMyAskQuestionView = null;
    rlMyShoppingCarView.setOnClickListener(null);
    rlMyShoppingCarView = null;
    rlMyOrderView.setOnClickListener(null);
    rlMyOrderView = null;
    rlInvoiceView.setOnClickListener(null);
    rlInvoiceView = null;
    rlReplayView.setOnClickListener(null);
    rlReplayView = null;
    rlShareAppView.setOnClickListener(null);
    rlShareAppView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlSetView.setOnClickListener(null);
    rlSetView = null;
    rlModifyPassView.setOnClickListener(null);
    rlModifyPassView = null;
    rlMyLearnCircleView.setOnClickListener(null);
    rlMyLearnCircleView = null;
    rlMyCalculatorView.setOnClickListener(null);
    rlMyCalculatorView = null;
    rlMyJingLineHeadView.setOnClickListener(null);
    rlMyJingLineHeadView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    // This is the last listener removed; after it the binding holds no views and cannot be reused.
    rlDeviceView.setOnClickListener(null);
    rlDeviceView = null;
  }
}
