/*
 * Shows a titled web page inside a fragment. newInstance stores the URL and title as arguments,
 * findView looks up the views from the inflated layout, and initView reads the arguments back and
 * loads the page. The close button only posts ToGoEvent("close") on the default EventBus.
 */
package com.hj.jinkao.main.ui.buy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.main.bean.ToGoEvent;
import com.fenvera.commonlibrary.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The live room's buy panel for rooms whose offer is a web page (type "0"): the page under the
 * room's title; close slides the panel away like the course panel does.
 */
public class WebFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and initView.
     */
    private static final String URL = "url";
    private static final String TITLE = "title";

    private WebView wvWeb;
    private TextView tvTitle;
    private ImageView ivClose;

    /**
     * The values go into the arguments Bundle, so they are restored with the fragment when the
     * system recreates it.
     */
    public static WebFragment newInstance(String url, String title) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    protected void findView() {
        // getView() is non-null only after onCreateView has returned, so these lookups must run
        // after it.
        wvWeb = getView().findViewById(R.id.wv_web);
        tvTitle = getView().findViewById(R.id.tv_title);
        ivClose = getView().findViewById(R.id.iv_close);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getArguments().getString(TITLE));
        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.setWebViewClient(new WebViewClient());
        String url = getArguments().getString(URL);
        // A null or empty URL leaves the WebView blank instead of loading anything.
        if (url != null && !"".equals(url)) {
            wvWeb.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment does not close itself; whichever code subscribes to ToGoEvent acts
                // on "close".
                EventBus.getDefault().post(new ToGoEvent("close"));
            }
        });
    }
}
