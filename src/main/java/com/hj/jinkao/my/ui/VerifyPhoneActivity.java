/*
 * Checks a code sent to a phone and passes it to the presenter's unBinddevice. At start-up the
 * screen requests a code at once and runs the resend countdown, and the next button sends phone,
 * code, device id and btype to VerifyPhonePresenter. The presenter reports back through the
 * VerifyPhoneContract.View methods here, which show the loading dialog, toast messages or call
 * unBindSussess. On success, if the device id equals the value stored under "uipid", stored login
 * data is wiped, every activity is closed and login opens; otherwise only this screen closes.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.my.contract.VerifyPhoneContract;
import com.hj.jinkao.my.presenter.VerifyPhonePresenter;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.TimeButton;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.SystemUtils;

public class VerifyPhoneActivity extends BaseActivity implements VerifyPhoneContract.View{

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.btn_getVerificationCode)
    TimeButton btnGetVerificationCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private VerifyPhonePresenter verifyPhonePresenter;
    private String mPhone;
    private String mDeviceid;
    private String mBtype;

    /**
     * The extras use the key "devideid" for the device id, and onCreate reads it with the same
     * spelling.
     */
    public static void star(Context context,String phone,String deviceid,String btype){
        Intent intent=new Intent(context,VerifyPhoneActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("devideid",deviceid);
        intent.putExtra("btype",btype);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            mPhone=getIntent().getStringExtra("phone");
            mDeviceid=getIntent().getStringExtra("devideid");
            mBtype=getIntent().getStringExtra("btype");
        }
        setContentView(R.layout.activity_verify_phone);
        // The TimeButton gets savedInstanceState here and is given onDestroy in this activity's
        // onDestroy.
        btnGetVerificationCode.onCreate(savedInstanceState);
        // 60 * 1000 is 60000 ms, the countdown length, with one label for before the first request
        // and another for after it.
        btnGetVerificationCode.setTextAfter("重新获取").setTextBefore("获取验证码").setLenght(60 * 1000);
        // The button is disabled and the countdown started right away because a code is already
        // requested at start-up, not on a tap.
        btnGetVerificationCode.setEnabled(false);
        btnGetVerificationCode.startTimeDown();
        verifyPhonePresenter=new VerifyPhonePresenter(this,this);
        verifyPhonePresenter.unBinddeviceSendCode();

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中");
        // If no phone extra arrived, string concatenation inserts the text "null" into this hint.
        tvPhoneTip.setText("请输入"+mPhone+"收到的验证码");
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(VerifyPhoneActivity.this);
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }
        });
    }

    @OnClick({R.id.btn_getVerificationCode, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getVerificationCode:
                verifyPhonePresenter.unBinddeviceSendCode();
                break;
            case R.id.btn_next:
                // The code is not trimmed; only an exactly empty field is refused, so spaces alone
                // pass to the presenter.
                String verificationCode = edtVerificationCode.getText().toString();
                if("".equals(verificationCode)){
                    showToast("请填写验证码");
                    return;
                }
                verifyPhonePresenter.unBinddevice(mPhone,verificationCode,mDeviceid,mBtype);
                break;
        }
    }

    /**
     * 销毁btnGetVerificationCode
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        btnGetVerificationCode.onDestroy();
    }

    /**
     * The presenter is created in onCreate and kept in its own field, so this hook is left empty.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void unBindSussess() {
        // Compares the device id from the intent with the value stored under "uipid", read with ""
        // as the default.
        if(mDeviceid.equals(SharePreferencesUtil.getData(this, "uipid", ""))){
            finish();
            // Order matters: stored data is cleared and all activities are killed before
            // LoginActivity starts, so the new login screen is not among those closed.
            SpClear();
            ActivityManager.getInstance().killAllActivity();
            ((Myapplication) getApplicationContext()).clear();
            LoginActivity.start(VerifyPhoneActivity.this);
        }else {
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }

    /**
     * SharedPreferences 清理数据
     */
    private void SpClear() {
        SharePreferencesUtil.removeData(this, "token");
        SharePreferencesUtil.removeData(this, "password");
        SharePreferencesUtil.removeData(this, "userName");
        SharePreferencesUtil.removeData(this, "userID");
        SharePreferencesUtil.removeData(this, "userNikeName");
        SharePreferencesUtil.removeData(this, "userHeadImg");
        SharePreferencesUtil.removeData(this, "userIdCard");
        SharePreferencesUtil.removeData(this, "userPhone");
        SharePreferencesUtil.removeData(this, "subjectCode");
        SharePreferencesUtil.removeData(this, "subjectID");
        SharePreferencesUtil.removeData(this, "currentModuleExamType");
        SharePreferencesUtil.removeData(this, "myOrderLive");
        SharePreferencesUtil.removeData(this, "isShowTrariff");
        SharePreferencesUtil.removeData(this, "openid");
        SharePreferencesUtil.removeData(this, "terraceType");
        SharePreferencesUtil.removeData(this, "liveRoomId");
        SharePreferencesUtil.removeData(this, "is_float");
        SharePreferencesUtil.removeData(this,"terraceType");

    }
}
