/*
 * Shows the screen that tells the user which phone number a verification code went to, and runs a
 * 60-second countdown on a TimeButton. The number arrives through the "phoneNum" intent extra that
 * start() sets. The countdown starts when the screen is created and restarts on each button click.
 * The TimeButton receives the activity's onCreate and onDestroy calls so it can manage its own
 * timer state, and the title bar's back action closes the screen.
 */
package com.hj.jinkao.login.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.TimeButton;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ScreenUtils;

public class VerifyCodeActivity extends BaseActivity {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.v_status_bar)
    View  vStatusBar;
    @BindView(R.id.tv_code_send_to)
    TextView tvCodeSendTo;
    @BindView(R.id.btn_get_verification_code)
    TimeButton btnGetVerificationCode;

    /**
     * Read from the intent in onCreate. If the extra is absent it is null, and the displayed text
     * then ends in "null".
     */
    private String phoneNum;

    @Override
    protected void findView() {

    }

    /** 一般的界面启动封装
    */
    public static void start(Context context, String phoneNum) {
        // Callers must use this method, or set the same "phoneNum" key, for onCreate to find the
        // number.
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            phoneNum = getIntent().getStringExtra("phoneNum");
        }
        setContentView(R.layout.activity_verify_code);
        setStatusBarColor(this,0);
        mybar.setBackgroundColor(Color.WHITE);
        // The saved state goes to the TimeButton before it is configured, so it can tell whether a
        // countdown was already running.
        btnGetVerificationCode.onCreate(savedInstanceState);
        // 60 * 1000 = 60000 ms, so the button counts down for 60 seconds. Its label switches from
        // the "before" text to the "after" text once a countdown has run.
        btnGetVerificationCode.setTextAfter("重新获取").setTextBefore("获取验证码").setLenght(60 * 1000);
        btnGetVerificationCode.setEnabled(false);
        // The countdown is started only when none is active, so restoring the screen does not
        // reset a countdown that is already in progress.
        if (!btnGetVerificationCode.getIsCountDown()) {//是否处于倒计时状态
            btnGetVerificationCode.startTimeDown();
        }
    }

    @Override
    protected void initView() {
        int statusBarHeigth = ScreenUtils.getStatusHeight(this);//获取状态栏高度
        // The spacer view is set to full width and to the status bar's height in pixels, so the
        // content sits below the status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeigth);
        vStatusBar.setLayoutParams(params);
        tvCodeSendTo.setText("验证码已发送到："+phoneNum);
    }

    @Override
    protected void initListener() {
        btnGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click only restarts the countdown; no code request is sent from here.
                btnGetVerificationCode.startTimeDown();
            }
        });

        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
                // Besides finishing, this removes the activity from ActivityManager's tracked
                // list.
                ActivityManager.getInstance().killActivity(VerifyCodeActivity.this);
            }

            @Override
            public void onClose(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the TimeButton release its timer state once the activity is torn down.
        btnGetVerificationCode.onDestroy();
    }

}
