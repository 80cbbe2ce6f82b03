/*
 * Butter Knife binding for NewClock2Activity. The constructor finds each view by id under the
 * given root and stores it in the activity's matching field, and unbind later clears those fields.
 * It holds the activity only until unbind, which can succeed once; a second call throws.
 */
package com.hj.jinkao.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class NewClock2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the binding as cleared.
   */
  private NewClock2Activity target;

  @UiThread
  public NewClock2Activity_ViewBinding(NewClock2Activity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewClock2Activity_ViewBinding(NewClock2Activity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.rlIconShare = Utils.findRequiredViewAsType(source, R.id.rl_icon_share, "field 'rlIconShare'", RelativeLayout.class);
    target.ivBgShare = Utils.findRequiredViewAsType(source, R.id.iv_bg_share, "field 'ivBgShare'", ImageView.class);
    target.tvMonthShare = Utils.findRequiredViewAsType(source, R.id.tv_month_share, "field 'tvMonthShare'", TextView.class);
    target.tvTipShare = Utils.findRequiredViewAsType(source, R.id.tv_tip_share, "field 'tvTipShare'", TextView.class);
    target.tvThShare = Utils.findRequiredViewAsType(source, R.id.tv_th_share, "field 'tvThShare'", TextView.class);
    target.tvNowTimeShare = Utils.findRequiredViewAsType(source, R.id.tv_now_time_share, "field 'tvNowTimeShare'", TextView.class);
    target.tvTitleShare = Utils.findRequiredViewAsType(source, R.id.tv_title_share, "field 'tvTitleShare'", TextView.class);
    target.tvContentShare = Utils.findRequiredViewAsType(source, R.id.tv_content_share, "field 'tvContentShare'", TextView.class);
    target.ivQrCodeShare = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_share, "field 'ivQrCodeShare'", ImageView.class);
    target.llQrCodeShare = Utils.findRequiredViewAsType(source, R.id.ll_qr_code_share, "field 'llQrCodeShare'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    // vStatusBar is declared as a plain View, so it is looked up without a type check.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.tvStudyData = Utils.findRequiredViewAsType(source, R.id.tv_study_data, "field 'tvStudyData'", TextView.class);
    target.tvGoldCoin = Utils.findRequiredViewAsType(source, R.id.tv_gold_coin, "field 'tvGoldCoin'", TextView.class);
    target.cvStudyInfo = Utils.findRequiredViewAsType(source, R.id.cv_study_info, "field 'cvStudyInfo'", CardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewClock2Activity target = this.target;
    // target is null after the first unbind, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer refers to its views after unbinding.
    target.rlIconShare = null;
    target.ivBgShare = null;
    target.tvMonthShare = null;
    target.tvTipShare = null;
    target.tvThShare = null;
    target.tvNowTimeShare = null;
    target.tvTitleShare = null;
    target.tvContentShare = null;
    target.ivQrCodeShare = null;
    target.llQrCodeShare = null;
    target.ivBg = null;
    target.mybar = null;
    target.rlIcon = null;
    target.vStatusBar = null;
    target.btnShare = null;
    target.tvStudyData = null;
    target.tvGoldCoin = null;
    target.cvStudyInfo = null;
    target.viewPager = null;
  }
}
