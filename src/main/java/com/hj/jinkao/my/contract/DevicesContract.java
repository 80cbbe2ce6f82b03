/*
 * Links a device view to a presenter whose getBindDeviceList takes no arguments and whose result
 * goes to showDevices as a list of DevicesRequestBean.ResultBean.
 */
package com.hj.jinkao.my.contract;

import com.hj.jinkao.my.bean.DevicesRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface DevicesContract {
    interface View extends BaseView {
        void showMessage(String message);

        void showLoadingDialog();

        void closeLoadingDialog();

        void showDevices(List<DevicesRequestBean.ResultBean> resultBeen);
    }

    interface Presenter extends BasePresenter {
        void getBindDeviceList();
    }
}
