/*
 * Holds the parsed reply of the create-order request, where result is a plain string with the new
 * order's id beside the state code and message.
 */
package com.hj.jinkao.course.bean;

/**
 * Answer of createOrder: the new order's id.
 */
public class SubmitOrderRequestResultBean {
    private String stateCode;
    private String message;
    private String result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
