/*
 * Links a logistics view to its presenter, which loads a list with no arguments and loads one
 * detail by order id plus express number.
 */
package com.hj.jinkao.my.contract;

import com.hj.jinkao.my.bean.LogsticsDetailRequestBean;
import com.hj.jinkao.my.bean.MyLogisticsListRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface MyLogisticsListContract {
    interface View extends BaseView {
        void showMessage(String message);

        void showLoadingDialog();

        void closeLoadingDialog();

        void showLogisticsList(List<MyLogisticsListRequestBean.ResultBean> resultBeen);

        void showLogisticsDetail(LogsticsDetailRequestBean.ResultBean resultBean);

        /**
         * A callback separate from showLogisticsList, for the view to show an empty state.
         */
        void showEmp();
    }

    interface Presenter extends BasePresenter {
        void getMyLogisticsList();

        void getLogisticsDetailInfo(String orderId, String expressNo);
    }
}
