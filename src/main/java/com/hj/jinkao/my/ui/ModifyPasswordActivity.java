/*
 * Runs a password reset for the phone passed in, in three steps. First, a slider check, opened on
 * create or from the code button, asks the server to send an SMS code. Second, the code typed into
 * the code view is checked, and a success swaps the first panel for the new-password panel. Third,
 * confirming sends the phone, the new password and the checked code; after a success the stored
 * login data is cleared, every activity is closed and the login screen opens. All requests report
 * back through the MyStringCallback methods, which branch on request id and show or close one
 * shared loading dialog. Errors appear as a banner that slides in from above the screen, waits,
 * and slides back out.
 */
package com.hj.jinkao.my.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.TimeButton;
import com.hj.jinkao.widgets.VerifyCodeView.VerifyCodeView;
import com.hj.jinkao.widgets.VerrificationDialog;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 修改密码界面
 * 1、发送验证码界面
 * 2、修改密码界面
 * <p>
 * 输入验证码之后成功之后跳转到修改密码界面
 * <p>
 * 修改成功之后 跳转到登录界面
 *
 */
public class ModifyPasswordActivity extends BaseActivity implements MyStringCallback {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.btn_getVerificationCode)
    TimeButton btnGetVerificationCode;
    @BindView(R.id.vcv_code)
    VerifyCodeView vcvCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.iv_see_pass)
    ImageView ivSeePass;
    @BindView(R.id.edt_password_again)
    EditText edtPasswordAgain;
    @BindView(R.id.iv_see_pass_again)
    ImageView ivSeePassAgain;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_code_sendTo)
    TextView tvCodeSendTo;
    @BindView(R.id.ll_modify_1)
    LinearLayout llModify1;
    @BindView(R.id.ll_modify_2)
    LinearLayout llModify2;
    @BindView(R.id.activity_modify_password)
    LinearLayout activityModifyPassword;

    private String phoneNum;

    /**
     * Set in onDestroy so that showLoadingDialog no longer shows the dialog for an activity that
     * is gone.
     */
    private boolean mIsDestroyed = false;

    /**
     * Filled when the code view reports a complete entry, and sent again with the reset request.
     * It stays null until that happens.
     */
    private String verificationCode;
    private String mNewPass;

    /**
     * These flags track whether each password field currently shows plain text. The eye icons in
     * onClick flip them.
     */
    private boolean isSeePass;
    private boolean isSeePassAgain;

    /**
     * Created on first use and kept afterwards, so its scroll listener is registered only once
     * however often the dialog is shown.
     */
    private VerrificationDialog verrificationDialog;

    private Dialog loadingDialog;


    /**
     * Handles the second half of the banner. A message with what 1 carries the banner view, which
     * slides up by toastInfoheight over 800 ms and is then removed from the content frame.
     * showMyToastInfo posts these messages one second after a banner has finished sliding in.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                final View toastInfo = (View) msg.obj;
                // 二次动画完成隐藏布局
                ObjectAnimator oa = ObjectAnimator.ofFloat(toastInfo, "translationY", 0, -toastInfoheight);
                oa.setDuration(800);
                oa.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removing the view once it has slid out keeps old banners from piling up
                        // in the content frame.
                        ViewGroup androidContent = (ViewGroup) ModifyPasswordActivity.this.findViewById(Window.ID_ANDROID_CONTENT);
                        androidContent.removeView(toastInfo);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                oa.start();

            }
        }
    };

    /**
     * Used by both the slide-in and the slide-out, and recomputed on every showMyToastInfo call. A
     * newer banner therefore sets the distance used by older banners still waiting to leave.
     */
    int toastInfoheight = 0;


    /**
     * Passes the phone under the "phone" key that onCreate reads back. This number is used for the
     * check and reset requests and for the "sent to" label.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            phoneNum = getIntent().getStringExtra("phone");
        }
        setContentView(R.layout.activity_modify_password_new);
        // The status bar and the title bar are both turned white so they match.
        setStatusBarColor(this, Color.WHITE);
        mybar.setBackgroundColor(Color.WHITE);

        // The countdown button gets the saved state here and is paired with the
        // btnGetVerificationCode.onDestroy call in onDestroy.
        btnGetVerificationCode.onCreate(savedInstanceState);
        // 设置按钮文字
        btnGetVerificationCode.setTextAfter("重新获取").setTextBefore("获取验证码").setLenght(60 * 1000L);
        // The slider dialog opens straight away, so the first code request always goes through the
        // slider. The button keeps the state onCreate gave it: disabled while a resumed countdown
        // runs, enabled otherwise, so the slider can be opened again.
        showVerrifyDialog();
    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(ModifyPasswordActivity.this, "数据请求中...");
        // The label shows the intent's phone number. The SMS itself is requested for the number
        // stored under "userPhone" (see showVerrifyDialog).
        tvCodeSendTo.setText("验证码已发送至：" + phoneNum);
    }

    @Override
    protected void initListener() {
        vcvCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Runs when the code view reports a complete entry. The server's answer arrives in
                // onSuccess as request 1155.
                verificationCode = vcvCode.getEditContent();
                NetworkRequestAPI.pwdhdCheckCode(ModifyPasswordActivity.this, phoneNum, verificationCode, ModifyPasswordActivity.this);
            }

            @Override
            public void invalidContent() {

            }
        });


        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(ModifyPasswordActivity.this);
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
    protected void findView() {

    }


    /**
     * The code button reopens the slider check instead of requesting a code directly, so every
     * code request passes that check.
     */
    @OnClick({R.id.btn_getVerificationCode, R.id.btn_ok, R.id.iv_see_pass, R.id.iv_see_pass_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getVerificationCode:
                showVerrifyDialog();
                break;
            case R.id.btn_ok:
                modifyPasswrod();
                break;
            case R.id.iv_see_pass:
                // Each eye icon switches its field between masked and plain text and swaps the
                // icon. The cursor is then put back at the end of the text.
                if (isSeePass) {
                    isSeePass = false;
                    ivSeePass.setImageResource(R.mipmap.ic_see_pass);
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPassword.setSelection(edtPassword.getText().length());
                } else {
                    isSeePass = true;
                    ivSeePass.setImageResource(R.mipmap.ic_no_see_pass);
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPassword.setSelection(edtPassword.getText().length());
                }
                break;
            case R.id.iv_see_pass_again:
                if (isSeePassAgain) {
                    isSeePassAgain = false;
                    ivSeePassAgain.setImageResource(R.mipmap.ic_see_pass);
                    edtPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPasswordAgain.setSelection(edtPasswordAgain.getText().length());
                } else {
                    isSeePassAgain = true;
                    ivSeePassAgain.setImageResource(R.mipmap.ic_no_see_pass);
                    edtPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPasswordAgain.setSelection(edtPasswordAgain.getText().length());
                }
                break;
        }
    }

    /**
     * 弹出滑动验证，成功后用已保存的手机号获取验证码
     */
    private void showVerrifyDialog() {
        if (verrificationDialog == null) {
            verrificationDialog = new VerrificationDialog(this);
            verrificationDialog.setOnScroll(new VerrificationDialog.OnScroll() {
                @Override
                public void onScrollSuccess(String position) {
                    // The code is requested for the phone stored under "userPhone", with an empty
                    // string as the default, while the check and reset requests use phoneNum from
                    // the intent.
                    String phoneNum = (String) SharePreferencesUtil.getData(ModifyPasswordActivity.this, "userPhone", "");
                    try {
                        // position must be JSON holding csessionid, sig, token and scene.
                        // Malformed JSON or a missing key throws, shows the failure toast, and
                        // sends no request.
                        JSONObject jsonObject = new JSONObject(position);
                        NetworkRequestAPI.getHDCode(ModifyPasswordActivity.this, "setpwd", phoneNum, jsonObject.getString("csessionid"), jsonObject.getString("sig"), jsonObject.getString("token"),
                                jsonObject.getString("scene"), ModifyPasswordActivity.this);
                    } catch (Exception e) {
                        ToastUtils.showShort(ModifyPasswordActivity.this, "滑动获取失败");
                    }
                }
            });
        }
        verrificationDialog.show();
    }

    /**
     * 修改密码
     */
    private void modifyPasswrod() {
        // Both entries are trimmed, so input made only of spaces counts as empty, and surrounding
        // spaces never reach the server.
        String newPass = edtPassword.getText().toString().trim();
        String newPassAgain = edtPasswordAgain.getText().toString().trim();

        mNewPass = newPass;

        if (newPass == null || "".equals(newPass)) {
            ToastUtils.showShort(this, "新密码不能为空");
            return;
        }
        if (!newPassAgain.equals(newPass)) {
            ToastUtils.showShort(this, "两次密码不一致");
            return;
        }
        // Sends the code saved by the verify step, so this request carries the same code the
        // server has already accepted for phoneNum.
        NetworkRequestAPI.resetOrForgetPwd(this, phoneNum, newPass, verificationCode, this);
    }


    public void showLoadingDialog() {
        closeLoadingDialog();//防止二次出现，如直接show
        // After destruction only the close above runs, so no dialog is shown for a finished
        // activity.
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * onBefore and onAfter bracket every request, so the shared loading dialog is shown and closed
     * whichever request is running.
     */
    @Override
    public void onBefore(int requestId) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestId, String result) {
        switch (requestId) {
            // The stateCode is mapped through StateCodeUitls. "success" starts the 60-second
            // countdown on the button, and "9" opens the logged-out dialog with the server
            // message. Any other result shows the message as a toast. A missing stateCode or
            // message key throws JSONException and shows the parse-failure toast.
            case 1150: // 获取验证码
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String statecode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, statecode, this))) {
                        // 验证码发送成功，开始计时
                        btnGetVerificationCode.startTimeDown();
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, statecode, this))) {
                        CommonDialogUtils.CreateLoginOutDialog(this, message);
                    } else {
                        ToastUtils.showShort(ModifyPasswordActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(ModifyPasswordActivity.this, "数据解析失败");
                }
                break;
            // Same mapping as request 1150, but here a success hides the code panel and shows the
            // new-password panel.
            case 1155: // 校验验证码
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String statecode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, statecode, this))) {
                        llModify1.setVisibility(View.GONE);
                        llModify2.setVisibility(View.VISIBLE);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, statecode, this))) {
                        CommonDialogUtils.CreateLoginOutDialog(this, message);
                    } else {
                        ToastUtils.showShort(ModifyPasswordActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(ModifyPasswordActivity.this, "数据解析失败");
                }
                break;
            // JsonUtils decides success. On success the stored password is removed at once and a
            // toast is shown. The remaining cleanup runs on a Handler 500 ms later: SpClear,
            // closing every activity, clearing the application object, then opening the login
            // screen.
            case 1156: // 重置密码
                if (JsonUtils.jsonResultSuccess(ModifyPasswordActivity.this, result, "modify password ")) {
                    SharePreferencesUtil.removeData(ModifyPasswordActivity.this, "password");
                    ToastUtils.showShort(ModifyPasswordActivity.this, "密码修改成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SpClear();//清空sp
                            ActivityManager.getInstance().killAllActivity();
                            // The application context is cast to Myapplication, so clear() is
                            // called on the app-wide object, not on this activity.
                            Myapplication myapplication = (Myapplication) ModifyPasswordActivity.this.getApplicationContext();
                            myapplication.clear();
                            // 修改密码成功之后 跳转到登录界面
                            LoginActivity.start(ModifyPasswordActivity.this);
                        }
                    }, 500);
                }
                break;
        }

    }

    @Override
    public void onError(int requestId, String message) {
        // Request errors appear as the sliding banner, not as a toast.
        showMyToastInfo(message);
    }

    @Override
    public void onAfter(int requestId) {
        closeLoadingDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking; each onResume/onPageStart pair is closed by onPause/onPageEnd
        // below.
        MobclickAgent.onResume(this);//页面进入，放在Activity必须的
        MobclickAgent.onPageStart(activityName);//页面进入
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//页面离开 放在必须的
        MobclickAgent.onPageEnd(activityName);//页面离开
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set first so that no later showLoadingDialog call can show the dialog. The
        // dialog is then closed and dropped, and the countdown button is stopped.
        mIsDestroyed = true;
        // 关闭加载框
        closeLoadingDialog();
        loadingDialog = null;
        btnGetVerificationCode.onDestroy();

    }


    /**
     * Removes the session, profile, subject and live-room keys so the next login starts with no
     * stored user. "password" was already removed in the 1156 branch before this runs.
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
        SharePreferencesUtil.removeData(this, "terraceType");
        SharePreferencesUtil.removeData(this, "exam_tip_day");
    }

    /**
     * 从上往下出现的toast
     * */
    private void showMyToastInfo(String toastInfoMsg) {
        // toast 移入移出的距离
        toastInfoheight = ScreenUtils.getScreenHeight(ModifyPasswordActivity.this) + DisplayUtil.dip2px(this, 48);
        // The banner is added on top of the window's content frame. Its travel distance is the
        // screen height plus 48 dp: on a 1920 px screen at density 3 that is 1920 + 144 = 2064 px,
        // so it starts fully above the screen.
        ViewGroup androidContent = (ViewGroup) this.findViewById(Window.ID_ANDROID_CONTENT);
        final View toastInfo = LayoutInflater.from(this).inflate(R.layout.toast_info, androidContent, false);//toast布局
        // The top padding equals the status bar height, so the message sits below the status bar.
        toastInfo.setPadding(0, ScreenUtils.getStatusHeight(this), 0, 0);
        TextView toastInfoMessage = (TextView) toastInfo.findViewById(R.id.tv_message);
        toastInfoMessage.setText(toastInfoMsg);
        // Returning true takes every touch on the banner, so taps do not reach the views
        // underneath while it is showing.
        toastInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        androidContent.addView(toastInfo);
        // 一次动画完成，显示toast 1秒后开启2次动画
        ObjectAnimator obA = ObjectAnimator.ofFloat(toastInfo, "translationY", -toastInfoheight, 0);
        obA.setDuration(800);
        obA.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the 800 ms slide-in, message 1 is posted with a one-second delay. A banner
                // stays about 2.6 s in all: 800 ms in, 1000 ms shown, 800 ms out.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = toastInfo;
                handler.sendMessageDelayed(msg, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        obA.start();
    }

    /**
     * Called from initView. It has an empty body; the bar is colored in onCreate instead.
     */
    private void initBar() {
    }
}
