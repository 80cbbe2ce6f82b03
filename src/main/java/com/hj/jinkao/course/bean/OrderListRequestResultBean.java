package com.hj.jinkao.course.bean;

import java.util.List;

/**
 * Answer of myOrder: one page of orders and the total count.
 */
public class OrderListRequestResultBean {
    private String stateCode;
    private String message;
    private int total;
    private List<OrderListResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<OrderListResultBean> getResult() {
        return result;
    }
}
