/*
 * Links a view and presenter for unbinding a device: a send-code call and an unbind call taking
 * device id, code, token and sign, with unBindSussess reporting success to the view.
 */
package com.hj.jinkao.my.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface VerifyPhoneContract {

    interface View extends BaseView {
        void showMessage(String message);

        void showLoadingDialog();

        void closeLoadingDialog();

        void unBindSussess();
    }

    interface Presenter extends BasePresenter {
        void unBinddeviceSendCode();
        void unBinddevice(String deivceId, String deivceCode, String token,String sign);
    }
}
