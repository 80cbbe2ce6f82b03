/*
 * Links a phone number to an account given by an openId and a platform type, then logs the user in
 * from the server's reply. The view asks for an image code, then a phone code, then calls goNext
 * or setPassword. Each request reports back to this object through onBefore, onSuccess or onError,
 * and onAfter. The image-code response stores the key that later requests reuse, and goNext stores
 * the openId and platform type that resultLogin saves later. The replies to goNext and setPassword
 * both go through resultLogin, which saves the user's details and opens the main screen.
 */
package com.hj.jinkao.login.presenter;

import android.content.Context;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.login.bean.LoginBean;
import com.hj.jinkao.login.contract.RelationPhoneContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import org.json.JSONException;
import org.json.JSONObject;

public class RelationPhonePresenter implements RelationPhoneContract.Presenter, MyStringCallback {

    private Context mContext;
    private RelationPhoneContract.View mView;

    /**
     * Set only by goNext and read by resultLogin; they stay empty if setPassword's reply is
     * handled without goNext ever being called.
     */
    private String mOpenId = "", mTerraceType = "";
    /**
     * Key from the last successful image-code response, sent with later image-code and phone-code
     * requests.
     */
    private String imgVerificationCodeKey = "";

    public RelationPhonePresenter(Context mContext, RelationPhoneContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getVerificationCode(String phoneNum, String imgVerificationCode) {
        // Checks stop at the first failure, show its message and send nothing, unlike the register
        // flow, where validation is a separate call.
        if (phoneNum == null || "".equals(phoneNum)) {
            mView.showMessage("手机号不能为空");
            return;
        }
        if (phoneNum.length() != 11) {
            mView.showMessage("手机号格式错误");
            return;
        }

        if (imgVerificationCode == null || "".equals(imgVerificationCode)) {
            mView.showMessage("图片验证码不能为空");
            return;
        }

        NetworkRequestAPI.sendVerificationCodeRelationPhone(mContext, phoneNum, imgVerificationCodeKey, imgVerificationCode, this);
    }

    @Override
    public void goNext(String phoneNum, String verificationCode, String openId, String terraceType) {
        // Stored before the request so resultLogin can save them once the reply arrives.
        mOpenId = openId;
        mTerraceType = terraceType;

        NetworkRequestAPI.relationPhone(mContext, phoneNum, verificationCode, openId, terraceType, this);
    }

    @Override
    public void setPassword(String phoneNum, String verificationCode, String openId, String password, String confirmPassword) {
        // Only the passwords are checked here; phone, code and openId are sent as given.
        if (password == null || "".equals(password)) {
            mView.showMessage("密码不能为空");
            return;
        }

        if (confirmPassword == null || "".equals(confirmPassword)
                || !password.equals(confirmPassword)) {
            mView.showMessage("两次密码不一致");
            return;
        }

        NetworkRequestAPI.setPwdRelationPhone(mContext, phoneNum, verificationCode, openId, password, this);
    }

    @Override
    public void getImgVerificationCode() {
        // Sends the current key, which is empty on the first call.
        NetworkRequestAPI.getImgVerificationCode(mContext, imgVerificationCodeKey, this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestCode) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode) {
            // image verification code
            case 1068:

                try {
                    JSONObject object = new JSONObject(result);
                    String state = object.getString("stateCode");
                    String message = object.getString("message");

                    if ("success".equals(state)) {
                        JSONObject data = object.getJSONObject("result");

                        // The key replaces the previous one; only codeValue reaches the view.
                        imgVerificationCodeKey = data.getString("codekey");
                        String codeValue = data.getString("codeValue");

                        mView.showImgVerificationCode(codeValue);
                    } else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            // phone verification code
            case 1075:
                try {
                    JSONObject object = new JSONObject(result);
                    String state = object.getString("stateCode");
                    String message = object.getString("message");

                    if ("success".equals(state)) {
                        // The success message is shown, then the countdown button starts.
                        mView.showMessage(message);

                        mView.upTimeButton();
                    } else {
                        mView.showMessage(message);

                        // A failed phone-code request fetches a new image code, whose response
                        // replaces the stored key.
                        getImgVerificationCode();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            case 1076:
                // Both link replies are parsed into a LoginBean and share resultLogin; the raw
                // text is passed along only for logging.
                resultLogin(JsonUtils.GsonToBean(result, LoginBean.class), result);
                break;
            case 1077:
                resultLogin(JsonUtils.GsonToBean(result, LoginBean.class), result);
                break;
        }
    }

    @Override
    public void onError(int requestCode, String e) {
        mView.showMessage(e);
    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }

    /**
     * Sorts a login-shaped reply into three outcomes. Success with a result and a non-empty token
     * saves the user and opens the main screen; state "19" shows the modify-password layout;
     * anything else shows a message. The push agent is fetched up front but used only on the
     * success path.
     */
    private void resultLogin(LoginBean data, String result) {
        PushAgent mPushAgent = PushAgent.getInstance(mContext);

        if (data != null) {
            String state = data.getStateCode();
            String message = data.getMessage();

            if ("success".equals(state)) {
                LoginBean.Result resultBean = data.getResult();
                if (resultBean != null) {
                    String token = resultBean.getToken();

                    String nikeName = resultBean.getNickname();
                    String userName = resultBean.getUsername();
                    String userPhone = resultBean.getPhone();
                    String headImg = resultBean.getImage();

                    String isUpdate = resultBean.getIsUpdate();
                    String desp = resultBean.getDesp();
                    String url = resultBean.getUrl();

                    // A null token passes this test too; it is then not saved, but the remaining
                    // steps and intoMain still run.
                    if (!"".equals(token)) {
                        if (token != null) {
                            SharePreferencesUtil.saveData(mContext, "token", token);
                        }
                        if (resultBean.getUserid() != null) {
                            SharePreferencesUtil.saveData(mContext, "userID", resultBean.getUserid());
                        }

                        if (userPhone != null) {
                            SharePreferencesUtil.saveData(mContext, "userPhone", userPhone);
                        }

                        // Without a nickname, the last four characters of the phone become one.
                        // For example, "13800138000" (11 chars, over 6) gives substring(7) =
                        // "8000"; a phone of six chars or fewer stores no nickname.
                        if (nikeName != null) {
                            SharePreferencesUtil.saveData(mContext, "userNikeName", nikeName);
                        } else if (userPhone != null && userPhone.length() > 6) {
                            SharePreferencesUtil.saveData(mContext, "userNikeName", userPhone.substring(userPhone.length() - 4));
                        }

                        if (headImg != null) {
                            SharePreferencesUtil.saveData(mContext, "userHeadImg", headImg);
                        }

                        if (userName != null) {
                            SharePreferencesUtil.saveData(mContext, "userName", userName);
                        }

                        // openId and platform type are saved only when goNext supplied non-empty
                        // values.
                        if (mOpenId != null && !"".equals(mOpenId)) {
                            SharePreferencesUtil.saveData(mContext, "openid", mOpenId);
                        }

                        if (mTerraceType != null && !"".equals(mTerraceType)) {
                            SharePreferencesUtil.saveData(mContext, "terraceType", mTerraceType);
                        }
                        // Sets both login flags on the shared application object before the main
                        // screen opens.
                        Myapplication application = (Myapplication) mContext.getApplicationContext();
                        application.loginState = true;
                        application.isLogin = true;

                        // Binds the user ID as a push alias of type "android"; the callback only
                        // logs, so its outcome never changes the login flow.
                        mPushAgent.addAlias(resultBean.getUserid(), "android", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String s) {
                                LogUtils.e("addAlias :" + s);
                            }
                        });
                        // isUpdate, desp and url come from the login reply and are handed to the
                        // view untouched.
                        mView.intoMain(isUpdate, desp, url);
                    } else {
                        mView.showMessage("未知错误");

                        LogUtils.e("login result error :" + result);
                    }
                } else {
                    mView.showMessage("未知错误");

                    LogUtils.e("login result error :" + result);
                }
            } else if ("19".equals(state)) {
                // State "19" shows no message, only the password-change layout.
                mView.showModifyPassLayout();
            } else {
                mView.showMessage(message);

                LogUtils.e("login result error :" + message);
            }
        } else {
            // Reached when the parsed bean is null.
            mView.showMessage("未知错误");

            LogUtils.e("login result error :" + result);
        }
    }
}
