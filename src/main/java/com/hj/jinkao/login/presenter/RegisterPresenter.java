/*
 * Drives the registration screen as the presenter for a RegisterContract view and as the network
 * callback for every request it starts. The view calls the validation methods and the request
 * methods. NetworkRequestAPI reports back through onBefore, onSuccess or onError, and onAfter, and
 * onSuccess branches on the request code. The image-code response stores a key in
 * imgVerificationCodeKey, and the next image-code and phone-code requests send that key back, so
 * an image code has to be fetched before a phone code is requested.
 */
package com.hj.jinkao.login.presenter;

import android.content.Context;
import android.content.Intent;

import com.hj.jinkao.login.contract.RegisterContract;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter implements RegisterContract.Presenter, MyStringCallback {
    private Context mContext;
    private RegisterContract.View mRegisterView;

    /**
     * Key returned with the last image verification code; empty until the first image-code
     * response succeeds, and replaced on each later success.
     */
    private String imgVerificationCodeKey = "";

    public RegisterPresenter(Context context, RegisterContract.View view) {
        this.mContext = context;
        this.mRegisterView = view;

        // Hands this instance to the view, so the view's user actions reach this presenter.
        mRegisterView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void register(String phoneNum, String password, String verificationCode) {
        NetworkRequestAPI.newRegister(mContext, phoneNum, password, verificationCode, this);

        JSONObject properties = new JSONObject();
        try {
            properties.put("手机号", phoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(mContext, "注册", properties);
    }

    @Override
    public boolean verification(String phoneNum, String password, String confirmPassword, String verificationCode) {

        if (phoneNum == null || "".equals(phoneNum)) {
            mRegisterView.showLoadingEorr("手机号不能为空");
            return false;
        }
        if (phoneNum.length() != 11) {
            mRegisterView.showLoadingEorr("手机号格式错误");
            return false;
        }

        if (password == null || "".equals(password)) {
            mRegisterView.showLoadingEorr("密码不能为空");
            return false;
        }

        // Fails when the confirmation is empty or differs from the password.
        if (confirmPassword == null || "".equals(confirmPassword)
                || !confirmPassword.equals(password)) {
            mRegisterView.showLoadingEorr("两次输入密码不一致");
            return false;
        }

        if (verificationCode == null || "".equals(verificationCode)) {
            mRegisterView.showLoadingEorr("验证不能为空");
            return false;
        }

        return true;
    }

    @Override
    public boolean verificationPhoneNum(String phoneNum, String imgVerificationCode) {
        if (phoneNum == null || "".equals(phoneNum)) {
            mRegisterView.showLoadingEorr("手机号不能为空");
            return false;
        }
        if (phoneNum.length() != 11) {
            mRegisterView.showLoadingEorr("手机号格式错误");
            return false;
        }

        if (imgVerificationCode == null || "".equals(imgVerificationCode)) {
            mRegisterView.showLoadingEorr("图片验证码不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void getImgVerificationCode() {
        // Passes the current key, so the first call sends the empty initial value and later calls
        // send the key from the previous response.
        NetworkRequestAPI.getImgVerificationCode(mContext, imgVerificationCodeKey, this);
    }

    @Override
    public void getVerificationCode(String phoneNum, String imgVerificationCode) {
        // Sends the stored key with the typed image code, so both have to belong to the same
        // image-code response.
        NetworkRequestAPI.newSendPhoneVerificationCode(mContext, phoneNum, imgVerificationCodeKey, imgVerificationCode, this);
    }

    @Override
    public void onBefore(int requestCode) {
        // All requests share one loading dialog, opened here and closed in onAfter.
        mRegisterView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode) {
            // image verification code
            case 1068:

                try {
                    JSONObject object = new JSONObject(result);
                    // A missing stateCode or message throws JSONException, which lands in the
                    // catch below and shows the parse-failure message.
                    String state = object.getString("stateCode");
                    String message = object.getString("message");

                    if ("success".equals(state)) {
                        JSONObject data = object.getJSONObject("result");

                        // Kept for the next phone-code and image-code requests; only codeValue
                        // goes to the view.
                        imgVerificationCodeKey = data.getString("codekey");
                        String codeValue = data.getString("codeValue");

                        mRegisterView.showImgVerificationCode(codeValue);
                    } else {
                        mRegisterView.showLoadingEorr(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mRegisterView.showLoadingEorr("数据解析失败");
                }
                break;
            // phone verification code
            case 1070:

                try {
                    JSONObject object = new JSONObject(result);
                    String state = object.getString("stateCode");
                    String message = object.getString("message");

                    if ("success".equals(state)) {
                        // On success the server's message is still shown through the error
                        // display, and then the countdown button starts.
                        mRegisterView.showLoadingEorr(message);

                        mRegisterView.upTimeButton();
                    } else {
                        mRegisterView.showLoadingEorr(message);

                        // On failure a fresh image code is fetched, and its response replaces the
                        // stored key.
                        getImgVerificationCode();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mRegisterView.showLoadingEorr("数据解析失败");
                }
                break;
            // register
            case 1071:
                LogUtils.e("register result:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    String state = object.getString("stateCode");
                    // Here message is read only on failure, so a success reply without a message
                    // still counts as success.
                    if ("success".equals(state)) {
                        ToastUtils.showShort(mContext, "注册成功");

                        // Opens the login screen through the presenter's context, then closes the
                        // registration view.
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);

                        mRegisterView.finishMyself();
                    } else {
                        String message = object.getString("message");
                        mRegisterView.showLoadingEorr(message);

                        LogUtils.e("login result error :" + result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mRegisterView.showLoadingEorr("数据解析失败");

                    LogUtils.e("login result error :" + result);
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String e) {
        // Request failures show the error text as given, using the same display as validation
        // messages.
        mRegisterView.showLoadingEorr(e);
    }

    @Override
    public void onAfter(int requestCode) {
        mRegisterView.closeLoadingDialog();
    }
}
