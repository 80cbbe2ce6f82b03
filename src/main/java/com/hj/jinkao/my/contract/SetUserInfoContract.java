/*
 * Links a profile view to its presenter: uploadUserInfo sends a named field with a File value,
 * while updataUserInfo gives the view the field name with a String value.
 */
package com.hj.jinkao.my.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.io.File;

public interface SetUserInfoContract {
    interface View extends BaseView {
        void showMessage(String message);

        void showLoadingDialog();

        void closeLoadingDialog();

        void updataUserInfo(String filed, String value);
    }

    interface Presenter extends BasePresenter {
        void uploadUserInfo(String filed, File value);
    }
}
