/*
 * Declares the login screen's presenter–view pair, which LoginPresenter implements. The view
 * receives either a device message, an error text, or a success that goes to intoMain or
 * loginCallBack.
 */
package com.hj.jinkao.login.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface LoginContract {

    interface Presenter extends BasePresenter{

        /**
         * In LoginPresenter this reports the first empty field through showLoadingEorr and returns
         * false.
         */
        boolean verification(String sigin, String password);

        void login(String sigin, String password);

        void terraceLogin(String openid, String type);

    }
    interface View extends BaseView<Presenter>{

        //显示加载中Dialog
        void showLoadingDialog();

        //关闭加载中Dialog
        void closeLoadingDialog();

        void showLoadingEorr(String msg);

        /**
         * Receives the isUpdate, desp and url fields of a successful login result.
         */
        void intoMain(String isUpdate,String desp,String apkUrl);

        /**
         * Used by LoginPresenter when the login state code is 250.
         */
        void showDeviceMessage(String msg);
        /**
         * 从登录页返回的登录成功
         * @param msg
         */
        void loginCallBack(String msg);
    }

}
