/*
 * Shows the url passed to start in a WebView under a title bar, with a progress bar while the page
 * loads. start puts url and title into the intent, and onCreate copies them out. initView applies
 * the title, enables JavaScript and loads the page, and initListener wires the bar's buttons. Back
 * walks the WebView's history first and leaves the screen only when there is none.
 */
package com.hj.jinkao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;

/**
 * Shows a web page (or a file:///android_asset page) under a title bar.
 */
public class WebViewActivity extends BaseActivity {

    private MytitleBar mybar;
    private ProgressBar myProgressBar;
    private WebView webView;
    private String url;
    private String title;

    /**
     * Either extra may be null; initView then shows an empty title and loads nothing.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are copied before super.onCreate, so url and title are already set when the
        // base class's setup runs.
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
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                myProgressBar.setProgress(newProgress);
                // Hidden once progress reaches 100, and shown again when a new load reports less
                // than that.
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
                // Unlike the left button, close skips the page history and ends the screen at
                // once.
                finish();
                ActivityManager.getInstance().killActivity(WebViewActivity.this);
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
        // Frees the WebView before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
