/*
 * Settings screen with a Wi-Fi-only switch, links to the password, about and feedback screens, and
 * a logout button. The switch state lives in the shared preference "is_only_wifi"; initBar reads
 * it and each toggle writes it. Login state comes from the isLogin field of Myapplication and
 * decides whether the logout button shows and whether the password screen opens. The class also
 * serves as a request callback: a success reply opens the password screen, and a loading dialog is
 * shown around each request.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.VerrificationDialog;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.SwitchView;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSetActivity extends BaseActivity  implements MyStringCallback {

    RelativeLayout rlAbout;
    Button btnExit;
    LinearLayout activityAppSet;
    RelativeLayout rlFeedback;
    SwitchView svIsWifi;
    RelativeLayout mybar;
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    ImageView mybarIvClose;
    ImageView mybarIvMenu;
    TextView mybarTvMenu;
    View mybarLine;
    RelativeLayout rlModifyPass;

    private VerrificationDialog verrificationDialog;

    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {

        svIsWifi.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The switch is set by hand before the value is saved, so the view and the stored
                // flag change together.
                view.toggleSwitch(true);
                SharePreferencesUtil.saveData(AppSetActivity.this,"is_only_wifi",true);
            }
            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                SharePreferencesUtil.saveData(AppSetActivity.this,"is_only_wifi",false);
            }
        });


    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mybar_iv_back://返回
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.rl_modify_pass:
                // When not logged in, this opens login with true passed to LoginActivity.start and
                // never reaches the password screen.
                if (!isLogin()){
                    LoginActivity.start(this,true);
                    return;
                }
                // Passes the saved phone number, or an empty string if none is stored.
                ModifyPasswordActivity.start(this, (String) SharePreferencesUtil.getData(this,"userPhone",""));
                break;
            case R.id.rl_about://关于我们
                AboutUsActivity.start(this);
                break;
            case R.id.rl_feedback://意见反馈
                FeedBackActivity.start(this);
                break;
            case R.id.btn_exit://退出登录
              finish();
              // Stored user data is cleared before the activities are killed and login is started,
              // so the login screen opens without the old token or user ID.
              SpClear();
              ActivityManager.getInstance().killAllActivity();
              ((Myapplication) getApplicationContext()).clear();
              // Started last, after the tracked activities are closed and the application state is
              // reset.
              LoginActivity.start(this);
                break;
        }
    }

    private boolean isLogin(){

        // The flag is read from the application object, so every screen sees the same login state.
        return ((Myapplication) getApplicationContext()).isLogin;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_set);
    }

    public static void start(Context context) {
        Intent intent=new Intent(context,AppSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        initBar();
        initLoadingDialog("数据加载中...");
    }

    private void initBar() {
        mybarTvTitle.setText("设置");
        mybarIvBack.setVisibility(View.VISIBLE);

        // If the preference is missing, Wi-Fi-only is treated as off.
        boolean isOnlyWifi = (boolean) SharePreferencesUtil.getData(this, "is_only_wifi", false);
        svIsWifi.setOpened(isOnlyWifi);

        // The logout button is visible only to a logged-in user.
        if (!isLogin()){
            btnExit.setVisibility(View.GONE);
        }else {
            btnExit.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Removes the session, profile, subject and live-room keys from shared preferences; any key
     * not listed here survives logout.
     */
    private void SpClear() {
        SharePreferencesUtil.removeData(this, "token");
        SharePreferencesUtil.removeData(this, "password");
        SharePreferencesUtil.removeData(this, "userName");
        SharePreferencesUtil.removeData(this, "userID");
        SharePreferencesUtil.removeData(this,"userNikeName");
        SharePreferencesUtil.removeData(this,"userHeadImg");
        SharePreferencesUtil.removeData(this,"userIdCard");
        SharePreferencesUtil.removeData(this,"userPhone");
        SharePreferencesUtil.removeData(this,"subjectCode");
        SharePreferencesUtil.removeData(this,"subjectID");
        SharePreferencesUtil.removeData(this, "currentModuleExamType");
        SharePreferencesUtil.removeData(this,"myOrderLive");
        SharePreferencesUtil.removeData(this,"isShowTrariff");
        SharePreferencesUtil.removeData(this,"openid");
        SharePreferencesUtil.removeData(this,"terraceType");
        SharePreferencesUtil.removeData(this,"liveRoomId");
        SharePreferencesUtil.removeData(this,"is_float");
        SharePreferencesUtil.removeData(this,"terraceType");
        SharePreferencesUtil.removeData(this,"exam_tip_day");
    }

    @Override
    public void onBefore(int requestCode) {
        // The loading dialog is set up in initView and closed again in onAfter.
        showLoading();
    }

    @Override
    public void onSuccess(int requestCode, String result) {

        try {
            // getString throws JSONException when stateCode or message is missing, so that reply
            // lands in the catch and shows the parse-failure toast.
            JSONObject jsonObject=new JSONObject(result);
            String stateCode = jsonObject.getString("stateCode");
            String message = jsonObject.getString("message");
            // A "success" result opens the password screen with the saved phone, "9" opens the
            // logout dialog, and any other result toasts the server message.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this))) {
                ModifyPasswordActivity.start(this, (String) SharePreferencesUtil.getData(this,"userPhone",""));
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this))) {
                CommonDialogUtils.CreateLoginOutDialog(this,message);
            } else {
                ToastUtils.showShort(this,message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort(this,"数据解析失败");
        }



    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        ToastUtils.showShort(this,errorMsg);
    }

    @Override
    public void onAfter(int requestCode) {
        closeLoading();
    }
}
