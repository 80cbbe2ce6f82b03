/*
 * Coupon picker for an order. onCreate reads the order price, the currently chosen coupon id and
 * the order code from the intent, and every onResume calls CouponPresenter.chooseMyCoupon with
 * that order code. showChooseCoupon rebuilds a sectioned list of usable and unusable coupons and
 * preselects the current one. The choice leaves as a ChooseCouponEvent on EventBus, posted when a
 * usable coupon is tapped, or when the screen is left by the title-bar back or the back key while
 * a choice is set.
 */
package com.hj.jinkao.course.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.course.adapter.ChooseCouponAdapter;
import com.hj.jinkao.course.bean.ChooseCouponEvent;
import com.hj.jinkao.course.bean.ChooseCouponSection;
import com.hj.jinkao.my.bean.CouponResultBean;
import com.hj.jinkao.my.contract.CouponContract;
import com.hj.jinkao.my.presenter.CouponPresenter;
import com.hj.jinkao.my.ui.ExchangeCouponActivity;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择优惠券
 */
public class ChooseCouponActivity extends BaseActivity implements CouponContract.View {
    MytitleBar mytitlebar;
    RecyclerView rvCoupon;
    LinearLayout llEmp;
    /**
     * Backing list of the adapter. It is cleared and refilled in place and never replaced, so the
     * adapter always sees the current rows.
     */
    private List<ChooseCouponSection> mChooseCouponSectionList = new ArrayList<>();
    private ChooseCouponAdapter mChooseCouponAdapter;
    private Dialog loadingDialog;
    private boolean mIsDestroyed = false;
    private double orderPrice = 0;
    private String couponId;
    private CouponPresenter mCouponPresenter;
    private List<CouponResultBean> usable = new ArrayList<>();
    private List<CouponResultBean> unUsable = new ArrayList<>();
    /**
     * Position of the chosen item in mChooseCouponSectionList, headers included, or -1 when
     * nothing is chosen; it must stay in step with mChooseCouponResultBean.
     */
    private int index = -1;
    private CouponResultBean mChooseCouponResultBean;
    private String orderCode = "";


    public static void start(Context context, double orderPrice, String couponId, String orderCode) {
        Intent starter = new Intent(context, ChooseCouponActivity.class);
        starter.putExtra("orderPrice", orderPrice);
        starter.putExtra("couponId", couponId);
        // The order code travels under the key "ordeCode", which onCreate reads back with the same
        // spelling.
        starter.putExtra("ordeCode", orderCode);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            orderPrice = getIntent().getDoubleExtra("orderPrice", 0);
            couponId = getIntent().getStringExtra("couponId");
            orderCode = getIntent().getStringExtra("ordeCode");
        }
        setContentView(R.layout.activity_choose_coupon);
    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        mCouponPresenter = new CouponPresenter(this, this);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        mChooseCouponAdapter = new ChooseCouponAdapter(R.layout.item_choose_coupon, R.layout.item_choose_coupon_head, mChooseCouponSectionList);
        rvCoupon.setAdapter(mChooseCouponAdapter);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Making the request in onResume rather than onCreate repeats it on every return to this
        // screen, including from ExchangeCouponActivity; each rebuild in showChooseCoupon resets
        // the current choice.
        mCouponPresenter.chooseMyCoupon(orderCode, "no");
    }

    @Override
    protected void initListener() {
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onClose(View view) {

            }

            @Override
            public void onLeftClick(View view) {
                // Leaving by the title-bar back still reports the current choice, which may be the
                // coupon preselected from couponId.
                if (mChooseCouponResultBean != null) {
                    EventBus.getDefault().post(new ChooseCouponEvent(mChooseCouponResultBean));
                }
                ChooseCouponActivity.this.finish();
                ActivityManager.getInstance().killActivity(ChooseCouponActivity.this);
            }

            @Override
            public void onRightClick(View view) {
                ExchangeCouponActivity.start(ChooseCouponActivity.this);
            }
        });

        rvCoupon.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChooseCouponSection chooseCouponSection = mChooseCouponSectionList.get(position);
                // Headers and unusable coupons ignore taps.
                if (!chooseCouponSection.isHeader && chooseCouponSection.t.isUsable()) {
                    if (index == -1) {
                        index = position;
                    } else {
                        // Clearing the old item first keeps at most one coupon marked. Example:
                        // with usable coupons A and B at positions 1 and 2 and B preselected,
                        // tapping A unmarks position 2, sets index to 1 and marks A.
                        mChooseCouponSectionList.get(index).t.setChoose(false);
                        index = position;
                    }
                    mChooseCouponSectionList.get(index).t.setChoose(true);
                    mChooseCouponResultBean = mChooseCouponSectionList.get(index).t;
                    mChooseCouponAdapter.notifyDataSetChanged();
                    // Picking a coupon both posts it and closes the screen, so a tap is the final
                    // choice.
                    EventBus.getDefault().post(new ChooseCouponEvent(mChooseCouponResultBean));
                    ChooseCouponActivity.this.finish();
                    ActivityManager.getInstance().killActivity(ChooseCouponActivity.this);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The choice is posted only on a key-down and only when one exists; the key then
                // goes to super for its normal back handling.
                if (mChooseCouponResultBean != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    EventBus.getDefault().post(new ChooseCouponEvent(mChooseCouponResultBean));
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setPresenter(Object presenter) {

    }


    @Override
    public void showLoadingDialog() {
        // Any showing dialog is dismissed first, and nothing is shown once mIsDestroyed is true.
        closeLoadingDialog();
        if (mIsDestroyed)
            return;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * Left empty; this screen renders coupons through showChooseCoupon.
     */
    @Override
    public void showMyCouponList(List<CouponResultBean> unusable) {

    }

    @Override
    public void showChooseCoupon(List<CouponResultBean> unUsable, List<CouponResultBean> usable) {
            // Starts from a clean state: the list, the chosen index and the chosen coupon are
            // reset before rebuilding.
            mChooseCouponSectionList.clear();
            index = -1;
            mChooseCouponResultBean = null;
            // When both lists are null or empty, the recycler is hidden and the empty-state layout
            // is shown instead.
            if ((usable == null || usable.size() <= 0) && (unUsable == null || unUsable.size() <= 0)) { //如果两种优惠券都没有
                rvCoupon.setVisibility(View.GONE);
                llEmp.setVisibility(View.VISIBLE);
            } else {
                rvCoupon.setVisibility(View.VISIBLE);
                llEmp.setVisibility(View.GONE);
                if (usable != null && usable.size() > 0) {
                    // Each non-empty group gets a header row with its count, for example three
                    // usable coupons give "可用优惠券（3张）". One row per coupon follows, flagged with
                    // setUsable so the tap handler can tell the groups apart.
                    String headerName = "可用优惠券（" + usable.size() + "张）";
                    mChooseCouponSectionList.add(new ChooseCouponSection(true, headerName));
                    for (CouponResultBean item : usable) {
                        item.setUsable(true);
                        mChooseCouponSectionList.add(new ChooseCouponSection(item));
                    }
                    // couponId is matched against usable coupons only, so a coupon that is now
                    // unusable is not preselected. Each usable coupon needs a non-null coupon id
                    // here; if several match, all are marked and the last becomes index and the
                    // chosen bean.
                    if (couponId != null && !couponId.equals("")) {
                        for (int i = 0; i < mChooseCouponSectionList.size(); i++) {
                            if (!mChooseCouponSectionList.get(i).isHeader && mChooseCouponSectionList.get(i).t.getCouponid().equals(couponId)) {
                                mChooseCouponSectionList.get(i).t.setChoose(true);
                                mChooseCouponResultBean = mChooseCouponSectionList.get(i).t;
                                index = i;
                            }
                        }
                    }
                }
                if (unUsable != null && unUsable.size() > 0) {
                    String headerName = "不可用优惠券（" + unUsable.size() + "张）";
                    mChooseCouponSectionList.add(new ChooseCouponSection(true, headerName));
                    for (CouponResultBean item : unUsable) {
                        item.setUsable(false);
                        mChooseCouponSectionList.add(new ChooseCouponSection(item));
                    }
                }
                mChooseCouponAdapter.notifyDataSetChanged();
            }
    }
}
