/*
 * Pairs a shopping cart screen with its presenter: the presenter loads cart items, deletes one by
 * its cart id and totals an amount from a list, while the view shows items, a delete outcome,
 * messages and a loading dialog.
 */
package com.hj.jinkao.course.contract;

import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface ShoppingCarContract {
    interface View extends BaseView {
        void showShoppingCarList(List<CourseDetailChapterRusultBean> shoppingCarLists);

        void showDeleteResult(boolean isSuccess);

        void showMessage(String message);

        void closeLoadingDialog();

        void showLoadingDialog();
    }

    interface Presenter extends BasePresenter {
        void getShoppingCarList();

        void deleteShopCarItem(String shopCarId);

        String getDisbursements(List<CourseDetailChapterRusultBean> list);
    }
}
