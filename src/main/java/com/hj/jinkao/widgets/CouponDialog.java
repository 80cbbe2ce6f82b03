/*
 * Lists coupons in a RecyclerView through CouponAdapter and offers a close icon and a go-to
 * action; a single onClick handles both by switching on the view id. Coupons are copied at
 * construction and rendered in onCreate, and the go-to tap goes to OnCouponDialogClick without
 * closing the dialog.
 */
package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.my.adapter.CouponAdapter;
import com.hj.jinkao.my.bean.CouponResultBean;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends Dialog implements View.OnClickListener {
    private ImageView ivColse;
    private RecyclerView rvCoupon;
    private TextView tvGoto;

    private OnCouponDialogClick mOnCouponDialogClick;
    private CouponAdapter mCouponAdapter;
    /**
     * The dialog's own copy of the coupons; later changes to the caller's list do not show up
     * here.
     */
    private List<CouponResultBean> couponResultBeanList = new ArrayList<>();
    private LinearLayout llDialogContent;

    public void setOnCouponDialogClick(OnCouponDialogClick onCouponDialogClick) {
        mOnCouponDialogClick = onCouponDialogClick;
    }

    public CouponDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public CouponDialog(Context context, List<CouponResultBean> list) {
        this(context);
        // list must be non-null, because addAll throws NullPointerException otherwise.
        couponResultBeanList.addAll(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupin);
        initView();
        initListener();
    }

    private void initListener() {
        ivColse.setOnClickListener(this);
        tvGoto.setOnClickListener(this);
    }

    private void initView() {
        ivColse = findViewById(R.id.iv_close);
        rvCoupon = findViewById(R.id.rv_coupon);
        tvGoto = findViewById(R.id.tv_goto);
        llDialogContent = findViewById(R.id.ll_dialog_content);
        // With more than two coupons, the content is capped at 350 dp so the list scrolls inside
        // it. With two or fewer, the layout's own height applies.
        if (couponResultBeanList.size() > 2) {
            LinearLayout.LayoutParams layoutParames = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(getContext(), 350));
            llDialogContent.setLayoutParams(layoutParames);
        }
        // The adapter gets the same list object this dialog copied into.
        mCouponAdapter = new CouponAdapter(R.layout.dialog_item_coupon, couponResultBeanList);
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCoupon.setAdapter(mCouponAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_goto:
                if (mOnCouponDialogClick != null) {
                    mOnCouponDialogClick.onGoto();
                }
                break;
        }
    }

    /**
     * Only delegates, so it behaves like Dialog.show().
     */
    @Override
    public void show() {
        super.show();
    }

    public interface OnCouponDialogClick {
        void onGoto();
    }
}
