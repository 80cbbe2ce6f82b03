/*
 * Binds CouponActivity's title-bar views, coupon RecyclerView and empty-state layout from a root
 * view, and routes taps on the back icon and the menu text to the activity's onClick. Both
 * clickable views are kept so unbind can detach their listeners. unbind nulls the six fields and
 * throws if it is called a second time.
 */
package com.hj.jinkao.my.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    /**
     * The back-icon view and the menu-text view, kept only so unbind can clear their listeners.
     */
    private View view2131165958;
    private View view2131165965;

    public CouponActivity_ViewBinding(CouponActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
        target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
        view2131165958 = view;
        // Both views share this debounced path; onClick tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
        target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
        view2131165965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
        // Only a typed reference is stored; no click handler is attached to these views.
        target.mybarIvClose = Utils.findRequiredViewAsType(source, R.id.mybar_iv_close, "field 'mybarIvClose'", ImageView.class);
        target.llEmp = Utils.findRequiredViewAsType(source, R.id.ll_emp, "field 'llEmp'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // A second unbind call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mybarIvBack = null;
        target.mybarTvTitle = null;
        target.mybarTvMenu = null;
        target.rvCoupon = null;
        target.mybarIvClose = null;
        target.llEmp = null;

        // Detaching each listener drops the anonymous class's hold on the old activity.
        view2131165958.setOnClickListener(null);
        view2131165958 = null;
        view2131165965.setOnClickListener(null);
        view2131165965 = null;
    }
}
