/*
 * Shows a subject's agreement page in a WebView and, once the user agrees, records agreement with
 * the server and opens the course player. start passes the subject id, name and page address as
 * extras, which onCreate reads back. The agree icon toggles isAgree, which gates the tv_to_study
 * tap that sends the agree request. A successful response with code 1078 opens
 * CoursePlayerAliActivity, logs an analytics event and closes this screen. This class owns its
 * loading dialog and guards it with mIsDestroyed.
 */
package com.hj.jinkao.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ProtocolActivity extends BaseActivity implements MyStringCallback{
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_to_study)
    TextView tvToStudy;
    @BindView(R.id.mytitlebar)
    MytitleBar mytitlebar;

    /**
     * Set in onDestroy; stops showLoadingDialog from showing the dialog after that.
     */
    private boolean mIsDestroyed = false;
    private String mSubjectId;
    private String mSubjectName;
    /**
     * Passed to loadUrl as the page address and forwarded unchanged to the course player.
     */
    private String mSubjectHtml;
    private Dialog loadingDialog;
    /**
     * Starts true, so the user can go on without touching the agree icon; each icon tap flips it.
     */
    private boolean isAgree = true;

    /**
     * The extra keys must match those read in onCreate, including the lowercase "subjecthtml".
     */
    public static void start(Context context, String subjectId, String subjectName, String subjectHtml) {
        Intent starter = new Intent(context, ProtocolActivity.class);
        starter.putExtra("subjectID", subjectId);
        starter.putExtra("subjectName", subjectName);
        starter.putExtra("subjecthtml", subjectHtml);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras leave the subject fields null.
        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectID");
            mSubjectName = getIntent().getStringExtra("subjectName");
            mSubjectHtml = getIntent().getStringExtra("subjecthtml");
        }
        setContentView(R.layout.activity_protocol);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Created here and shown or dismissed only through the helper methods below.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the loaded page.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(mSubjectHtml);

    }

    @Override
    protected void initListener() {
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(ProtocolActivity.this);
            }

            @Override
            public void onClose(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }
    @OnClick({R.id.iv_agree, R.id.tv_to_study})
    public void onClick(View view) {
        int i = view.getId();
        // Toggles agreement: from true it goes to false, shows ic_no and greys the study button
        // with the dividing_line color; a second tap restores ic_ok and btn_normal.
        if (i == R.id.iv_agree) {
            if (isAgree) {
                isAgree = false;
                ivAgree.setImageResource(R.mipmap.ic_no);
                tvToStudy.setBackgroundColor(getResources().getColor(R.color.dividing_line));
            } else {
                isAgree = true;
                ivAgree.setImageResource(R.mipmap.ic_ok);
                tvToStudy.setBackgroundColor(getResources().getColor(R.color.btn_normal));
            }
        } else if (i == R.id.tv_to_study) {
            //去学习
            if (isAgree) {
                // Sends the request only while agreed; otherwise the tap does nothing.
                NetworkRequestAPI.agreeProtocol(this,mSubjectId,this);
            }
        }
    }

    @Override
    public void onBefore(int requestCode) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Only request code 1078 is handled; other codes are ignored.
        if (requestCode == 1078) {
            // On failure nothing else happens here.
            if (JsonUtils.jsonResultSuccess(this, response, "AgreeProtocol")) {
                // Forwards the same three values this screen was started with.
                CoursePlayerAliActivity.start(this,mSubjectId,mSubjectName,mSubjectHtml);
                // Analytics event carrying the course name.
                Map<String,String> map=new HashMap<>();
                map.put("courseName",mSubjectName);
                MobclickAgent.onEvent(ProtocolActivity.this,"myCourse_wach",map);
                finish();
                ActivityManager.getInstance().killActivity(ProtocolActivity.this);
            }
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        showMessage(errorMsg);
    }

    @Override
    public void onAfter(int requestCode) {
        closeLoadingDialog();
    }
    /**
     * Closes any open dialog first so repeated calls don't stack; it returns after destroy and
     * skips a null dialog, since onDestroy clears it.
     */
    public void showLoadingDialog() {
        closeLoadingDialog();
        if (mIsDestroyed)
            return;
        if (loadingDialog != null)
            loadingDialog.show();
    }

    /**
     * Does nothing when the dialog is missing or not showing, so it can be called repeatedly.
     */
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    public void showMessage(String msg) {
        ToastUtils.showShort(this,msg);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
        // Page tracking start, paired with onPageEnd in onPause under the same activityName.
        MobclickAgent.onPageStart(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(activityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is closed and dropped, so a late onBefore cannot show
        // it again.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
