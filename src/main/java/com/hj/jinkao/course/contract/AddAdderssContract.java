package com.hj.jinkao.course.contract;

import com.hj.jinkao.course.bean.AddressBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

/**
 * Description: 添加地址
 */
public interface AddAdderssContract {
    /**
     * Callbacks for the add-address screen; getAddress receives the address the server returned
     * after a successful save.
     */
    interface View extends BaseView {
        void showMessage(String message);

        void getAddress(AddressBean addressBean);
    }

    /**
     * Only name, phone and address are checked before sending; province and city are passed on
     * unchecked.
     */
    interface Presenter extends BasePresenter {
        /**
         * 地址添加
         *
         * @param name
         * @param province
         * @param phone
         * @param city
         * @param address
         * @param id
         */
        void addAddress(String name, String province, String phone, String city, String address, String id);
    }
}
