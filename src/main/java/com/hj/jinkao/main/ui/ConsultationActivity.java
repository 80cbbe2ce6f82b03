/*
 * Shows a titled web page: start puts the title and url into the intent, onCreate reads them back,
 * and initView sets the title, enables JavaScript, ties a progress bar to loading and loads the
 * url.
 */
package com.hj.jinkao.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.fenvera.commonlibrary.ActivityManager;

/**
 * 资讯详情: shows an article page (a banner of type 1 or a recommended article) in a WebView
 * under its title.
 */
public class ConsultationActivity extends BaseActivity {

    WebView wvConsultationInfo;
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    ProgressBar myProgressBar;
    FrameLayout flCourseList;
    LinearLayout llImgContent;
    TextView mybarTvMenu;
    private String mTitle;
    private String mUrl;

    /**
     * The extra keys "title" and "url" must match what onCreate reads; a null title shows as empty
     * text and a null url loads nothing.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ConsultationActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so mTitle and mUrl are already set for anything
        // the base class runs during its own onCreate.
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("title");
            mUrl = getIntent().getStringExtra("url");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText(mTitle == null ? "" : mTitle);
        wvConsultationInfo.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an outside browser.
        wvConsultationInfo.setWebViewClient(new WebViewClient());
        wvConsultationInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                myProgressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a new load reports
                // less; for example, 35 shows it at 35%.
                myProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        if (mUrl != null) {
            wvConsultationInfo.loadUrl(mUrl);
        }
    }

    @Override
    protected void initListener() {

    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                // After finish, the same instance is also handed to ActivityManager.killActivity.
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources as the activity goes away; nothing may use the WebView
        // after this.
        wvConsultationInfo.destroy();
        super.onDestroy();
    }
}
