/*
 * Runs the forgot-password flow in three panels shown one at a time. Entering an 11-character
 * phone number enables Next, and Next or the get-code button opens a slider verification dialog
 * whose result is passed with the phone number to ForgetPresenter. The presenter drives the UI
 * through the ForgetContract.View callbacks: showForget2 switches to the SMS code panel and starts
 * the resend countdown, a completed code entry asks the presenter to move on, showForget3 reveals
 * the new-password panel, and returnLogin goes back to login. Messages appear as a banner that
 * slides down over the content, waits a second and slides back out.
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
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.login.contract.ForgetContract;
import com.hj.jinkao.login.presenter.ForgetPresenter;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.TimeButton;
import com.hj.jinkao.widgets.VerifyCodeView.VerifyCodeView;
import com.hj.jinkao.widgets.VerrificationDialog;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.BitmapToStringUtils;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 *
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity  implements ForgetContract.View{

    private ForgetPresenter mPersenter;
    MytitleBar mybar;

    EditText edtPhoneNumForget;
    EditText edtVerificationCodeForget;
    EditText edtImgVerificationCode;
    ImageView ivRefresh;
    Button btnNextForget;
    ImageView ivVerificationCode;
    TimeButton btnGetVerificationCode;
    VerifyCodeView vcvCode;
    TextView tvCodeSendTo;
    Button btnOkForget;
    EditText edtPasswordForget;
    EditText edtPasswordAgainForget;

    LinearLayout llForget1;
    LinearLayout llForget2;
    LinearLayout llForget3;
    LinearLayout activityForget;
    View vStatusBar;
    ImageView ivSeePass;
    ImageView ivSeePassAgain;
    /**
     * Toggle state for the two eye icons; each click flips the flag and sets the icon and the
     * transformation to match.
     */
    private boolean isSeePass;
    private boolean isSeePassAgain;
    /**
     * 跳转本页面
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this,0);
        setContentView(R.layout.activity_forget);
        btnGetVerificationCode.onCreate(savedInstanceState);
        btnGetVerificationCode.setTextAfter("重新获取").setTextBefore("获取验证码").setLenght(1 * 60000);//设置倒计时数值
        // The resend button starts disabled here, and its countdown is only started from
        // showForget2.
        btnGetVerificationCode.setEnabled(false);
    }

    @Override
    protected void initView() {
        int statusHeight = ScreenUtils.getStatusHeight(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,statusHeight);
        // The spacer view gets exactly the status bar height, so the content below it starts under
        // the status bar.
        vStatusBar.setLayoutParams(params);

        // Created once here and reused by showLoadingDialog; onDestroy dismisses it and clears the
        // reference.
        loadingDialog = LoadingDialog.createLoadingDialog(this,"数据加载中...");
        mPersenter = new ForgetPresenter(this, this);
        // Only the phone field is watched, and its length decides whether Next is enabled.
        edtPhoneNumForget.addTextChangedListener(textWatcher);
        mybar.setBackgroundColor(Color.WHITE);
    }


    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {

            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(ForgetActivity.this);
            }

            @Override
            public void onClose(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        //设置输入完成监听
        vcvCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                //输入完成后提交数据这边可以实现
                verificationCode = vcvCode.getEditContent();
                // The code entered here is kept in verificationCode because the password step
                // later sends it again together with the new password.
                mPersenter.goNext(phoneNum,verificationCode);
            }
            @Override
            public void invalidContent() {
            }
        });
    }

    private VerrificationDialog verrificationDialog;
    private String phoneNum;
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons lead to the same slider check. The dialog is built lazily on first use
            // and reused afterwards, so the listener is attached only once.
            case R.id.btn_next_forget:
            case R.id.btn_getVerificationCode:
                if (verrificationDialog == null) {
                    verrificationDialog = new VerrificationDialog(this);
                    verrificationDialog.setOnScroll(new VerrificationDialog.OnScroll() {
                        @Override
                        public void onScrollSuccess(String res) {
                            // The phone number is read when the slider succeeds, not when the
                            // dialog opens, so edits made before sliding are honoured. This value
                            // is also used by showForget2 and by the password reset.
                            phoneNum = edtPhoneNumForget.getText().toString();
                            try {
                                JSONObject jsonObject = new JSONObject(res);
                                // The slider result must be JSON with csessionid, sig, token and
                                // scene. A parse error or any missing key throws and is reported
                                // by the catch below instead of calling the presenter.
                                mPersenter.getHDCode(phoneNum, jsonObject.getString("csessionid"),
                                jsonObject.getString("sig"),jsonObject.getString("token"),
                                jsonObject.getString("scene"));
                            } catch (Exception e) {
                                showMyToastInfo("滑动获取失败");
                            }
                        }
                    });
                }
                verrificationDialog.show();

                break;
            case R.id.btn_ok_forget:
                String pwd1 = edtPasswordForget.getText().toString();
                String pwd2 = edtPasswordAgainForget.getText().toString();
                // The checks run in this order: empty first password, then empty confirmation
                // (reported as a mismatch), then equality. Only equal, non-empty values reach the
                // presenter, along with the phone number and the code stored from the code step.
                if (pwd1 == null||"".equals(pwd1)) {
                    showMessage("密码不能为空");
                } else {
                    if (pwd2 == null||"".equals(pwd2)) {
                        showMessage("两次密码不一致");
                    } else {
                        if (pwd1.equals(pwd2)) {
                            mPersenter.newModifyPassword(phoneNum,pwd1,verificationCode);
                        } else {
                            showMessage("两次密码不一致");
                        }
                    }
                }
                break;
            case R.id.iv_refresh:
                mPersenter.getImgVerificationCode();
                break;
            case R.id.iv_see_pass:
                if (isSeePass) {
                    isSeePass = false;
                    ivSeePass.setImageResource(R.mipmap.ic_no_see_pass);
                    edtPasswordForget.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the display change.
                    edtPasswordForget.setSelection(edtPasswordForget.getText().length());
                } else {
                    isSeePass = true;
                    ivSeePass.setImageResource(R.mipmap.ic_see_pass);
                    edtPasswordForget.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPasswordForget.setSelection(edtPasswordForget.getText().length());
                }

                break;
            case R.id.iv_see_pass_again:
                if (isSeePassAgain) {
                    isSeePassAgain = false;
                    ivSeePassAgain.setImageResource(R.mipmap.ic_no_see_pass);
                    edtPasswordAgainForget.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPasswordAgainForget.setSelection(edtPasswordAgainForget.getText().length());
                } else {
                    isSeePassAgain = true;
                    ivSeePassAgain.setImageResource(R.mipmap.ic_see_pass);
                    edtPasswordAgainForget.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPasswordAgainForget.setSelection(edtPasswordAgainForget.getText().length());
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void showModifyPassLayout() {

    }

    @Override
    public void showMessage(String message) {
        showMyToastInfo(message);
    }

    @Override
    public void upTimeButton() {

    }


    @Override
    public void returnLogin() {
        // Opens login, then finishes and removes this screen so that going back does not return to
        // the reset flow.
        LoginActivity.start(this);
        finish();
        ActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void showImgVerificationCode(String data) {
        Bitmap bitmap = BitmapToStringUtils.strToBitmap(data);
        ivVerificationCode.setImageBitmap(bitmap);
    }

    @Override
    public void showForget2() {
        // Panel 2 replaces panel 1 and the resend countdown begins; phoneNum here is the number
        // captured when the slider succeeded.
        llForget2.setVisibility(View.VISIBLE);
        llForget1.setVisibility(View.GONE);
        btnGetVerificationCode.startTimeDown();
        tvCodeSendTo.setText("验证码已发送到：" + phoneNum);
    }

    @Override
    public void showForget3() {
        llForget2.setVisibility(View.GONE);
        llForget3.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if any other presenter type is supplied.
        mPersenter = (ForgetPresenter) presenter;
    }





    private Dialog loadingDialog;
    private boolean mIsDestroyed = false;
    private String verificationCode;
    /**
     * 显示进度对话框
     */
    @Override
    public void showLoadingDialog() {
        // Closing first avoids a second show on an already visible dialog. After onDestroy nothing
        // is shown, since a destroyed activity's window can no longer host a dialog.
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }
        if(loadingDialog!=null) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏进度对话框
     */
    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng page calls in onResume and onPause stay paired under the same activityName so
        // that the page visit is recorded from start to end.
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
        // The flag is set before the dialog is dropped, so showLoadingDialog ignores any presenter
        // callback that arrives later.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        btnGetVerificationCode.onDestroy();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Exactly 11 characters enables Next with the normal background; any other length
            // disables it and applies the disabled background.
            if(edtPhoneNumForget.getText().length()==11){
                btnNextForget.setEnabled(true);
                btnNextForget.setBackgroundResource(R.drawable.button_normal);
            }else{
                btnNextForget.setEnabled(false);
                btnNextForget.setBackgroundResource(R.drawable.button_disabled);
            }
        }
    };



    int toastInfoheight = 0;

    /**
     *提示信息弹窗
     * @param info
     */
    private void showMyToastInfo(String info){
        // The offset is the screen height plus 48dp, enough to place the banner fully above the
        // visible area before it slides in. For example, a 1920px screen at 3px per dp gives 1920
        // + 144 = 2064px.
        toastInfoheight = ScreenUtils.getScreenHeight(this)+ DisplayUtil.dip2px(this, 48);
        ViewGroup rootFrame = (ViewGroup) getWindow().findViewById(android.R.id.content);

        final View toastInfoView = LayoutInflater.from(this).inflate(R.layout.toast_info, rootFrame, false);

        // Top padding equal to the status bar height keeps the message text below the status bar
        // while the banner overlaps it.
        toastInfoView.setPadding(0,ScreenUtils.getStatusHeight(this),0,0);

        TextView tvMessage = (TextView) toastInfoView.findViewById(R.id.tv_message);

        tvMessage.setText(info);
        // Returning true consumes every touch on the banner, so taps do not reach the views
        // underneath while it is shown.
        toastInfoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        rootFrame.addView(toastInfoView);
        //向下进入动画
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(toastInfoView, "translationY", -toastInfoheight, 0);
        outAnimator.setDuration(800);

        outAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                Message msg = new Message();
                msg.what=1;
                msg.obj = toastInfoView;
                // The banner stays for one second after sliding in before the handler starts the
                // exit animation.
                handler.sendMessageDelayed(msg,1000);
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        outAnimator.start();
    }
    /**
     * Handles only message 1, whose obj is the banner view. The exit animation mirrors the entry,
     * and the view is removed from the content root when the animation ends.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                final View v = (View) msg.obj;
                //向上退出动画
                ObjectAnimator outAnimator = ObjectAnimator.ofFloat(v, "translationY", 0, -toastInfoheight);
                outAnimator.setDuration(800);
                outAnimator.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        getWindow();
                        ViewGroup rootFrame = (ViewGroup) findViewById(android.R.id.content);
                        rootFrame.removeView(v);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                outAnimator.start();
            }
        }
    };

}
