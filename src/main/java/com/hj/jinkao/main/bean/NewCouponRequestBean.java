package com.hj.jinkao.main.bean;

import com.hj.jinkao.my.bean.CouponResultBean;
import java.io.Serializable;
import java.util.List;

/**
 * Coupons handed to a new user (getMyNewCoupon.htm); total above zero shows the coupon dialog.
 */
public class NewCouponRequestBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;
    private String stateCode;
    private String message;
    private int total;
    private List<CouponResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<CouponResultBean> getResult() {
        return result;
    }
}
