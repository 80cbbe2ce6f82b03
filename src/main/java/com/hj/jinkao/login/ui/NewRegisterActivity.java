/*
 * Drives a three-step phone registration screen: a phone number plus slider check requests an SMS
 * code, a code-entry view checks the code, and a double password entry submits the registration.
 * The presenter is given this activity as its view, and the contract callbacks showRegister2,
 * showRegister3 and finishMyself switch the visible step panel or close the screen. phoneNum and
 * verificationCode are stored as steps complete and reused by later presenter calls, so the code
 * step relies on the slider step having run first. Messages appear as a banner that slides over
 * the content and slides back out through a delayed Handler message.
 */
package com.hj.jinkao.login.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.hj.jinkao.login.contract.NewRegisterContract;
import com.hj.jinkao.login.presenter.NewRegisterPresenter;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.TimeButton;
import com.hj.jinkao.widgets.VerifyCodeView.VerifyCodeView;
import com.hj.jinkao.widgets.VerrificationDialog;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * desc 注册
 */
public class NewRegisterActivity extends BaseActivity implements NewRegisterContract.View {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.btn_getVerificationCode)
    TimeButton btnGetVerificationCode;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ll_register_1)
    LinearLayout llRegister1;
    @BindView(R.id.vcv_code)
    VerifyCodeView vcvCode;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_codeSendTo)
    TextView tvCodeSendTo;
    @BindView(R.id.ll_register_2)
    LinearLayout llRegister2;
    @BindView(R.id.iv_see_pass)
    ImageView ivSeePass;
    @BindView(R.id.edt_passwordRegister)
    EditText edtPasswordRegister;
    @BindView(R.id.iv_see_pass_again)
    ImageView ivSeePassAgain;
    @BindView(R.id.edt_passwordAgainRegister)
    EditText edtPasswordAgainRegister;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.ll_register_3)
    LinearLayout llRegister3;
    @BindView(R.id.edt_phone_num_register)
    EditText edtPhoneNumRegister;
    @BindView(R.id.v_statusBar)
    View vStatusBar;
    /**
     * Tracks whether the first password field shows plain text; it starts false and flips on each
     * tap of ivSeePass.
     */
    private boolean isSeePass;
    private boolean isSeePassAgain;
    /**
     * Set when the code-entry view reports complete input and later sent with the registration, so
     * it holds the code last entered.
     */
    private String verificationCode;
    /**
     * Captured from the phone field only when the slider check succeeds; later edits of the field
     * do not reach checkCode or register until another slider success.
     */
    private String phoneNum;
    private NewRegisterPresenter newRegisterPresenter;
    /**
     * Created lazily on the first tap of either code button and reused afterwards, so its scroll
     * listener is attached once.
     */
    private VerrificationDialog verrificationDialog;

    /**
     * Launches this screen with a plain intent from any context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewRegisterActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_register);
        setStatusBarColor(this, Color.TRANSPARENT);
        mybar.setBackgroundColor(Color.TRANSPARENT);
        // Forwards the saved state to the countdown button, paired with its onDestroy call in this
        // activity's onDestroy.
        btnGetVerificationCode.onCreate(savedInstanceState);
        // Countdown length is 60 * 1000 = 60000 ms, one minute before the text switches to the
        // retry label.
        btnGetVerificationCode
                .setTextAfter("重新获取").setTextBefore("获取验证码")
                .setLenght(60 * 1000);
        // Starts disabled; its countdown is started from showRegister2 once a code has been sent.
        btnGetVerificationCode.setEnabled(false);

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Sizes the placeholder view to the real status bar height so content sits below the
        // transparent status bar set in onCreate.
        int statusHeight = ScreenUtils.getStatusHeight(this);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusHeight);
        vStatusBar.setLayoutParams(layoutParams);
        initLoadingDialog("数据加载中...");
        // The presenter receives this activity as both context and contract view; it must exist
        // before any click or code-entry callback reaches it.
        newRegisterPresenter = new NewRegisterPresenter(this, this);
        edtPhoneNumRegister.addTextChangedListener(textWatcher);

        // The first 12 characters are the gray lead-in sentence and characters 12 through 27 are
        // the 16-character bracketed agreement title, so the spans end at 12 and 28, the full
        // length; changing the text means recomputing both ranges.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("注册即视为您已阅读并同意《示例教育APP注册与使用协议》");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the agreement page bundled in the app assets in the web view screen with
                // the given title.
                WebViewActivity.start(NewRegisterActivity.this, "file:///android_asset/kaoShi.html", "示例教育APP注册与使用协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#54AFFE"));
                // Link is drawn blue without the default underline.
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, 12, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tvContract.setMovementMethod(LinkMovementMethod.getInstance());
        tvContract.setText(spannableStringBuilder);
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                // Back arrow finishes the screen and also asks ActivityManager to drop it.
                finish();
                ActivityManager.getInstance().killActivity(NewRegisterActivity.this);
            }

            @Override
            public void onClose(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });


        vcvCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Fires when the code view is full; the code is saved for the final register call
                // and checked together with phoneNum, which the slider step set.
                verificationCode = vcvCode.getEditContent();
                newRegisterPresenter.checkCode(phoneNum, verificationCode);
            }

            @Override
            public void invalidContent() {

            }
        });

    }

    @Override
    public void setPresenter(Object presenter) {

    }


    /**
     * Both code buttons share one path: the slider verification dialog must succeed before a code
     * is requested.
     */
    @OnClick({R.id.btn_getVerificationCode, R.id.tv_login_register, R.id.btn_register, R.id.btn_ok, R.id.iv_see_pass, R.id.iv_see_pass_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getVerificationCode:
            case R.id.btn_register:
                if (verrificationDialog == null) {
                    verrificationDialog = new VerrificationDialog(this);
                    verrificationDialog.setOnScroll(new VerrificationDialog.OnScroll() {
                        //滑动成功
                        @Override
                        public void onScrollSuccess(String sessionId) {
                            // The phone number is read at slider success, not at button tap.
                            phoneNum = edtPhoneNumRegister.getText().toString();//确定按钮得到手机号
                            try {
                                // The callback string is parsed as JSON; malformed JSON or a
                                // missing csessionid, sig, token or scene key throws before
                                // getHDCode runs, landing in the catch below with no request sent.
                                JSONObject responseJo = new JSONObject(sessionId);
                                //获取滑动成功验证后的转出数据
                                newRegisterPresenter.getHDCode(phoneNum, responseJo.getString("csessionid"),
                                        responseJo.getString("sig"),
                                        responseJo.getString("token"),responseJo.getString("scene"));
                                // Analytics event carrying the phone number, sent only after
                                // getHDCode was called.
                                JSONObject property1 = new JSONObject();
                                try {
                                    property1.put("手机号", phoneNum);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ZhugeSDK.getInstance().track(NewRegisterActivity.this, "JK确定注册", property1);

                            } catch (Exception e) {
                                showMyToastInfo("滑动获取失败");
                            }
                        }
                    });
                }

                // Shown on every tap, reopening the same dialog instance.
                verrificationDialog.show();
                break;
            case R.id.tv_login_register:
                // Switching to login finishes this screen rather than leaving both on the stack.
                LoginActivity.start(this);
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.btn_ok:
                String passwordRegister = edtPasswordRegister.getText().toString();
                String passwordAgainRegister = edtPasswordAgainRegister.getText().toString();
                // Checks run in order and stop at the first failure, e.g. the 5-character "abc12"
                // is rejected here with the length message.
                if (passwordRegister.length() < 6) {
                    showMessage("密码至少6位字符");
                    return;
                }
                if (passwordRegister == null || "".equals(passwordRegister)) {
                    showMessage("密码不能为空");
                    return;
                }
                // The confirmation must be non-empty and exactly equal, case and spaces included,
                // e.g. "abc123" against "abc124" is rejected.
                if (passwordAgainRegister == null || "".equals(passwordAgainRegister) || !passwordAgainRegister.equals(passwordRegister)) {
                    showMessage("两次输入密码不一致");
                    return;
                }

                ZhugeSDK.getInstance().track(this,"快速注册");
                // Submits phoneNum and verificationCode stored by the earlier steps, not values
                // re-read from the views.
                newRegisterPresenter.register(phoneNum, verificationCode, passwordRegister);
                break;
            case R.id.iv_see_pass:
                // Each tap flips between masked and plain text and swaps the eye icon to match.
                if (isSeePass) {//切换为密文显示
                    isSeePass = false;
                    ivSeePass.setImageResource(R.mipmap.ic_no_see_pass);
                    edtPasswordRegister.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the cursor back at the end after the transformation change.
                    edtPasswordRegister.setSelection(edtPasswordRegister.getText().length());
                } else {//切换为明文显示
                    isSeePass = true;
                    ivSeePass.setImageResource(R.mipmap.ic_see_pass);
                    edtPasswordRegister.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPasswordRegister.setSelection(edtPasswordRegister.getText().length());

                }
                break;
            case R.id.iv_see_pass_again:
                // Same toggle for the confirmation field, driven by its own flag.
                if (isSeePassAgain) {//切换为密文显示
                    isSeePassAgain = false;
                    ivSeePassAgain.setImageResource(R.mipmap.ic_no_see_pass);
                    edtPasswordAgainRegister.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPasswordAgainRegister.setSelection(edtPasswordAgainRegister.getText().length());
                } else {//切换为明文显示
                    isSeePassAgain = true;
                    ivSeePassAgain.setImageResource(R.mipmap.ic_see_pass);
                    edtPasswordAgainRegister.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPasswordAgainRegister.setSelection(edtPasswordAgainRegister.getText().length());

                }
                break;
            default:
                break;
        }
    }


    /**
     * Enables the register button with its normal background only at exactly 11 characters; 10 or
     * 12 characters disable it again.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (edtPhoneNumRegister.getText().length() == 11) {
                btnRegister.setEnabled(true);
                btnRegister.setBackgroundResource(R.drawable.button_normal);
            } else {
                btnRegister.setEnabled(false);
                btnRegister.setBackgroundResource(R.drawable.button_disabled);
            }
        }
    };

    /**
     * Performs the delayed slide-out of a banner: message 1 carries the banner view in obj, moves
     * it back up by toastInfoheight over 800 ms, then removes it from the content root; other
     * message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                View view = (View) msg.obj;
                // Uses the current toastInfoheight, which a later showMyToastInfo call may have
                // recomputed.
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, -toastInfoheight);
                animator.setDuration(800);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ((ViewGroup) findViewById(android.R.id.content)).removeView(view);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }

        }
    };

    /**
     * Slide distance for banners, screen height plus 48 dp so the start position lies fully above
     * the screen; recomputed on each showMyToastInfo call.
     */
    int toastInfoheight = 0;

    private void showMyToastInfo(String message) {
        // E.g. a 1920 px screen where dip2px maps 48 dp to 144 px gives 1920 + 144 = 2064 px.
        toastInfoheight = ScreenUtils.getScreenHeight(this) + DisplayUtil.dip2px(this, 48);
        getWindow();
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        final View toastInfo = LayoutInflater.from(this).inflate(R.layout.toast_info, rootView, false);
        // Top padding of the status bar height keeps the message text below it.
        toastInfo.setPadding(0, ScreenUtils.getStatusHeight(this), 0, 0);
        TextView tvMessage = toastInfo.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        // Returning true consumes every touch on the banner, so taps do not reach the views
        // underneath while it is shown.
        toastInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Added straight to the content root, so several calls in quick succession stack separate
        // banners.
        rootView.addView(toastInfo);

        // Slides in from above over 800 ms; when it ends, a message queued 1000 ms later starts
        // the slide-out in handler.
        ObjectAnimator animator = ObjectAnimator.ofFloat(toastInfo, "translationY", -toastInfoheight, 0);
        animator.setDuration(800);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Message message = new Message();
                message.what = 1;
                message.obj = toastInfo;
                handler.sendMessageDelayed(message, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    @Override
    public void showLoadingDialog() {
        // Contract loading callbacks map to the BaseActivity loading helpers, whose text was set
        // in initView.
        showLoading();

    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages use the sliding banner instead of a system toast.
        showMyToastInfo(message);
    }

    @Override
    public void showRegister2() {
        // Moves from the phone step to the code step and starts the resend countdown.
        llRegister1.setVisibility(View.GONE);
        llRegister2.setVisibility(View.VISIBLE);
        btnGetVerificationCode.startTimeDown();
        tvCodeSendTo.setText("验证码已发送到：" + phoneNum);
        JSONObject property1 = new JSONObject();
        try {
            property1.put("手机号", phoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(this, "JK注册-验证码", property1);

    }

    @Override
    public void showRegister3() {
        // Reveals the password step and hides the code step.
        llRegister3.setVisibility(View.VISIBLE);
        llRegister2.setVisibility(View.GONE);

    }

    @Override
    public void finishMyself() {
        // Reads the phone from the field rather than phoneNum for the success events.
        String phone = edtPhoneNumRegister.getText().toString();

        JSONObject property1 = new JSONObject();
        try {
            property1.put("手机号", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(this, "JK注册-成功", property1);

        // The same success event and properties go to both SDKs.
        HuajinSDK.getInstance().track(this, "JK注册-成功", property1);

        finish();
        ActivityManager.getInstance().killActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        btnGetVerificationCode.onDestroy();
        // Drops any pending slide-out message so the handler does not touch views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }


}
