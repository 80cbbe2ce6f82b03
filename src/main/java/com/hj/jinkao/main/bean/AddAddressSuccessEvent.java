package com.hj.jinkao.main.bean;

import com.hj.jinkao.course.bean.AddressBean;

/**
 * Posted by the live room's address page once the address is saved; the order page shows it.
 */
public class AddAddressSuccessEvent {

    private AddressBean addressBean;

    public AddAddressSuccessEvent(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }
}
