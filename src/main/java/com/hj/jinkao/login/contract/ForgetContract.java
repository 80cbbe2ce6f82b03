/*
 * Declares the forgot-password flow as a presenter–view pair. ForgetPresenter, shown below,
 * implements the presenter half. Its replies drive the view through three steps: showForget2, then
 * showForget3, then returnLogin. Messages and the loading dialog are handled by the view.
 */
package com.hj.jinkao.login.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

/**
 * 功能：忘记密码
 */
public interface ForgetContract {

    interface Presenter extends BasePresenter {
        //通过手机号获取验证码
        void getVerificationCode(String phone,String imgCode);
        //跳转重新设置密码 界面
        void goNext(String phone,String code);
        //重新设置密码
        void modifyPassword(String phone,String password,String enterPassword);
        //获取图片验证码
        void getImgVerificationCode();
        //获取验证码
        void getHDCode(String phone, String codeKey, String imageCode,
                       String xdMc, String scode);
        /**
         * Sends phone, received code and new password in one request, with no confirmation field
         * and no local checks in ForgetPresenter.
         */
        void newModifyPassword(String phone, String otherCode, String password);
    }

    interface View extends BaseView<Presenter> {
        /**
         * Called by ForgetPresenter when a 1150 reply maps to success.
         */
        void showForget2();
        /**
         * Called by ForgetPresenter when a 1155 reply maps to success.
         */
        void showForget3();
        void returnLogin();
        void upTimeButton();
        void showModifyPassLayout();
        void showMessage(String message);
        //显示加载中Dialog
        void showLoadingDialog();

        //关闭加载中Dialog
        void closeLoadingDialog();
        //显示图片验证码
        void showImgVerificationCode(String msg);
    }
}
