/*
 * Declares the presenter–view pair for linking a phone to an account. goNext carries an openId and
 * type, the same kind of values LoginPresenter passes to RelationPhoneActivity on state 17. On
 * success the view either shows the password layout or enters the main screen through intoMain.
 */
package com.hj.jinkao.login.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

/**
 * 功能：关联已有手机号界面
 */
public interface RelationPhoneContract {

    interface Presenter extends BasePresenter{

        /**
         * Takes both a password and its confirmation plus a type value.
         */
        void setPassword(String phone,String code,String password,String enterPassword,String type);

        //通过手机号获取验证码
        void getVerificationCode(String phone, String imgCode);
        //跳转重新设置密码 界面
        void goNext(String phone, String code, String openId, String type);
        //获取图片验证码
        void getImgVerificationCode();
    }
    interface View extends BaseView<Presenter>{

        //显示加载中Dialog
        void showLoadingDialog();

        //关闭加载中Dialog
        void closeLoadingDialog();

        void intoMain(String isUpdate, String desp, String apkUrl);

        void upTimeButton();

        void showModifyPassLayout();

        void showMessage(String msg);

        //显示图片验证码
        void showImgVerificationCode(String msg);
    }

}
