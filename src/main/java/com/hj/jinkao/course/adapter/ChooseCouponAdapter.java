/*
 * Renders a sectioned coupon list. The base section adapter calls convertHead for header rows,
 * which show the section title, and convert for coupon rows. convert fills a row from the
 * section's CouponResultBean: name, cut amount, spend threshold, validity range and optional rule
 * text. It then colours the texts red when the coupon is usable and with the hint colour when it
 * is not. Every branch sets the same views, so a recycled row never keeps an earlier coupon's
 * look.
 */
package com.hj.jinkao.course.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.course.bean.ChooseCouponSection;
import com.hj.jinkao.my.bean.CouponResultBean;

import java.util.List;

/**
 * 选择优惠券适配器
 */
public class ChooseCouponAdapter extends BaseSectionQuickAdapter<ChooseCouponSection, BaseViewHolder> {
    /**
     * layoutResId inflates coupon rows and sectionHeadResId inflates header rows; data is the
     * mixed list of both kinds.
     */
    public ChooseCouponAdapter(int layoutResId, int sectionHeadResId, List<ChooseCouponSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, ChooseCouponSection item) {
        if (item!= null){
            holder.setText(R.id.tv_coupon_head, item.header);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseCouponSection item) {

        if (item != null) {
            CouponResultBean couponBean = item.t;
            // Only item is null-checked, so item.t must be non-null or these lines throw.
            holder.setText(R.id.tv_name_coupon, item.t.getName());
            holder.setText(R.id.tv_coupon_value, DecimalFormatUtils.DoubleFormat(couponBean.getCutmoney(), 0));
            holder.setText(R.id.tv_condition, "·满" + DecimalFormatUtils.DoubleFormat(couponBean.getTotalmoney(), 0) + "元使用");
            // Keeps the first ten characters of both time strings; each must be non-null and at
            // least ten characters long, or substring throws.
            holder.setText(R.id.tv_validity, "·有效期" + couponBean.getStarttime().substring(0, 10) + "至" + couponBean.getEndtime().substring(0, 10));

            // setVisible toggles between visible and invisible, so the check mark keeps its space
            // and rows stay aligned whether chosen or not.
            holder.setVisible(R.id.iv_choosed, couponBean.isChoose());

            // setGone's second argument is the visibility flag: false removes the rule line from
            // layout, true shows it with a leading "·".
            if (couponBean.getRuledesp() == null || "".equals(couponBean.getRuledesp())) {
                holder.setGone(R.id.tv_codition_1, false);
            } else {
                holder.setGone(R.id.tv_codition_1, true);
                holder.setText(R.id.tv_codition_1, "·" + couponBean.getRuledesp());
            }

            //过期 or 使用
            if (couponBean.isUsable()) {
                holder.setGone(R.id.ll_reason, false);

                holder.setTextColor(R.id.tv_name_coupon, mContext.getResources().getColor(R.color.tv_red));
                holder.setTextColor(R.id.tv_coupon_value, mContext.getResources().getColor(R.color.tv_red));
                holder.setTextColor(R.id.tv_dsp_coupon, mContext.getResources().getColor(R.color.font_normal));
                holder.setTextColor(R.id.tv_condition, mContext.getResources().getColor(R.color.tv_red));
                holder.setTextColor(R.id.tv_coupon_value_tip, mContext.getResources().getColor(R.color.tv_red));
            } else {
                holder.setGone(R.id.ll_reason, false);
                holder.setTextColor(R.id.tv_name_coupon, mContext.getResources().getColor(R.color.font_hint));
                holder.setTextColor(R.id.tv_coupon_value, mContext.getResources().getColor(R.color.font_hint));
                holder.setTextColor(R.id.tv_dsp_coupon, mContext.getResources().getColor(R.color.font_hint));
                holder.setTextColor(R.id.tv_condition, mContext.getResources().getColor(R.color.font_hint));
                holder.setTextColor(R.id.tv_coupon_value_tip, mContext.getResources().getColor(R.color.font_hint));
            }
        }
    }
}
