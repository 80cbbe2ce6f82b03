/*
 * Links a view and presenter for redeeming a code: exchange takes the code string, and
 * onExchangeSuccess tells the view the exchange went through.
 */
package com.hj.jinkao.my.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface ExchangeCouponContract {
    interface View extends BaseView {
        void showMessage(String message);

        void showLoadingDialog();

        void closeLoadingDialog();

        void onExchangeSuccess();
    }

    interface Presenter extends BasePresenter {
        void exchange(String code);
    }
}
