/*
 * Drives a three-step registration. getHDCode, checkCode and register each send a request with
 * this object as the callback. onSuccess then maps each reply's state code through StateCodeUitls
 * to move the view forward. A 1150 reply moves to step two, 1152 to step three, and 1151 closes
 * the screen. A mapped 9 opens the log-out dialog and other codes show the server message.
 * onBefore and onAfter wrap each request with the loading dialog.
 */
package com.hj.jinkao.login.presenter;

import android.content.Context;

import com.hj.jinkao.login.contract.NewRegisterContract;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class NewRegisterPresenter implements NewRegisterContract.Presenter, MyStringCallback {

    private Context context;
    private NewRegisterContract.View mView;

    public NewRegisterPresenter(Context context, NewRegisterContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void start() {

    }

    @Override
    public void getHDCode(String phoneNum, String codeKey, String imageCode, String xdMc, String scode) {
        // Passes the fixed value regist where ForgetPresenter passes forget to the same call.
        NetworkRequestAPI.getHDCode(context, "regist", phoneNum, codeKey, imageCode, xdMc, scode, this);
    }

    @Override
    public void checkCode(String phoneNum, String verificationCode) {
        // No local validation here; phone and code go straight to the request.
        NetworkRequestAPI.checkHdCode(context, phoneNum, verificationCode, this);
    }

    @Override
    public void register(String phoneNum, String verificationCode, String password) {
        // Note the argument order: the password is passed before the verification code.
        NetworkRequestAPI.newHDRegister(context, phoneNum, password, verificationCode, this);

    }

    @Override
    public void onBefore(int requestCode) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String jsonResult) {
        // Cases are not in numeric order, and each parses on its own. A reply missing the
        // stateCode or message key makes getString throw and shows the parse-failure text.
        switch (requestCode) {

            case 1150:
                try {
                    JSONObject object = new JSONObject(jsonResult);
                    String stateCode = object.getString("stateCode");
                    String message = object.getString("message");
                    // The raw state code is mapped before comparing, and the mapping is repeated
                    // for the 9 check.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, context))) {
                        mView.showRegister2();
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, context))) {
                        CommonDialogUtils.CreateLoginOutDialog(context, message);
                    } else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            case 1152:
                try {
                    JSONObject object = new JSONObject(jsonResult);
                    String stateCode = object.getString("stateCode");
                    String message = object.getString("message");
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, context))) {
                        mView.showRegister3();
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, context))) {
                        CommonDialogUtils.CreateLoginOutDialog(context, message);
                    } else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;

            case 1151:
                try {
                    JSONObject object = new JSONObject(jsonResult);
                    String stateCode = object.getString("stateCode");
                    String message = object.getString("message");
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, context))) {
                        // A successful 1151 reply closes the screen through the view.
                        mView.finishMyself();
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, context))) {
                        CommonDialogUtils.CreateLoginOutDialog(context, message);
                    } else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errMsg) {
        // Transport errors are shown as-is; the view stays on its current step.
        mView.showMessage(errMsg);
    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }
}
