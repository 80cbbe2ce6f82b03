/*
 * Pairs an order confirmation screen with its presenter, which loads the user's address and
 * submits orders.
 */
package com.hj.jinkao.course.contract;

import com.hj.jinkao.course.bean.AddressBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface OrderListDetailContract {
    interface View extends BaseView {
        void showMessage(String message);

        /**
         * Receives null when the user has no saved address.
         */
        void showMyAddress(AddressBean address);

        void toCashier(String orderId);
    }

    interface Presenter extends BasePresenter {
        void getMyAddress();
        void submitOrder(String subjectIds, String subjectCodes, String addressId, String whyCode);

    }
}
