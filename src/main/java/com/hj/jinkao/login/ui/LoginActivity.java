/*
 * Runs the login screen. It prefills the saved account and password, requests storage permission,
 * and passes phone-and-password logins or QQ/WeChat authorizations to a LoginPresenter, which
 * replies through the LoginContract.View methods. onCreate reads the intent extras before
 * super.onCreate and setContentView, so isLoginCallBack and deviceMessage are set before the
 * presenter is built in initView. isLoginCallBack decides whether leaving the screen just finishes
 * it or opens MainActivity. Errors appear as a banner that slides down over the content, stays for
 * a second, then slides back up and is removed through a Handler message.
 */
package com.hj.jinkao.login.ui;

import android.Manifest;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.login.bean.LoginEventMessage;
import com.hj.jinkao.login.contract.LoginContract;
import com.hj.jinkao.login.presenter.LoginPresenter;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.widgets.DeviceBindingDialog;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements LoginContract.View, UMAuthListener {

    /**
     * findView is empty, so these fields are filled from elsewhere. initView and initListener
     * dereference mybar and vStatusBar and fail if that has not happened first.
     */
    MytitleBar mybar;
    View vStatusBar;
    TextView tvTry;
    EditText edtPhoneNumLogin;
    EditText edtPasswordLogin;
    ImageView ivSeePass;
    Button btnLogin;
    TextView tvFindPassLogin;
    TextView tvRegistLogin;
    TextView tvOtherLogin;
    ImageView ivWechatLogin;
    ImageView ivQqLogin;
    LinearLayout activityLogin;
    View lineLogin;
    //是否查看密码
    private boolean isSeePass;
    private LoginPresenter mLoginPresenter;
    /**
     * Set in onDestroy, so a presenter callback that arrives late cannot show the loading dialog
     * on a finished activity.
     */
    private boolean mIsDestroyed = false;

    private Dialog loadingDialog;
    /**
     * Given to the presenter. Also decides whether the back arrow and the "try" link finish this
     * screen or open MainActivity.
     */
    private boolean isLoginCallBack = false;

    /**
     * Taken from the "deviceMsg" extra, which neither start method sets, so only an Intent built
     * elsewhere carries it.
     */
    private String deviceMessage;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Marks the launch as a login requested by another screen. On success that screen is notified
     * instead of MainActivity being opened.
     */
    public static void start(Context context, boolean isLoginCallBack) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isLoginCallBack", isLoginCallBack);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the values exist before anything the base class or
        // setContentView triggers.
        if (getIntent() != null) {
            isLoginCallBack = getIntent().getBooleanExtra("isLoginCallBack", false);
            deviceMessage = getIntent().getStringExtra("deviceMsg");
        }
        super.onCreate(savedInstanceState);
        setStatusBarColor(LoginActivity.this, 0);
        setContentView(R.layout.activity_login1);
    }

    @Override
    protected void initView() {
        // Built here rather than in onCreate, so it receives the isLoginCallBack value already
        // read from the intent.
        mLoginPresenter = new LoginPresenter(LoginActivity.this, this, isLoginCallBack);
        loadingDialog = LoadingDialog.createLoadingDialog(LoginActivity.this, "登录中...");
        // Sizes the spacer view to the status bar height, so the white title bar sits just below
        // the status bar.
        int statusHeight = ScreenUtils.getStatusHeight(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
        vStatusBar.setLayoutParams(layoutParams);
        mybar.setBackgroundColor(Color.WHITE);
        // The account default "" is cast to String. The password goes through String.valueOf, so a
        // stored value that is not a String still becomes text.
        String accoun = (String) SharePreferencesUtil.getData(this, "siginId", "");
        String password = String.valueOf(SharePreferencesUtil.getData(this, "password", ""));
        edtPhoneNumLogin.setText(accoun);
        edtPasswordLogin.setText(password);
        // Puts the cursor after the prefilled account, and only when one was saved.
        if (!"".equals(accoun)) {
            edtPhoneNumLogin.setSelection(accoun.length());
        }
        //检查读写权限
        AndPermission.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCode(100)
                .callback(new PermissionListener() {
                    // A grant needs no action; the screen carries on as normal.
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                    }

                    /**
                     * 权限被拒绝时退出应用
                     */
                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // On any denial of request 100, the screen finishes, is removed from
                        // ActivityManager, and then the whole app is exited.
                        finish();
                        ActivityManager.getInstance().killActivity(LoginActivity.this);
                        ActivityManager.getInstance().AppExit(LoginActivity.this);
                    }
                })
                .start();
        // Shows the device-binding dialog only for a non-null, non-empty extra.
        if (deviceMessage != null && !"".equals(deviceMessage)) {
            showDeviceMessage(deviceMessage);
        }

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                // When login was requested by another screen, this one finishes so the user
                // returns to it. Otherwise MainActivity starts and this screen stays on the back
                // stack.
                if (isLoginCallBack) {
                    LoginActivity.this.finish();
                    ActivityManager.getInstance().killActivity(LoginActivity.this);
                } else {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    LoginActivity.this.startActivity(intent);
                }
            }

            // Does the same as the register link in onClick: records the event with both analytics
            // services and opens registration.
            @Override
            public void onRightClick(View view) {
                //诸葛统计-注册
                ZhugeSDK.getInstance().track(LoginActivity.this, "快速注册");
                NewRegisterActivity.start(LoginActivity.this);
                //app统计
                HuajinSDK.getInstance().track(LoginActivity.this, "JK快速注册");

            }

            @Override
            public void onClose(View view) {

            }
        });
    }

    /**
     * Handles clicks by view id. Ids that are not listed fall through and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_try:
                if (isLoginCallBack) {
                    LoginActivity.this.finish();
                    ActivityManager.getInstance().killActivity(LoginActivity.this);
                } else {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    LoginActivity.this.startActivity(intent);
                }
                //app统计
                HuajinSDK.getInstance().track(LoginActivity.this, "JK试用一下");
                break;
            case R.id.iv_see_pass:
                // Each tap swaps the icon and the transformation, then moves the cursor back to
                // the end, because replacing the transformation resets the selection.
                if (isSeePass) {
                    isSeePass = false;
                    ivSeePass.setImageResource(R.mipmap.ic_no_see_pass);
                    edtPasswordLogin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPasswordLogin.setSelection(edtPasswordLogin.getText().length());
                } else {
                    isSeePass = true;
                    ivSeePass.setImageResource(R.mipmap.ic_see_pass);
                    edtPasswordLogin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPasswordLogin.setSelection(edtPasswordLogin.getText().length());
                }
                break;
            case R.id.btn_login:
                String accoun = edtPhoneNumLogin.getText().toString();
                String password = edtPasswordLogin.getText().toString();
                // The login request is sent only if the presenter's check of the raw field text
                // passes.
                if (mLoginPresenter.verification(accoun, password)) {
                    mLoginPresenter.login(accoun, password);
                }
                break;
            case R.id.tv_find_pass_login:
                ForgetActivity.start(LoginActivity.this);
                break;
            case R.id.tv_regist_login:
                //诸葛统计-注册
                ZhugeSDK.getInstance().track(LoginActivity.this, "快速注册");
                NewRegisterActivity.start(LoginActivity.this);
                //app统计
                HuajinSDK.getInstance().track(LoginActivity.this, "JK快速注册");
                break;
            case R.id.iv_wechat_login:
                // Clears any stored WeChat authorization first, so each tap asks again; the QQ
                // branch skips this step. This activity is the listener, so results arrive in
                // onComplete, onError or onCancel.
                UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, SHARE_MEDIA.WEIXIN, null);
                UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.iv_qq_login:
                UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, SHARE_MEDIA.QQ, this);
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Closes any open dialog first, so repeated calls never stack two. Once the activity is
        // destroyed, nothing is shown.
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }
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
    public void showLoadingEorr(String s) {
        showMyToastInfo(s);
    }

    @Override
    public void intoMain(String updateStatus, String msg, String downloadUrl) {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.putExtra("isUpdata", updateStatus);
        intent.putExtra("desp", msg);
        intent.putExtra("url", downloadUrl);
        startActivity(intent);
        LoginActivity.this.finish();
        ActivityManager.getInstance().killActivity(LoginActivity.this);
    }

    @Override
    public void loginCallBack(String deviceMsg) {
        LoginActivity.this.finish();
        ActivityManager.getInstance().killActivity(LoginActivity.this);
        EventBus.getDefault().post(new LoginEventMessage());
    }

    @Override
    public void showDeviceMessage(String message) {
        // Closing the dialog clears both the password field and the stored password, so the next
        // visit does not prefill it.
        DeviceBindingDialog deviceBindingDialog = new DeviceBindingDialog(this, "2");
        deviceBindingDialog.setmOnClick(new DeviceBindingDialog.OnClick() {
            @Override
            public void closeOnClick() {
                deviceBindingDialog.dismiss();
                //清空密码，并存入SP里面
                edtPasswordLogin.setText("");
                SharePreferencesUtil.saveData(LoginActivity.this, "password", "");
            }
        });
        deviceBindingDialog.show();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not a LoginPresenter throws ClassCastException here.
        this.mLoginPresenter = (LoginPresenter) presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page-end call in onPause pairs with this one, timing the screen under BaseActivity's
        // activityName.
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
        // After this, showLoadingDialog returns early and closeLoadingDialog finds no dialog, so
        // late presenter callbacks do nothing visible.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // QQ passes its "openid" with type "1", and WeChat passes its "unionid" with type "2".
        // Other platforms are ignored. A missing key gives null, which is passed on unchanged.
        if (share_media == SHARE_MEDIA.QQ) {
            //QQ
            String name = map.get("openid");
            LogUtils.e(map.get("name"));
            mLoginPresenter.terraceLogin(name, "1");
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            //WeChat
            String name = map.get("unionid");
            mLoginPresenter.terraceLogin(name, "2");
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        if (share_media == SHARE_MEDIA.QQ) {
            ToastUtils.showShort(LoginActivity.this, "QQ登录授权失败");
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            ToastUtils.showShort(LoginActivity.this, "微信登录授权失败");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        if (share_media == SHARE_MEDIA.QQ) {
            ToastUtils.showShort(LoginActivity.this, "取消QQ登录");
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            ToastUtils.showShort(LoginActivity.this, "取消微信登录");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets a QQ or WeChat authorization that returns
        // through this activity deliver its callbacks.
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Message 1 carries the banner view in obj. It slides up by toastInfoheight over 800 ms and is
     * then removed from the content view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    View view = (View) msg.obj;
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0.0f, -toastInfoheight);
                    objectAnimator.setDuration(800);
                    objectAnimator.addListener(new Animator.AnimatorListener() {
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
                    objectAnimator.start();
                    break;
            }
        }
    };
    /**
     * Recomputed on every showMyToastInfo call; the Handler's slide-out reads the latest value.
     */
    int toastInfoheight = 0;

    private void showMyToastInfo(String message) {
        // For example, a 1920 px screen plus 48 dp at density 3 (144 px) gives 2064 px, so the
        // banner starts completely above the screen.
        toastInfoheight = ScreenUtils.getScreenHeight(this) + DisplayUtil.dip2px(this, 48);
        ViewGroup mDecorView = (ViewGroup) getWindow().findViewById(android.R.id.content);
        final View toastInfo = LayoutInflater.from(this).inflate(R.layout.toast_info, mDecorView, false);
        // Top padding equal to the status bar height keeps the message text below the status bar.
        toastInfo.setPadding(0, ScreenUtils.getStatusHeight(this), 0, 0);
        TextView textView = (TextView) toastInfo.findViewById(R.id.tv_message);
        textView.setText(message);
        // Returning true consumes every touch, so taps on the banner never reach the views
        // underneath.
        toastInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mDecorView.addView(toastInfo);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(toastInfo, "translationY", -toastInfoheight, 0);
        objectAnimator.setDuration(800);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // After the 800 ms slide-in, a message is posted for 1000 ms later, which starts the
            // slide-out. The banner is visible for about 2.6 s in total.
            @Override
            public void onAnimationEnd(Animator animation) {
                Message message1 = new Message();
                message1.what = 1;
                message1.obj = toastInfo;
                handler.sendMessageDelayed(message1, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });
        objectAnimator.start();
    }
}
