/*
 * Registration screen that collects a phone number, an image captcha, an SMS code and two
 * passwords. A presenter created in initView fetches the captcha and drives the countdown button
 * and the loading dialog through the View methods. The register button opens a slider dialog, and
 * the request built from the slider result reports back through the MyStringCallback methods.
 * Errors appear as a banner that slides down over the content, stays a second, then slides away
 * through a Handler message. mIsDestroyed and the nulled loadingDialog stop late callbacks from
 * showing a dialog after teardown.
 */
package com.hj.jinkao.login.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.WebViewActivity;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.login.contract.RegisterContract;
import com.hj.jinkao.login.presenter.RegisterPresenter;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.TimeButton;
import com.hj.jinkao.widgets.VerrificationDialog;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.BitmapToStringUtils;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is both the presenter's view and the callback for the slider-verified request, so
 * both paths share the same loading dialog and error banner.
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View, MyStringCallback {
    EditText edtPhoneNumRegister;
    EditText edtImgVerificationCode;
    EditText edtVerificationCodeRegister;
    TimeButton btnGetVerificationCodeRegister;
    EditText edtPasswordRegister;
    EditText edtPasswordAgainRegister;
    Button btnRegister;
    TextView tvContractRegister;
    TextView tvLoginRegister;
    /**
     * Created in initView; setPresenter can replace it, and its cast throws ClassCastException for
     * any object that is not a RegisterPresenter.
     */
    private RegisterPresenter mPresenter;
    /**
     * Set to null in onDestroy, after which showLoadingDialog and closeLoadingDialog do nothing.
     */
    private Dialog loadingDialog;

    /**
     * Set only in onDestroy and checked by showLoadingDialog, so a request that finishes after
     * teardown cannot show a dialog on a finished activity.
     */
    private boolean mIsDestroyed = false;
    View vStatusBar;
    MytitleBar mybar;
    TextView tvContract;
    LinearLayout activityRegister;
    ImageView ivQqLogin;
    ImageView ivWechatLogin;
    TextView tvOtherLogin;
    View lineLogin;
    ImageView ivVerificationCode;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(this,0);

        setContentView(R.layout.activity_register_new);
        // Passes the saved state to the countdown button so it can restore its timer; onDestroy
        // makes the matching onDestroy call.
        btnGetVerificationCodeRegister.onCreate(savedInstanceState);

        // A countdown lasts 60 s (60 * 1000 ms), and after one has run the label switches from the
        // before text to the after text.
        btnGetVerificationCodeRegister.setTextAfter("重新获取").setTextBefore("获取验证码").setLenght(60 * 1000L);
        // The code button starts disabled.
        btnGetVerificationCodeRegister.setEnabled(false);

    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        //设置状态栏
        int statusBarHeight = ScreenUtils.getStatusHeight(this);
        // Sizes the placeholder view to the status bar height so the content below it starts under
        // the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        vStatusBar.setLayoutParams(layoutParams);

        // The activity is passed as both context and view, and start runs before the first captcha
        // request.
        mPresenter = new RegisterPresenter(this, this);
        mPresenter.start();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        edtPhoneNumRegister.addTextChangedListener(textWatcher);

        // Fetches the first captcha at once; the image arrives through showImgVerificationCode.
        mPresenter.getImgVerificationCode();

        mybar.setBackgroundColor(Color.WHITE);
        SpannableStringBuilder spanBuider = new SpannableStringBuilder("注册即视为您已阅读并同意《华金金考APP注册与使用协议》");
        // Characters 0 to 12 are the lead-in text, drawn grey; the agreement title follows them.
        spanBuider.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable span covers 12 to 28, the 16 characters of the bracketed agreement title
        // up to the end of the string, and opens the bundled HTML page; updateDrawState colours it
        // blue with no underline.
        spanBuider.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(RegisterActivity.this, "file:///android_asset/kaoShi.html", "华金金考APP注册与使用协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#54AFFE"));
                ds.setUnderlineText(false);
            }
        }, 12, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvContract.setMovementMethod(LinkMovementMethod.getInstance());
        tvContract.setText(spanBuider);
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // Finishing is paired with removal from ActivityManager's list, as in every other
                // place this screen closes.
                finish();
                ActivityManager.getInstance().killActivity(RegisterActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
    }

    @Override
    public void showLoadingDialog() {
        // Dismisses any dialog already showing before showing it again, so repeated calls never
        // stack dialogs.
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
    public void showLoadingEorr(String errMsg) {
        showMyToastInfo(errMsg);
    }

    @Override
    public void showImgVerificationCode(String str) {
        // The presenter delivers the captcha as an encoded string, which is decoded here into a
        // Bitmap.
        Bitmap bitmap = BitmapToStringUtils.strToBitmap(str);
        ivVerificationCode.setImageBitmap(bitmap);
    }

    @Override
    public void upTimeButton() {
        btnGetVerificationCodeRegister.startTimeDown();
    }

    @Override
    public void finishMyself() {
        // Runs after a successful registration: the entered phone number is attached to a success
        // event sent to two analytics trackers, then the screen closes.
        String userName = edtPhoneNumRegister.getText().toString();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("手机号", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(this, "注册成功", jsonObject);
        //华金统计
        HuajinSDK.getInstance().track(this, "JK注册-成功", jsonObject);

        finish();
        ActivityManager.getInstance().killActivity(RegisterActivity.this);
    }

    @Override
    public void setPresenter(Object presenter) {
        mPresenter = (RegisterPresenter) presenter;
    }

    /**
     * Reads the form fields once, then branches on the clicked view id; ids with no case are
     * ignored.
     */
    public void onClick(View view) {
        String phoneNum = edtPhoneNumRegister.getText().toString();
        String password = edtPasswordRegister.getText().toString();
        String passwordAgain = edtPasswordAgainRegister.getText().toString();
        String verificationCode = edtVerificationCodeRegister.getText().toString();
        String imgVerificationCode;
        switch (view.getId()) {
            case R.id.btn_getVerificationCode_register:
                imgVerificationCode = edtImgVerificationCode.getText().toString().trim();
                break;

            case R.id.btn_register:
                // The slider dialog and its listener are built on the first click and reused on
                // later clicks.
                if (verrificationDialog == null) {
                    verrificationDialog = new VerrificationDialog(this);
                    verrificationDialog.setOnScroll(new VerrificationDialog.OnScroll() {
                        @Override
                        public void onScrollSuccess(String message) {
                            try {
                                JSONObject jsonObject = new JSONObject(message);
                                // The slider result must be JSON holding csessionid, sig, token
                                // and scene. Any parse failure or missing key lands in the
                                // catch and shows a toast instead of sending the request. The
                                // response comes back through this activity's MyStringCallback
                                // methods.
                                NetworkRequestAPI.getHDCode(RegisterActivity.this, "regist", phoneNum, jsonObject.getString("csessionid"), jsonObject.getString("sig"), jsonObject.getString("token"), jsonObject.getString("scene"), RegisterActivity.this);
                            } catch (Exception e) {
                                showMyToastInfo("滑动获取失败");
                            }

                        }
                    });
                }
                verrificationDialog.show();
                break;

            case R.id.iv_refresh:
                // Requests a new captcha image, which replaces the old one through
                // showImgVerificationCode.
                mPresenter.getImgVerificationCode();
                break;
            case R.id.tv_contract_register:
                WebViewActivity.start(RegisterActivity.this, "file:///android_asset/kaoShi.html", "华金金考APP注册与使用协议");
                break;
            case R.id.tv_login_register:
                // Opens the login screen, then finishes this one and removes it from
                // ActivityManager.
                LoginActivity.start(RegisterActivity.this);
                finish();
                ActivityManager.getInstance().killActivity(RegisterActivity.this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause, both under activityName.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(activityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the activity destroyed, dismisses and drops the dialog, and stops the countdown
        // button.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        btnGetVerificationCodeRegister.onDestroy();
    }

    /**
     * Enables the register button only when the phone number has exactly 11 characters: 10 or 12
     * disables it and sets the disabled background. While the countdown runs it changes nothing.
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
            if (btnGetVerificationCodeRegister.getIsCountDown()) return;
            if (edtPhoneNumRegister.getText().length() == 11) {
                btnRegister.setEnabled(true);
                btnRegister.setBackgroundResource(R.drawable.button_normal);
            } else {
                btnRegister.setEnabled(false);
                btnRegister.setBackgroundResource(R.drawable.button_disabled);
            }
        }
    };


    private VerrificationDialog verrificationDialog;
    /**
     * This is the second half of the banner animation. Message 1 is posted by showMyToastInfo one
     * second after the slide-in ends; it slides the banner back up by toastInfoheight over 800 ms,
     * then removes it from the content view. The handler is created on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                final View infoView = (View) msg.obj;
                ObjectAnimator anim = ObjectAnimator.ofFloat(infoView, "translationY", 0, -toastInfoheight);
                anim.setDuration(800);
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewGroup localViewGroup = (ViewGroup) findViewById(getWindow().ID_ANDROID_CONTENT);
                        localViewGroup.removeView(infoView);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                anim.start();
            }
        }
    };

    /**
     * Recomputed on every showMyToastInfo call and read later by the handler, so it is shared by
     * every banner on screen.
     */
    int toastInfoheight = 0;

    /**
     * The slide distance is the screen height plus 48 dp. On a 1920 px screen at density 3 that is
     * 1920 + 144 = 2064 px, so the banner starts fully above the screen.
     */
    private void showMyToastInfo(String message) {
        toastInfoheight = ScreenUtils.getScreenHeight(this) + DisplayUtil.dip2px(this, 48);
        getWindow();
        final ViewGroup localViewGroup = (ViewGroup) findViewById(android.R.id.content);
        final View infoView = LayoutInflater.from(this).inflate(R.layout.toast_info, localViewGroup, false);
        // Top padding equal to the status bar height keeps the message text below it.
        infoView.setPadding(0, ScreenUtils.getStatusHeight(this), 0, 0);
        TextView tvMessage = (TextView) infoView.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        // Returning true consumes every touch on the banner, so taps don't reach the form
        // underneath while it is shown.
        infoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        localViewGroup.addView(infoView);
        ObjectAnimator anim = ObjectAnimator.ofFloat(infoView, "translationY", -toastInfoheight, 0);
        anim.setDuration(800);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the 800 ms slide-in the banner stays 1000 ms more before the slide-out
                // starts, about 2.6 s on screen in all.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = infoView;
                handler.sendMessageDelayed(msg, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    @Override
    public void onBefore(int requestId) {
        // The dialog opens when a request starts; onError closes it and shows the message as a
        // banner.
        showLoadingDialog();
    }

    @Override
    public void onAfter(int id) {
    }

    @Override
    public void onError(int id, String errMsg) {
        closeLoadingDialog();
        showLoadingEorr(errMsg);
    }

    @Override
    public void onSuccess(int id, String response) {
    }


}
