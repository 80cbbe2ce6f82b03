/*
 * Carries one chosen coupon result as a mutable holder: the constructor stores it, and the getter
 * and setter read or replace that same reference.
 */
package com.hj.jinkao.course.bean;

import com.hj.jinkao.my.bean.CouponResultBean;

public class ChooseCouponEvent {
    private CouponResultBean couponResultBean;

    public ChooseCouponEvent(CouponResultBean couponResultBean) {
        this.couponResultBean = couponResultBean;
    }

    public CouponResultBean getCouponResultBean() {
        return couponResultBean;
    }

    public void setCouponResultBean(CouponResultBean couponResultBean) {
        this.couponResultBean = couponResultBean;
    }
}
