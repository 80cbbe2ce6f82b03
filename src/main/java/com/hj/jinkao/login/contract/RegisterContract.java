/*
 * Declares a registration presenter–view pair that combines image-code and SMS-code requests with
 * local checks. The two boolean methods let a caller stop before any request is sent. The view
 * reports errors through showLoadingEorr and restarts the countdown button through upTimeButton.
 */
package com.hj.jinkao.login.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface RegisterContract {
    interface Presenter extends BasePresenter {
        //通过手机号获取验证码
        void getVerificationCode(String phone,String imgCode);
        void register(String phoneNum, String verificationCode, String password);
        /**
         * Also takes an agreement flag alongside phone, code and password.
         */
        boolean verification(String phoneNum, String verificationCode, String password, String agreeFlag);
        /**
         * Checks only the phone and code, without the password.
         */
        boolean verificationPhoneNum(String phoneNum, String verificationCode);
        //获取图片验证码
        void getImgVerificationCode();
    }
    interface View extends BaseView<Presenter>{

        //显示加载中Dialog
        void showLoadingDialog();

        //关闭加载中Dialog
        void closeLoadingDialog();

        void showLoadingEorr(String msg);

        void finishMyself();

        void upTimeButton();
        //显示图片验证码
        void showImgVerificationCode(String msg);
    }
}
