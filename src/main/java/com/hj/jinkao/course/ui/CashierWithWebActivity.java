package com.hj.jinkao.course.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.hj.jinkao.R;
import com.hj.jinkao.WebViewActivity;
import com.hj.jinkao.course.bean.ChooseCouponEvent;
import com.hj.jinkao.widgets.MytitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;

/**
 * Cashier: shows the payment web page of an order (Alipay / WeChat H5) under a title bar, as
 * WebViewActivity does. Payment itself happens on that page. The title bar's right text chooses a
 * coupon for the order (ChooseCouponActivity, with the order's total and id); the chosen coupon
 * comes back as a ChooseCouponEvent, the price to pay shows there, and the page is loaded again
 * with the coupon's id.
 */
public class CashierWithWebActivity extends WebViewActivity {

    private String couponId = "";

    public static void start(Context context, String url, String title, String totalPrice, String orderId) {
        start(context, url, title, totalPrice, null, orderId);
    }

    /**
     * from is "zhibojian" when a live room's buy panel opens the cashier.
     */
    public static void start(Context context, String url, String title, String totalPrice, String from, String orderId) {
        Intent intent = new Intent(context, CashierWithWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("from", from);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        MytitleBar bar = (MytitleBar) findViewById(R.id.mybar);
        bar.setRightText("优惠券");
        bar.isShowRightText(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.mybar_tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseCouponActivity.start(CashierWithWebActivity.this, Double.parseDouble(getIntent()
                        .getStringExtra("totalPrice")), couponId, getIntent().getStringExtra("orderId"));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseCoupon(ChooseCouponEvent event) {
        couponId = event.getCouponResultBean().getCouponid();
        BigDecimal pay = new BigDecimal(getIntent().getStringExtra("totalPrice"))
                .subtract(BigDecimal.valueOf(event.getCouponResultBean().getCutmoney()));
        ((MytitleBar) findViewById(R.id.mybar)).setRightText("实付￥" + pay);
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("url") + "&couponid=" + couponId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
