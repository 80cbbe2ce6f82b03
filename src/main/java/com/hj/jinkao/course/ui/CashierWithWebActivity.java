package com.hj.jinkao.course.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;

/**
 * Cashier: shows the payment web page of an order (Alipay / WeChat H5) under a title bar. Payment
 * itself happens on that page; this screen only carries the order id and total along.
 */
public class CashierWithWebActivity extends BaseActivity {

    private MytitleBar mybar;
    private ProgressBar myProgressBar;
    private WebView webView;
    private String url;
    private String title;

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
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void findView() {
        mybar = (MytitleBar) findViewById(R.id.mybar);
        myProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void initView() {
        mybar.setBackgroundColor(Color.WHITE);
        mybar.setTitleText(title == null ? "" : title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                myProgressBar.setProgress(newProgress);
                myProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }

            @Override
            public void onClose(View view) {
                finish();
                ActivityManager.getInstance().killActivity(CashierWithWebActivity.this);
            }

            @Override
            public void onRightClick(View view) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
