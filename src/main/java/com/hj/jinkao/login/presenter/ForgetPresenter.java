/*
 * Drives the forgot-password screens. Each public method checks input where it can, then hands a
 * request to NetworkRequestAPI with itself as the callback. Replies come back through onBefore,
 * onSuccess and onAfter. These open and close the loading dialog and route each reply, by request
 * code, to a view action: the next step, a return to login, or a message. The image-code key is
 * the only shared state: a 1068 reply stores it and later code requests send it back.
 */
package com.hj.jinkao.login.presenter;

import android.content.Context;

import com.hj.jinkao.login.contract.ForgetContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：忘记密码
 */
public class ForgetPresenter implements ForgetContract.Presenter, MyStringCallback {

    private Context mContext;
    private ForgetContract.View mView;
    /**
     * Starts empty and is replaced by the codekey of each successful 1068 reply. A code request
     * made before any such reply therefore sends the empty key.
     */
    private String imgVerificationCodeKey = "";


    public ForgetPresenter(Context context, ForgetContract.View view) {
        this.mContext = context;
        this.mView = view;
        // Registers itself with the view so the view's buttons can call back into these methods.
        mView.setPresenter(this);
    }
    /**
     * 获取验证码
     *
     * @param phoneNum
     */
    @Override
    public void getVerificationCode(String phoneNum, String imgCode) {
        if (phoneNum == null || "".equals(phoneNum)) {
            mView.showMessage("手机号不能为空");
            return;
        }
        // Only the length is checked, not the digits. A 10-character entry such as 1234567890
        // fails here, while any 11 characters pass.
        if (phoneNum.length() != 11) {
            mView.showMessage("手机号格式错误");
            return;
        }
        if (imgCode == null || "".equals(imgCode)) {
            mView.showMessage("图片验证码不能为空");
            return;
        }
        // Sends the key stored from the last 1068 reply together with the typed image code.
        NetworkRequestAPI.newSendVerificationCodeForget(mContext, phoneNum,imgVerificationCodeKey,imgCode, this);
    }

    @Override
    public void goNext(String phoneNum, String code) {
        // No local validation here; phone and code go straight to the request.
        NetworkRequestAPI.pwdhdCheckCode(mContext, phoneNum, code, this);
    }

    /**
     * 修改密码
     *  @param phoneNum
     * @param password
     * @param enterPassword
     */
    @Override
    public void modifyPassword(String phoneNum, String password, String enterPassword) {
        if (password == null || "".equals(password)) {
            mView.showMessage("密码不能为空");
            return;
        }
        // An empty confirmation and a mismatch share one message, so abc against abd fails just
        // like a blank confirmation. Password is known to be non-null here, so calling equals on
        // it cannot throw.
        if (enterPassword == null || "".equals(enterPassword)||!password.equals(enterPassword)) {
            mView.showMessage("两次密码不一致");
            return;
        }

        NetworkRequestAPI.modifyPassword(mContext, phoneNum, password, enterPassword, this);
    }

    @Override
    public void getImgVerificationCode() {
        // Passes the current key, which is the empty string until a 1068 reply has stored one.
        NetworkRequestAPI.getImgVerificationCode(mContext, imgVerificationCodeKey, this);

    }

    @Override
    public void getHDCode(String phoneNum, String codeKey, String imageCode,
                          String xdMc, String scode) {
        // Passes the fixed value forget where NewRegisterPresenter passes regist to the same call.
        NetworkRequestAPI.getHDCode(mContext, "forget",phoneNum, codeKey, imageCode, xdMc, scode, this);
    }

    @Override
    public void newModifyPassword(String phoneNum, String otherCode, String NewPassword) {
        // No local checks and no confirmation field, unlike modifyPassword.
        NetworkRequestAPI.resetOrForgetPwd(mContext, phoneNum, otherCode, NewPassword, this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestCode) {
        // Opens the loading dialog that onAfter closes for the same request.
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String jsonResult) {
        // Each case parses the reply on its own. org.json getString throws when a key is missing,
        // so a reply without stateCode or message ends in the catch and shows the parse-failure
        // text.
        switch (requestCode) {
            case 1072:
                try {
                    JSONObject object = new JSONObject(jsonResult);
                    String statecode = object.getString("stateCode");
                    String message = object.getString("message");
                    if ("success".equals(statecode)) {
                        mView.showMessage(message);
                        mView.upTimeButton();
                    } else {
                        mView.showMessage(message);
                        // A failed code request also refreshes the image code, so the retry uses a
                        // new picture and key.
                        getImgVerificationCode();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            case 1068:
                try {
                    JSONObject object = new JSONObject(jsonResult);
                    String stateCode = object.getString("stateCode");
                    String message = object.getString("message");
                    if ("success".equals(stateCode)) {
                        JSONObject jsonObject = object.getJSONObject("result");
                        // Saved for the next getVerificationCode and getImgVerificationCode calls.
                        imgVerificationCodeKey = jsonObject.getString("codekey");
                        String codeValue = jsonObject.getString("codeValue");
                        mView.showImgVerificationCode(codeValue);
                    } else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            case 1150:
                try {
                    JSONObject object = new JSONObject(jsonResult);
                    String stateCode = object.getString("stateCode");
                    String message = object.getString("message");
                    // The raw state code is mapped by StateCodeUitls before comparing. A mapped
                    // success advances to step two, a mapped 9 opens the log-out dialog, and
                    // anything else shows the server message. The mapping runs a second time on
                    // the non-success path.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        mView.showForget2();
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            case 1155:
                try {
                    JSONObject object = new JSONObject(jsonResult);
                    String stateCode = object.getString("stateCode");
                    String message = object.getString("message");
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        mView.showForget3();
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            case 1156:
                try {
                    JSONObject object = new JSONObject(jsonResult);
                    String stateCode = object.getString("stateCode");
                    String message = object.getString("message");
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        mView.returnLogin();
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            case 10006:
                // JsonUtils.jsonResultSuccess makes the decision; on false this branch takes no
                // further action.
                if (JsonUtils.jsonResultSuccess(mContext, jsonResult, "modify pass")) {
                    mView.returnLogin();
                }
                break;
            case 1073:
                if (JsonUtils.jsonResultSuccess(mContext, jsonResult, "checkPassword")) {
                    mView.showModifyPassLayout();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errMsg) {
        // Transport errors show the given text without the image-code refresh that a failed 1072
        // reply triggers.
        mView.showMessage(errMsg);
    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }
}
