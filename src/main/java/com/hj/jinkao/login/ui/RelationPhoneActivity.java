/*
 * Screen that links a third-party account, identified by the openid and platform type passed to
 * start, to a phone number in two steps. The first step takes a phone number, an image captcha and
 * an SMS code, and the second step sets a password. Each action goes to RelationPhonePresenter,
 * which answers through the View methods: showModifyPassLayout swaps to the password step, and
 * intoMain opens the main screen. The phone number is read from the same field at both steps.
 */
package com.hj.jinkao.login.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.login.contract.RelationPhoneContract;
import com.hj.jinkao.login.presenter.RelationPhonePresenter;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.TimeButton;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.BitmapToStringUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

public class RelationPhoneActivity extends BaseActivity implements RelationPhoneContract.View {
    EditText edtPhoneNum;
    EditText edtImgVerificationCode;
    EditText edtVerificationCode;
    TimeButton btnGetVerificationCode;
    Button btnNext;
    LinearLayout llOneForget;
    EditText edtPassword;
    EditText edtPasswordAgain;
    Button btnOk;
    LinearLayout llModify;
    MytitleBar mytitlebar;
    ImageView ivVerificationCode;
    ImageView ivRefresh;
    private RelationPhonePresenter mRelationPhonePresenter;
    private Dialog loadingDialog;
    private boolean mIsDestroyed = false;

    /**
     * These default to empty, but onCreate overwrites them with whatever getStringExtra returns,
     * which is null when an extra is missing.
     */
    private String mOpenid = "";
    private String mTerraceType = "";

    /**
     * Both values are passed unchanged to the presenter in goNext and setPassword.
     */
    public static void start(Context context, String openid, String terraceType) {
        Intent intent = new Intent(context, RelationPhoneActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("terracetype", terraceType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the fields are already set before any
        // base-class setup runs.
        if (getIntent() != null) {
            mOpenid = getIntent().getStringExtra("openid");
            mTerraceType = getIntent().getStringExtra("terracetype");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_phone);

        // The countdown button gets the saved state, a 60 s length and both labels, and starts
        // disabled until the watcher enables it.
        btnGetVerificationCode.onCreate(savedInstanceState);
        btnGetVerificationCode.setTextAfter("重新获取").setTextBefore("获取验证码").setLenght(60 * 1000L);
        btnGetVerificationCode.setEnabled(false);
    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        // The only presenter instance comes from here, because setPresenter ignores its argument.
        mRelationPhonePresenter = new RelationPhonePresenter(this, this);

        mRelationPhonePresenter.getImgVerificationCode();
    }

    @Override
    protected void initListener() {
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(RelationPhoneActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });

        edtPhoneNum.addTextChangedListener(textWatcher);
    }

    @Override
    protected void findView() {

    }

    /**
     * The phone number is re-read from the field at each step, so editing it after step one
     * changes what setPassword sends.
     */
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_getVerificationCode: {
                String phoneNum = edtPhoneNum.getText().toString();
                String imgVerificationCode = edtImgVerificationCode.getText().toString().trim();
                // The SMS code request sends the typed image captcha along with it; the countdown
                // starts only when the presenter calls upTimeButton.
                mRelationPhonePresenter.getVerificationCode(phoneNum, imgVerificationCode);
                break;
            }
            case R.id.btn_next: {
                String phoneNum = edtPhoneNum.getText().toString();
                String verificationCode = edtVerificationCode.getText().toString();
                mRelationPhonePresenter.goNext(phoneNum, verificationCode, mOpenid, mTerraceType);
                break;
            }
            case R.id.btn_ok: {
                String newPassword = edtPassword.getText().toString();
                String confirmPassword = edtPasswordAgain.getText().toString();
                String phoneNum = edtPhoneNum.getText().toString();
                // Both password entries are passed as typed; this screen does no comparison of its
                // own.
                mRelationPhonePresenter.setPassword(phoneNum, mOpenid, mTerraceType, newPassword, confirmPassword);

                break;
            }
            case R.id.iv_refresh:
                mRelationPhonePresenter.getImgVerificationCode();
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Closes any showing dialog first, then shows it again unless the activity is destroyed.
        closeLoadingDialog();
        if (mIsDestroyed) return;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(RelationPhoneActivity.this, message);
    }

    @Override
    public void intoMain(String isUpData, String desp, String url) {
        Intent intent = new Intent(RelationPhoneActivity.this, MainActivity.class);
        intent.putExtra("isUpdata", isUpData);
        intent.putExtra("desp", desp);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
        ActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void showModifyPassLayout() {
        // Shows the password step and removes the phone step from the layout.
        llModify.setVisibility(View.VISIBLE);
        llOneForget.setVisibility(View.GONE);
    }

    @Override
    public void showImgVerificationCode(String str) {
        Bitmap bitmap = BitmapToStringUtils.strToBitmap(str);
        ivVerificationCode.setImageBitmap(bitmap);
    }

    @Override
    public void upTimeButton() {
        btnGetVerificationCode.startTimeDown();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        btnGetVerificationCode.onDestroy();
    }

    /**
     * Enables the code button once the number has more than 10 characters, so 11 enables it and 10
     * does not. Enabled means white text on the normal background; disabled means hint-coloured
     * text on grey. During a countdown it does nothing, so typing cannot re-enable the button
     * early.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (btnGetVerificationCode.getIsCountDown()) return;
            if (edtPhoneNum.getText().length() > 10) {
                btnGetVerificationCode.setEnabled(true);
                btnGetVerificationCode.setBackgroundResource(R.drawable.button_normal);
                btnGetVerificationCode.setTextColor(Color.WHITE);
            } else {
                btnGetVerificationCode.setEnabled(false);
                btnGetVerificationCode.setBackgroundColor(Color.parseColor("#E0E0E0"));
                btnGetVerificationCode.setTextColor(getResources().getColor(R.color.font_hint));
            }
        }
    };
}
