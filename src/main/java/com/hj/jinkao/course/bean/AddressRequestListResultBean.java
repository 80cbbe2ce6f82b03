/*
 * Holds the parsed reply of the address list request: a state code and a message beside the list
 * of AddressBean entries, read through getters only.
 */
package com.hj.jinkao.course.bean;

import java.util.List;

/**
 * Answer of getUserLocation: the user's addresses.
 */
public class AddressRequestListResultBean {
    private String stateCode;
    private String message;
    private List<AddressBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<AddressBean> getResult() {
        return result;
    }
}
