/*
 * Shows a web page under a title bar, both taken from the intent that start() builds. onCreate
 * reads the "url" and "title" extras. initView then sets the title, turns on JavaScript, ties the
 * progress bar to load progress and loads the URL if there is one. Back first steps through the
 * WebView's history and leaves only when none is left, while the close button leaves at once. The
 * WebView is destroyed together with the activity.
 */
package com.hj.jinkao.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.fenvera.commonlibrary.ActivityManager;

/**
 * 学习圈子: the forum (or its message centre) as a web page; back walks the page history, close
 * leaves.
 */
public class LearningCircleActivity extends BaseActivity {

    ProgressBar myProgressBar;
    WebView webView;
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    EditText edtReplay;
    ImageView ivSend;
    LinearLayout llChatInput;
    RelativeLayout activityLearningCircle;
    ImageView mybarIvClose;
    ImageView mybarIvMenu;
    private String mUrl;
    private String mTitle;

    /**
     * Stores url and title under the keys onCreate reads back; either may be null, which initView
     * tolerates.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, LearningCircleActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so mUrl and mTitle are already set for anything
        // that runs inside the base onCreate.
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("url");
            mTitle = getIntent().getStringExtra("title");
        }
        super.onCreate(savedInstanceState);
        setContentView(layout());
    }

    /**
     * Layout hook; LearningCircleTwoLevelActivity overrides it to show its own layout with the
     * same behaviour.
     */
    protected int layout() {
        return R.layout.activity_learning_circle;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText(mTitle == null ? "" : mTitle);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of an outside
        // browser, which gives onBackPressed a history to walk.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                myProgressBar.setProgress(newProgress);
                // The bar stays visible until loading reaches 100: at 40 it shows 40%, and at 100
                // it is hidden.
                myProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        if (mUrl != null) {
            webView.loadUrl(mUrl);
        }
    }

    @Override
    protected void initListener() {

    }

    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                onBackPressed();
                break;
            case R.id.mybar_iv_close:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With page A and then page B loaded, the first back returns to A and only a second back
        // leaves the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
