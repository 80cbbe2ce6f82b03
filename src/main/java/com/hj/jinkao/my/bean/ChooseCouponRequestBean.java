package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * Answer of chooseMyCoupon (1144): the coupons that do not and do fit an order.
 */
public class ChooseCouponRequestBean {
    private String stateCode;
    private String message;
    private List<CouponResultBean> nouse;
    private List<CouponResultBean> canuse;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CouponResultBean> getNouse() {
        return nouse;
    }

    public List<CouponResultBean> getCanuse() {
        return canuse;
    }
}
