/*
 * Pairs an order list screen with its presenter: the presenter fetches orders for a status string,
 * and the view receives them with a tab position, shows messages and opens or closes a loading
 * dialog.
 */
package com.hj.jinkao.course.contract;

import com.hj.jinkao.course.bean.OrderListResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface OrderListManagerContact {
    interface View extends BaseView {
        void showOrderList(List<OrderListResultBean> orderLists, int tabPosition);

        void showMessage(String message);

        void closeLoadingDialog();

        void showLoadingDialog();
    }

    interface Presenter extends BasePresenter {
        void getOrderList(String orderStatus);
    }
}
