/*
 * Holds a status code, a message and a coupon list, all read-only. The entries are
 * CouponResultBean, the same type the chooser answer uses for both its lists.
 */
package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * Answer of getMyCoupon (1064): the user's coupons.
 */
public class CouponRequestResultBean {
    private String stateCode;
    private String message;
    private List<CouponResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CouponResultBean> getResult() {
        return result;
    }
}
