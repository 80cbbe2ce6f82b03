/*
 * Fills one coupon row. It shows the coupon name and the discount and minimum-spend amounts
 * formatted with zero decimals. It adds a validity range from the first ten characters of the
 * start and end times, and an optional rule line. Two buttons are registered as child-click
 * targets.
 */
package com.hj.jinkao.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.my.bean.CouponResultBean;

import java.util.List;

/**
 * 优惠券
 */

public class CouponAdapter extends BaseQuickAdapter<CouponResultBean, BaseViewHolder> {


    public CouponAdapter(int layoutResId, List<CouponResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CouponResultBean item) {

        if (item != null) {
            helper.setText(R.id.tv_name_coupon, item.getName());
            helper.setText(R.id.tv_coupon_value, DecimalFormatUtils.DoubleFormat(item.getCutmoney(),0));
            helper.setText(R.id.tv_condition, "·满" + DecimalFormatUtils.DoubleFormat(item.getTotalmoney(), 0) + "元使用");

            // substring(0, 10) keeps only the first ten characters. Each time string must be
            // non-null and at least ten characters long, or the call throws.
            helper.setText(R.id.tv_validity, "·有效期" + item.getStarttime().substring(0, 10) + "至" + item.getEndtime().substring(0, 10));

            // An empty or null rule description collapses the line with setGone, so it leaves no
            // blank space in the card.
            if(item.getRuledesp()!=null&&!"".equals(item.getRuledesp())){
                helper.setGone(R.id.tv_codition_1,true);
                helper.setText(R.id.tv_codition_1, "·" + item.getRuledesp());
            }else{
                helper.setGone(R.id.tv_codition_1,false);
            }

            // Both buttons report to the adapter's item-child click listener, which tells them
            // apart by view id.
            helper.addOnClickListener(R.id.btn_goto);

            helper.addOnClickListener(R.id.btn_send);

        }
    }
}
