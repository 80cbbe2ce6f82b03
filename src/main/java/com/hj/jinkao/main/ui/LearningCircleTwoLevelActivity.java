package com.hj.jinkao.main.ui;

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
 * 学习圈子 second level: a forum page opened on its own, under the same bar.
 */
public class LearningCircleTwoLevelActivity extends BaseActivity {

    ProgressBar myProgressBar;
    WebView webView;
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    EditText edtReplay;
    ImageView ivSend;
    LinearLayout llChatInput;
    RelativeLayout mybar;
    ImageView ivChatEmotion;
    ImageView ivKeyboard;
    RelativeLayout activityLearningCircle;
    LinearLayout activityLearningCircleTwoLevel;
    ImageView mybarIvClose;
    private String mUrl;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("url");
            mTitle = getIntent().getStringExtra("title");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_circle_two_level);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText(mTitle == null ? "" : mTitle);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                myProgressBar.setProgress(newProgress);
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
