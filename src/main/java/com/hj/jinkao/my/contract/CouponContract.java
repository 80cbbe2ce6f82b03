/*
 * Links a coupon view to its presenter: getMyCoupon takes a type and a state and fills a single
 * list, while chooseMyCoupon for a product fills two lists.
 */
package com.hj.jinkao.my.contract;

import com.hj.jinkao.my.bean.CouponResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface CouponContract {
    interface View extends BaseView {
        void showMessage(String message);

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMyCouponList(List<CouponResultBean> couponList);

        /**
         * Receives both lists in one call, so the view gets usable and unusable coupons together.
         */
        void showChooseCoupon(List<CouponResultBean> usableCouponList, List<CouponResultBean> unusableCouponList);
    }

    interface Presenter extends BasePresenter {
        void getMyCoupon(String type, String state);

        void chooseMyCoupon(String productId, String productType);
    }
}
