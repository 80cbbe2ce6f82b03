/*
 * Runs the headline tab as one WebView under its own title bar. initView enables JavaScript, loads
 * HEAD_LINE_URL and installs a client whose page-finished hook refreshes the back and close
 * buttons. The click handlers step back through the WebView history, reload the list or open a
 * share dialog. clearHistoryOnLoad is set by close and used up by the next finished load.
 */
package com.hj.jinkao.headline.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.fenvera.commonlibrary.base.BaseFragment;

/**
 * 头条 tab: the headline news page in a WebView. Left walks back through the pages read, close
 * returns to the list, right shares the page shown to WeChat.
 */
public class HeadLinesFragment extends BaseFragment {

    public static final String HEAD_LINE_URL = "https://news-portal.example/news.html?app=1";

    WebView wvHeadLine;
    RelativeLayout topTitle;
    TextView titleName;
    LinearLayout linLeft;
    ImageView imgClose;
    LinearLayout linRight;
    private boolean clearHistoryOnLoad;

    public static HeadLinesFragment newInstance() {
        return new HeadLinesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_head_lines, container, false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        titleName.setText(R.string.head_line_title);
        wvHeadLine.getSettings().setJavaScriptEnabled(true);
        wvHeadLine.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clearing only after the list has finished loading leaves the list as the only
                // history entry, so canGoBack turns false and showBack hides back and close.
                if (clearHistoryOnLoad) {
                    clearHistoryOnLoad = false;
                    view.clearHistory();
                }
                showBack();
            }
        });
        wvHeadLine.loadUrl(HEAD_LINE_URL);
        // Runs once here so back and close start hidden before the first page finishes loading.
        showBack();
    }

    @Override
    protected void initListener() {
        linLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wvHeadLine.canGoBack()) {
                    wvHeadLine.goBack();
                }
                // Refreshed at once, and onPageFinished refreshes the buttons again when the
                // previous page has loaded.
                showBack();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistoryOnLoad = true;
                wvHeadLine.loadUrl(HEAD_LINE_URL);
                showBack();
            }
        });
        linRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to the list address and the title bar text when no page or title is
                // known yet. The description is the title bar text and the image is left empty.
                String url = wvHeadLine.getUrl() == null ? HEAD_LINE_URL : wvHeadLine.getUrl();
                String title = wvHeadLine.getTitle() == null ? titleName.getText().toString() : wvHeadLine.getTitle();
                new NewsShareDialog(mActivity, new ShareBean(url, title, titleName.getText().toString(), "")).show();
            }
        });
    }

    /**
     * Back and close show only once a page below the list was opened.
     */
    private void showBack() {
        int visibility = wvHeadLine.canGoBack() ? View.VISIBLE : View.INVISIBLE;
        linLeft.setVisibility(visibility);
        imgClose.setVisibility(visibility);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the tab pauses the WebView and showing it resumes it, so a hidden headline page
        // does not keep running.
        if (hidden) {
            wvHeadLine.onPause();
        } else {
            wvHeadLine.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before the fragment's view goes away, and no call on it may
        // follow.
        wvHeadLine.destroy();
        super.onDestroyView();
    }
}
