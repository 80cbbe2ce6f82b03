/*
 * Shows the user's coupons in a RecyclerView, with a title bar whose menu text opens the
 * coupon-exchange screen. Coupons are fetched through CouponPresenter on every resume, and the
 * presenter reports back through showLoadingDialog, closeLoadingDialog, showMessage and
 * showMyCouponList. initView builds the dialog, the presenter and an adapter over
 * couponResultBeanList, which this class refills in place. Row buttons open the course screen or
 * the coupon-transfer screen for the tapped coupon. The mIsDestroyed flag keeps a late callback
 * from showing the dialog after the activity is gone.
 */
package com.hj.jinkao.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.course.ui.CourseActivity;
import com.hj.jinkao.my.adapter.CouponAdapter;
import com.hj.jinkao.my.bean.CouponResultBean;
import com.hj.jinkao.my.contract.CouponContract;
import com.hj.jinkao.my.presenter.CouponPresenter;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class CouponActivity extends BaseActivity implements CouponContract.View {
    /**
     * Package-visible so CouponActivity_ViewBinding can assign them; they are null before that
     * binding runs and after its unbind.
     */
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    TextView mybarTvMenu;
    RecyclerView rvCoupon;
    ImageView mybarIvClose;
    LinearLayout llEmp;
    private Dialog loadingDialog;
    /**
     * One list instance shared with couponAdapter; it is cleared and refilled but never replaced,
     * so the adapter always reads current data.
     */
    private List<CouponResultBean> couponResultBeanList = new ArrayList<CouponResultBean>();
    private CouponPresenter mCouponPresenter;
    private CouponAdapter couponAdapter;
    /**
     * Set in onDestroy and checked by showLoadingDialog.
     */
    private boolean mIsDestroyed = false;

    @Override
    protected void findView() {

    }

    @Override
    public void setPresenter(Object presents) {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
    }

    @Override
    protected void initView() {
        initBar();
        // Created once and reused by every show and close call.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        mCouponPresenter = new CouponPresenter(this, this);
        // The adapter is handed the shared list, so showMyCouponList only needs
        // notifyDataSetChanged after refilling it.
        couponAdapter = new CouponAdapter(R.layout.item_coupon_list, couponResultBeanList);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(couponAdapter);

    }

    @Override
    protected void initListener() {
        // Clicks on child views inside a row arrive here; position indexes couponResultBeanList,
        // which is the adapter's data.
        rvCoupon.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_goto:  //去学习
                        CourseActivity.start(CouponActivity.this, "");
                        break;
                    case R.id.btn_send://转赠

                        // Passes the tapped coupon's id and name to the transfer screen.
                        SendCouponActivity.start(CouponActivity.this, couponResultBeanList.get(position).getCouponid(), couponResultBeanList.get(position).getName());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initBar() {
        mybarTvTitle.setText("优惠券");
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("兑换优惠券");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded because the presenter exists only after initView; fetching here reloads the list
        // each time the screen returns to the foreground, for example on return from
        // ExchangeCouponActivity.
        if (mCouponPresenter != null) {
            mCouponPresenter.getMyCoupon("", "yes");
        }

    }

    /**
     * Bound by CouponActivity_ViewBinding to the back icon and the menu text.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu: //兑换优惠券
                ExchangeCouponActivity.start(this);
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Any open dialog is closed first so repeated calls never stack dialogs; after destruction
        // the method only closes.
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        // The isShowing check makes extra calls do nothing when no dialog is displayed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showMyCouponList(List<CouponResultBean> couponResultBeans) {
        // Cleared before the input is checked, so a null or empty result leaves the list empty and
        // swaps the RecyclerView for the empty-state layout.
        couponResultBeanList.clear();
        if (couponResultBeans != null && couponResultBeans.size() > 0) {
            couponResultBeanList.addAll(couponResultBeans);
            couponAdapter.notifyDataSetChanged();
            rvCoupon.setVisibility(View.VISIBLE);
            llEmp.setVisibility(View.GONE);
        } else {
            rvCoupon.setVisibility(View.GONE);
            llEmp.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showChooseCoupon(List<CouponResultBean> couponList, List<CouponResultBean> otherCouponList) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before closing so a later presenter callback cannot reopen the dialog,
        // and then the reference is dropped.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }

}
