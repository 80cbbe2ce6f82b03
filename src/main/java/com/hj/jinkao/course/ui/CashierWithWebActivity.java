package com.hj.jinkao.course.ui;

import android.content.Context;
import android.content.Intent;

import com.hj.jinkao.WebViewActivity;

/**
 * Cashier: shows the payment web page of an order (Alipay / WeChat H5) under a title bar, as
 * WebViewActivity does. Payment itself happens on that page; this screen only carries the order id
 * and total along.
 */
public class CashierWithWebActivity extends WebViewActivity {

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
}
