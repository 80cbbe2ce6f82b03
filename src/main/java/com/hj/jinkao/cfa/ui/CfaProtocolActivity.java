/*
 * Shows a protocol web page and lets the user agree to it for a course. start passes the URL and
 * course id as extras, onCreate reads them, and initView loads the URL and shows the agree bar
 * only when a course id is present. Tapping the check icon toggles isAgree and recolours the study
 * button. Tapping the study button while agreed sends the agree request with this activity as its
 * callback. A successful reply posts CfaAgreeProtocolEvent and closes the page, while onBefore and
 * onAfter show and close the loading dialog around the request.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.cfa.event.CfaAgreeProtocolEvent;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class CfaProtocolActivity extends BaseActivity implements MyStringCallback {

    @BindView(R.id.mytitlebar)
    MytitleBar mytitlebar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_to_study)
    TextView tvToStudy;

    private String protocolUrl;
    private String mCourseId;
    /**
     * Starts as agreed, so the study button works at once; iv_agree flips it and tv_to_study
     * checks it before sending anything.
     */
    private boolean isAgree = true;

    /**
     * 启动
     *
     * @param context
     * @param url
     * @param courseId
     */
    public static void start(Context context, String url, String courseId) {
        // The extras are read back in onCreate under the same "url" and "courseId" keys, so the
        // names must stay in step.
        Intent intent = new Intent(context, CfaProtocolActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            protocolUrl = getIntent().getStringExtra("url");
            mCourseId = getIntent().getStringExtra("courseId");
        }

        setContentView(R.layout.activity_cfa_protocol);
    }

    @Override
    protected void initListener() {

        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                // The page is finished and also passed to ActivityManager.killActivity, the same
                // pair of calls made after a successful agree.
                finish();
                ActivityManager.getInstance().killActivity(CfaProtocolActivity.this);
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }
        });

    }

    @Override
    protected void initView() {
        // A null or empty course id hides the agree bar, leaving only the protocol text; any other
        // id shows it. The "".equals check is false for null, so the null test still catches that
        // case.
        if (!"".equals(mCourseId) && mCourseId != null) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }

        initLoadingDialog("数据加载中...");
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //开启DOM存储区域,已经防止提示jsdatabase错误。默认是关闭
        webSettings.setDomStorageEnabled(true);

        webView.loadUrl(protocolUrl);
    }

    @OnClick({R.id.iv_agree, R.id.tv_to_study})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_agree:
                // Withdrawing shows ic_no and paints the study button in the divider colour;
                // agreeing again restores ic_ok and btn_normal. The colour is only a hint, since
                // the click handler below does the real gating.
                if (isAgree) {
                    isAgree = false;
                    ivAgree.setImageResource(R.mipmap.ic_no);
                    tvToStudy.setBackgroundColor(getResources().getColor(R.color.dividing_line));
                } else {
                    isAgree = true;
                    ivAgree.setImageResource(R.mipmap.ic_ok);
                    tvToStudy.setBackgroundColor(getResources().getColor(R.color.btn_normal));
                }
                break;
            case R.id.tv_to_study:
                // While not agreed the tap does nothing; otherwise the reply comes back through
                // onBefore, then onSuccess or onError, then onAfter.
                if (isAgree) {
                    NetworkRequestAPI.cfaAgreeProctocol(this, mCourseId, this);
                }
                break;
        }
    }

    @Override
    protected void findView() {

    }

    @Override
    public void onBefore(int id) {
        showLoading();
    }

    @Override
    public void onSuccess(int id, String result) {
        switch (id) {
            // Only the reply tagged 1139 is acted on; replies with any other id are ignored.
            case 1139:
                // If jsonResultSuccess rejects the result, the page stays open; on success the
                // event lets listeners react to the agreement before this page closes.
                if (JsonUtils.jsonResultSuccess(this, result, "AgreeProtocol")) {
                    EventBus.getDefault().post(new CfaAgreeProtocolEvent());
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
                break;
        }
    }

    @Override
    public void onError(int id, String error) {
        showToast(error);
    }

    @Override
    public void onAfter(int id) {
        closeLoading();
    }
}
