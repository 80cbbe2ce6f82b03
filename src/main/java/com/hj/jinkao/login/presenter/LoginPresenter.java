/*
 * Runs password login and third-party login. login and terraceLogin send requests with this object
 * as the callback, and onSuccess routes the replies into resultLogin. On success, resultLogin
 * stores the token and profile fields, sets the application's login flags and binds the push
 * alias. It then sends analytics and calls either loginCallBack or intoMain, depending on the
 * constructor flag. When the result carries a device message, that navigation waits until the
 * DeviceBindingDialog is closed. The openid and type saved by terraceLogin are read again when
 * replies arrive, so they hold whatever the last terraceLogin call set.
 */
package com.hj.jinkao.login.presenter;

import android.content.Context;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.login.bean.LoginBean;
import com.hj.jinkao.login.contract.LoginContract;
import com.hj.jinkao.login.ui.RelationPhoneActivity;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.widgets.DeviceBindingDialog;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter implements LoginContract.Presenter, MyStringCallback {
    private Context mContext;
    private LoginContract.View mLoginView;

    /**
     * Set only by terraceLogin and empty after a password-only session. resultLogin saves openid
     * and type only when they are non-empty.
     */
    private String openid = "";
    private String terracetype = "";
    /**
     * Chooses the success path: true calls loginCallBack, false calls intoMain. False is the
     * default from the two-argument constructor.
     */
    private boolean isLoginCallBack = false;

    public LoginPresenter(Context context, LoginContract.View loginView) {
        this.mContext = context;
        this.mLoginView = loginView;
        mLoginView.setPresenter(this);
    }

    public LoginPresenter(Context context, LoginContract.View loginView, boolean isLoginCallBack) {
        this.mContext = context;
        this.mLoginView = loginView;
        mLoginView.setPresenter(this);
        this.isLoginCallBack = isLoginCallBack;
    }

    /**
     * 调用登录接口
     */
    @Override
    public void login(String sigin, String password) {
        // The account id is saved before the request, so it stays stored even if login fails. Any
        // saved password is removed at the same time.
        SharePreferencesUtil.saveData(mContext, "siginId", sigin);
        SharePreferencesUtil.removeData(mContext, "password");
        // login does no validation of its own; verification is the separate empty-field check.
        NetworkRequestAPI.login(mContext, sigin, password, this);
        // Analytics events are sent right after the request is issued, whatever its outcome.
        Map<String, String> map = new HashMap<>();
        map.put("userName", sigin);
        MobclickAgent.onEvent(mContext, "user_login", map);

        JSONObject jsANLY = new JSONObject();
        try {
            jsANLY.put("手机号", sigin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(mContext, "登录", jsANLY);

    }

    @Override
    public boolean verification(String sigin, String password) {
        // Returns on the first empty field, so only one message shows; an empty phone is reported
        // before an empty password.
        boolean state = true;
        if (sigin == null || "".equals(sigin)) {
            state = false;
            mLoginView.showLoadingEorr("手机号不能为空");
            return state;
        }
        if (password == null || "".equals(password)) {
            state = false;
            mLoginView.showLoadingEorr("密码不能为空");
            return state;
        }
        return state;
    }


    /**
     * 第三方登录
     */
    @Override
    public void terraceLogin(String openid, String terracetype) {
        // Stored before the request so the reply handling and resultLogin can use these values.
        this.openid = openid;
        this.terracetype = terracetype;
        NetworkRequestAPI.terraceLogin(mContext, openid, terracetype, this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestCode) {
        mLoginView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String jsonResult) {
        switch (requestCode) {
            case 1074:
                // If GsonToBean returns null, this case shows nothing to the user.
                LoginBean loginBean = JsonUtils.GsonToBean(jsonResult, LoginBean.class);
                if (loginBean != null) {
                    String statecode = loginBean.getStateCode();
                    String message = loginBean.getMessage();
                    if ("success".equals(statecode)) {
                        resultLogin(jsonResult, loginBean);
                    } else if ("17".equals(statecode)) {
                        // State 17 opens RelationPhoneActivity with the saved openid and type.
                        // Both are empty strings if terraceLogin was never called.
                        RelationPhoneActivity.start(mContext, openid, terracetype);
                    } else {
                        mLoginView.showLoadingEorr(message);
                    }
                }
                break;
            case 10001:
                LoginBean bean = JsonUtils.GsonToBean(jsonResult, LoginBean.class);
                // Unlike case 1074, a null bean is passed on, and resultLogin reports it as an
                // unknown error.
                resultLogin(jsonResult, bean);
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errMsg) {
        mLoginView.showLoadingEorr(errMsg);
    }

    @Override
    public void onAfter(int requestCode) {
        mLoginView.closeLoadingDialog();
    }


    /**
     * Applies a parsed login reply. Success stores the session and navigates; 250 shows a device
     * message; 3 shows the error and clears the stored password; any other code shows the code and
     * message. A null bean or null result reports 未知错误.
     */
    private void resultLogin(String jsonResult, LoginBean loginBean) {
        PushAgent pushAgent = PushAgent.getInstance(mContext);
        if (loginBean != null) {
            String statecode = loginBean.getStateCode();
            String message = loginBean.getMessage();
            if ("success".equals(statecode)) {
                LoginBean.Result result = loginBean.getResult();
                if (result != null) {
                    String token = result.getToken();
                    String nickName = result.getNickname();
                    String userName = result.getUsername();
                    String phone = result.getPhone();
                    String userImg = result.getImage();
                    String isUpdata = result.getIsUpdate();
                    String desp = result.getDesp();
                    String apkUrl = result.getUrl();
                    String deviceMsg = result.getMessage();
                    // Only an empty token is rejected. A null token still takes the success path
                    // but is not saved.
                    if (!"".equals(token)) {
                        if (token != null) {
                            SharePreferencesUtil.saveData(mContext, "token", token);
                        }

                        if (result.getUserid() != null) {
                            SharePreferencesUtil.saveData(mContext, "userID", result.getUserid());
                        }
                        if (phone != null) {
                            SharePreferencesUtil.saveData(mContext, "userPhone", phone);
                        }
                        if (nickName != null) {
                            SharePreferencesUtil.saveData(mContext, "userNikeName", nickName);
                        } else {
                            // Without a nickname, the last four characters of the phone are saved
                            // instead, so 12345678901 gives 8901. Phones of six characters or
                            // fewer leave the nickname unsaved.
                            if (phone != null && phone.length() > 6) {
                                SharePreferencesUtil.saveData(mContext, "userNikeName", phone.substring(phone.length() - 4));
                            }
                        }
                        if (userImg != null) {
                            SharePreferencesUtil.saveData(mContext, "userHeadImg", userImg);
                        }
                        if (userName != null) {
                            SharePreferencesUtil.saveData(mContext, "userName", userName);
                        }

                        // Third-party identity is saved only when terraceLogin supplied a
                        // non-empty value.
                        if (openid != null && !"".equals(openid)) {
                            SharePreferencesUtil.saveData(mContext, "openid", openid);
                        }
                        if (terracetype != null && !"".equals(terracetype)) {
                            SharePreferencesUtil.saveData(mContext, "terraceType", terracetype);
                        }

                        /**
                         *登录成功后给Myapplication的loginState赋值为true
                         */
                        Myapplication myapplication = (Myapplication) mContext.getApplicationContext();
                        // Application-wide flags are set before navigation, so screens opened next
                        // already read them as true.
                        myapplication.loginState = true;
                        myapplication.isLogin = true;

                        String userId = result.getUserid();
                        // Binds the user id as a push alias of type android; the callback's result
                        // is ignored.
                        pushAgent.addAlias(userId, "android", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {

                            }
                        });

                        // With a device message, navigation and the success event wait for the
                        // dialog's close click; without one, they run at once.
                        if (deviceMsg != null && !"".equals(deviceMsg)) {
                            final DeviceBindingDialog dialog = new DeviceBindingDialog(mContext, "1");
                            dialog.setmOnClick(new DeviceBindingDialog.OnClick() {
                                @Override
                                public void closeOnClick() {
                                    dialog.dismiss();
                                    if (isLoginCallBack) {
                                        // deviceMsg and the other locals are read inside the
                                        // listener, which Java allows because they are never
                                        // reassigned.
                                        mLoginView.loginCallBack(deviceMsg);
                                    } else {
                                        mLoginView.intoMain(isUpdata, desp, apkUrl);
                                    }

                                    JSONObject DialogjsHj = new JSONObject();
                                    try {
                                        DialogjsHj.put("手机号", phone);
                                    } catch (Exception e) {

                                    }
                                    HuajinSDK.getInstance().track(mContext, "JK登录成功", DialogjsHj);
                                }
                            });

                            dialog.show();
                        } else {
                            if (isLoginCallBack) {
                                mLoginView.loginCallBack(deviceMsg);
                            } else {
                                mLoginView.intoMain(isUpdata, desp, apkUrl);
                            }

                            JSONObject jsHj = new JSONObject();
                            try {
                                jsHj.put("手机号", phone);
                            } catch (Exception e) {

                            }
                            HuajinSDK.getInstance().track(mContext, "JK登录成功", jsHj);
                        }

                        //诸葛-用户属性
                        String isOden;
                        // Any value other than "1", including null, counts as a new user.
                        if ("1".equals(result.getIsold())) {
                            isOden = "老用户";
                        } else {
                            isOden = "新用户";
                        }

                        JSONObject jsANLY = new JSONObject();
                        try {
                            jsANLY.put("手机号", phone);
                            jsANLY.put("用户类型", isOden);
                            jsANLY.put("手机操作系统", "android");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //用户区分
                        ZhugeSDK.getInstance().identify(mContext, result.getUserid(), jsANLY);
                        HuajinSDK.getInstance().identify(mContext, result.getUserid(), jsANLY);
                    } else {

                        mLoginView.showLoadingEorr("未知错误");
                        LogUtils.e("login result error :" + jsonResult);
                    }
                } else {
                    mLoginView.showLoadingEorr("未知错误");
                    LogUtils.e("login result error :" + jsonResult);
                }
            } else if ("250".equals(statecode)) {
                // State 250 stops here: no session data is stored and no navigation happens.
                mLoginView.showDeviceMessage(message);
            } else if ("3".equals(loginBean.getStateCode())) {
                // State 3 joins code and message with a comma. Other failures use a colon, so code
                // 5 with message x shows 5:x.
                mLoginView.showLoadingEorr(statecode + "," + message);
                //清除以前存储的密码
                SharePreferencesUtil.removeData(mContext, "password");
            } else {
                mLoginView.showLoadingEorr(statecode + ":" + message);

                LogUtils.e("login result error :" + message);
            }


        } else {
            mLoginView.showLoadingEorr("未知错误");
            LogUtils.e("login result error :" + jsonResult);
        }
    }


}
