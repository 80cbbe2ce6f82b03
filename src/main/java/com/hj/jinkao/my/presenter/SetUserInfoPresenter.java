/*
 * Presenter for editing the user's profile. uploadUserInfo sends a nickname and an image file for
 * the stored user ID, and the upload callbacks report the outcome to the view. A loading dialog
 * opens right after the upload starts and is closed first thing in both onSuccess and onError. On
 * a successful reply the view receives the returned image and nickname so it can refresh what it
 * shows.
 */
package com.hj.jinkao.my.presenter;

import android.content.Context;

import com.hj.jinkao.my.bean.SetMyInfoRequestResultBean;
import com.hj.jinkao.my.contract.SetUserInfoContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.UplodFileCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.io.File;

public class SetUserInfoPresenter implements SetUserInfoContract.Presenter ,UplodFileCallback {

    private Context mContext;
    private  SetUserInfoContract.View mView;

    public SetUserInfoPresenter(Context context, SetUserInfoContract.View view){
        mContext=context;
        mView=view;
        mView.setPresenter(this);
    }

    /**
     * Sets only the context; mView stays null, so any method that reaches the view needs the
     * two-argument constructor.
     */
    public SetUserInfoPresenter(Context context){
        mContext=context;
    }
    @Override
    public void start() {
    }

    @Override
    public void uploadUserInfo(String nickName,File file ) {

        // The user ID is read from shared preferences and falls back to an empty string when none
        // is saved.
        String userID = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        NetworkRequestAPI.uploadUserInfo(mContext,userID,file,nickName,this);
        // The dialog is shown after the request has been started; onSuccess and onError both close
        // it.
        mView.showLoadingDialog();
    }

    @Override
    public void upProgress(int what, long bytesWrite, long contentLength, float progress, long networkSpeed) {

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Closed before parsing, so the dialog goes away whatever the reply contains.
        mView.closeLoadingDialog();
        switch (requestCode){

            case 1023:
                SetMyInfoRequestResultBean setMyInfoRequestResultBean = JsonUtils.GsonToBean(result, SetMyInfoRequestResultBean.class);
                if (setMyInfoRequestResultBean!=null){
                    String stateCode = setMyInfoRequestResultBean.getStateCode();
                    String message = setMyInfoRequestResultBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))){
                        // With a result, the view gets the message plus the returned image and
                        // nickname; without one, it gets only the message.
                        if (setMyInfoRequestResultBean.getResult()!=null){
                            mView.showMessage(message);
                            mView.updataUserInfo(setMyInfoRequestResultBean.getResult().getImage(),setMyInfoRequestResultBean.getResult().getNickname());
                        }else {
                            mView.showMessage(message);
                        }
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else {
                        mView.showMessage(message);
                    }
                }else {
                    mView.showMessage("未知错误");
                    LogUtils.e("upload my headImg error result :" + result);
                }
                break;


        }
        // The raw reply is logged after the switch, for every request code.
        LogUtils.e(result);

    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        mView.closeLoadingDialog();
        // Shows a fixed failure text rather than the errorMsg argument.
        mView.showMessage("设置失败");
    }

}
