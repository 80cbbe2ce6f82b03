/*
 * Wires a ClockActivity's view fields to the views found under a root view and sends taps on the
 * share-icon view to the activity's onClick. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches any root it is given. Each lookup goes
 * through ButterKnife's Utils, which fails with the quoted field description if an id is missing
 * or the view has a different type. unbind may run only once after binding: it nulls every field
 * set here and detaches the click listener from the share-icon view it kept.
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

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class ClockActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private ClockActivity target;

    /**
     * The share-icon view, kept only so unbind can remove the click listener placed on it.
     */
    private View view2131166663;

    public ClockActivity_ViewBinding(ClockActivity target) {
        // Searches the whole window's decor view, so every id must exist somewhere in the
        // activity's current content; the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ClockActivity_ViewBinding(final ClockActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first because it both fills a field and receives a listener;
        // the description string names both uses so a missing id reports each.
        view = Utils.findRequiredView(source, R.id.tv_share_icon, "field 'tvShareIcon' and method 'onClick'");
        target.tvShareIcon = Utils.castView(view, R.id.tv_share_icon, "field 'tvShareIcon'", TextView.class);
        view2131166663 = view;
        // The debouncing listener ignores taps that arrive while an earlier one is still being
        // handled, so a quick double tap on the share icon reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The remaining fields only receive a typed view; none of them gets a listener.
        target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
        target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
        target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvTian = Utils.findRequiredViewAsType(source, R.id.tv_tian, "field 'tvTian'", TextView.class);
        target.tvTotalDayTip = Utils.findRequiredViewAsType(source, R.id.tv_total_day_tip, "field 'tvTotalDayTip'", TextView.class);
        target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_total_day, "field 'tvTotalDay'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvTh = Utils.findRequiredViewAsType(source, R.id.tv_th, "field 'tvTh'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // The *Share fields form a second set of views parallel to the on-screen ones (background,
        // texts, QR code) and are bound the same way.
        target.ivBgShare = Utils.findRequiredViewAsType(source, R.id.iv_bg_share, "field 'ivBgShare'", ImageView.class);
        target.tvThShare = Utils.findRequiredViewAsType(source, R.id.tv_th_share, "field 'tvThShare'", TextView.class);
        target.tvTipShare = Utils.findRequiredViewAsType(source, R.id.tv_tip_share, "field 'tvTipShare'", TextView.class);
        target.tvMonthShare = Utils.findRequiredViewAsType(source, R.id.tv_month_share, "field 'tvMonthShare'", TextView.class);
        target.tvNowTimeShare = Utils.findRequiredViewAsType(source, R.id.tv_now_time_share, "field 'tvNowTimeShare'", TextView.class);
        target.tvTitleShare = Utils.findRequiredViewAsType(source, R.id.tv_title_share, "field 'tvTitleShare'", TextView.class);
        target.tvContentShare = Utils.findRequiredViewAsType(source, R.id.tv_content_share, "field 'tvContentShare'", TextView.class);
        target.ivQrCodeShare = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_share, "field 'ivQrCodeShare'", ImageView.class);
        target.llQrCodeShare = Utils.findRequiredViewAsType(source, R.id.ll_qr_code_share, "field 'llQrCodeShare'", LinearLayout.class);
        target.rlIconShare = Utils.findRequiredViewAsType(source, R.id.rl_icon_share, "field 'rlIconShare'", RelativeLayout.class);
        target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClockActivity target = this.target;
        // A repeated call fails fast instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call trips the guard above.
        this.target = null;

        target.tvShareIcon = null;
        target.rlIcon = null;
        target.mybar = null;
        target.tvStudy = null;
        target.tvDay = null;
        target.tvTian = null;
        target.tvTotalDayTip = null;
        target.tvTotalDay = null;
        target.ivBg = null;
        target.tvTh = null;
        target.tvTip = null;
        target.tvMonth = null;
        target.tvNowTime = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.ivQrCode = null;
        target.rlTop = null;
        target.rlBottom = null;
        target.ivBgShare = null;
        target.tvThShare = null;
        target.tvTipShare = null;
        target.tvMonthShare = null;
        target.tvNowTimeShare = null;
        target.tvTitleShare = null;
        target.tvContentShare = null;
        target.ivQrCodeShare = null;
        target.llQrCodeShare = null;
        target.rlIconShare = null;
        target.llQrCode = null;

        // Removing the listener drops the anonymous class's reference to the old activity held by
        // the view.
        view2131166663.setOnClickListener(null);
        view2131166663 = null;
    }
}
