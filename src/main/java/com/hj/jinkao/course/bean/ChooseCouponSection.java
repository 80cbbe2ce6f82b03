/*
 * Wraps either a coupon result or a header title as a grouped-list section entry, passing both
 * constructors straight to SectionEntity.
 */
package com.hj.jinkao.course.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.hj.jinkao.my.bean.CouponResultBean;

public class ChooseCouponSection extends SectionEntity<CouponResultBean> {

    public ChooseCouponSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ChooseCouponSection(CouponResultBean couponResultBean) {
        super(couponResultBean);
    }
}
