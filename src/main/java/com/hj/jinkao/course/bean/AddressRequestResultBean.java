/*
 * Holds the parsed reply of the add-address request: state code, message and the single
 * AddressBean the server saved.
 */
package com.hj.jinkao.course.bean;

/**
 * Answer of addUserLocation: the saved address.
 */
public class AddressRequestResultBean {
    private String stateCode;
    private String message;
    private AddressBean result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public AddressBean getResult() {
        return result;
    }
}
