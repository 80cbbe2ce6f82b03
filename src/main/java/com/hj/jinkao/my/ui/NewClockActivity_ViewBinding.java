/*
 * Connects NewClockActivity's annotated view fields to the views with matching ids, and clears
 * them again. The constructors look up each id under a root view and cast it to the field's type,
 * throwing if a required view is missing or of another type. unbind nulls every field and may be
 * called only once.
 */
package com.hj.jinkao.my.ui;

import android.support.annotation.UiThread;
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

public class NewClockActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the binding has already been cleared.
   */
  private NewClockActivity target;

  @UiThread
  public NewClockActivity_ViewBinding(NewClockActivity target) {
    // Uses the window's decor view as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewClockActivity_ViewBinding(NewClockActivity target, View source) {
    this.target = target;

    // The description string names the field and is used in the error message if the lookup fails.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvTh = Utils.findRequiredViewAsType(source, R.id.tv_th, "field 'tvTh'", TextView.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    // No cast here because the field is a plain View.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.rlIconShare = Utils.findRequiredViewAsType(source, R.id.rl_icon_share, "field 'rlIconShare'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivBgShare = Utils.findRequiredViewAsType(source, R.id.iv_bg_share, "field 'ivBgShare'", ImageView.class);
    target.tvMonthShare = Utils.findRequiredViewAsType(source, R.id.tv_month_share, "field 'tvMonthShare'", TextView.class);
    target.tvTipShare = Utils.findRequiredViewAsType(source, R.id.tv_tip_share, "field 'tvTipShare'", TextView.class);
    target.tvThShare = Utils.findRequiredViewAsType(source, R.id.tv_th_share, "field 'tvThShare'", TextView.class);
    target.tvNowTimeShare = Utils.findRequiredViewAsType(source, R.id.tv_now_time_share, "field 'tvNowTimeShare'", TextView.class);
    target.tvTitleShare = Utils.findRequiredViewAsType(source, R.id.tv_title_share, "field 'tvTitleShare'", TextView.class);
    target.tvContentShare = Utils.findRequiredViewAsType(source, R.id.tv_content_share, "field 'tvContentShare'", TextView.class);
    target.ivQrCodeShare = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_share, "field 'ivQrCodeShare'", ImageView.class);
    target.llQrCodeShare = Utils.findRequiredViewAsType(source, R.id.ll_qr_code_share, "field 'llQrCodeShare'", LinearLayout.class);
    target.tvStudyData = Utils.findRequiredViewAsType(source, R.id.tv_study_data, "field 'tvStudyData'", TextView.class);
    target.tvGoldCoin = Utils.findRequiredViewAsType(source, R.id.tv_gold_coin, "field 'tvGoldCoin'", TextView.class);
    target.cvStudyInfo = Utils.findRequiredViewAsType(source, R.id.cv_study_info, "field 'cvStudyInfo'", CardView.class);
  }

  @Override
  public void unbind() {
    NewClockActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks the binding as used up and stops it from holding the
    // activity.
    this.target = null;

    // Nulling each field lets the views be released along with the activity's layout.
    target.ivBg = null;
    target.mybar = null;
    target.tvMonth = null;
    target.tvTh = null;
    target.tvNowTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.rlIcon = null;
    target.vStatusBar = null;
    target.ivQrCode = null;
    target.llQrCode = null;
    target.btnShare = null;
    target.rlIconShare = null;
    target.tvTip = null;
    target.ivBgShare = null;
    target.tvMonthShare = null;
    target.tvTipShare = null;
    target.tvThShare = null;
    target.tvNowTimeShare = null;
    target.tvTitleShare = null;
    target.tvContentShare = null;
    target.ivQrCodeShare = null;
    target.llQrCodeShare = null;
    target.tvStudyData = null;
    target.tvGoldCoin = null;
    target.cvStudyInfo = null;
  }
}
