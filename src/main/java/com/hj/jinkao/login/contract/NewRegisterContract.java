/*
 * Declares a three-step registration pair implemented by NewRegisterPresenter. The view advances
 * through showRegister2 and showRegister3, then finishMyself, as each reply maps to success.
 */
package com.hj.jinkao.login.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface NewRegisterContract {
    interface Presenter extends BasePresenter {
        void getHDCode(String phone, String codeKey, String imageCode,
                       String xdMc, String scode);
        void checkCode(String phoneNum, String verificationCode);
        /**
         * NewRegisterPresenter sends the password before the verification code to the network
         * call.
         */
        void register(String phoneNum, String verificationCode, String password);

    }
    interface View extends BaseView<Presenter>{
        void showMessage(String msg);
        //显示加载中Dialog
        void showLoadingDialog();
        //关闭加载中Dialog
        void closeLoadingDialog();
        void showRegister2();
        void showRegister3();
        void finishMyself();

    }
}
