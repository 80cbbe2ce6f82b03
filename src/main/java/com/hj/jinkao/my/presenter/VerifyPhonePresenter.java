/*
 * Presenter for unbinding a device. One call asks the server to send a verification code; the
 * other submits the phone, code, platform and device code. Each reply is checked with
 * JsonUtils.jsonResultSuccess, and a loading dialog spans every request through onBefore and
 * onAfter.
 */
package com.hj.jinkao.my.presenter;

import android.content.Context;

import com.hj.jinkao.my.contract.VerifyPhoneContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.fenvera.commonlibrary.network.MyStringCallback;

/**
 * @package com.hj.jinkao.my.presenter
 */

public class VerifyPhonePresenter implements VerifyPhoneContract.Presenter,MyStringCallback {
    private Context mContext;
    private VerifyPhoneContract.View mView;

    public VerifyPhonePresenter(Context context, VerifyPhoneContract.View view) {
        mContext=context;
        mView = view;

    }

    @Override
    public void start() {
    }

    @Override
    public void unBinddeviceSendCode() {
        NetworkRequestAPI.unBindDeviceSendCode(mContext,this);
    }

    @Override
    public void unBinddevice(String phoneName, String verCode, String platform, String onlyCode) {

        NetworkRequestAPI.unBindDevice(mContext,phoneName,verCode,platform,onlyCode,this);
    }

    @Override
    public void onBefore(int requestCode) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode){
            case 1130:
                // The boolean returned here is discarded; the reply only passes through
                // jsonResultSuccess with an empty message.
                JsonUtils.jsonResultSuccess(mContext,result,"");
                break;
            case 1131:
                boolean success = JsonUtils.jsonResultSuccess(mContext, result, "");
                // Only a successful reply tells the view the unbind finished; a failed one makes
                // no view call from this branch.
                if (success){
                    mView.unBindSussess();
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        mView.showMessage(errorMsg);

    }

    @Override
    public void onAfter(int requestCode) {
        mView.closeLoadingDialog();
    }
}
