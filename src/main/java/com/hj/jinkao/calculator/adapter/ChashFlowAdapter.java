/*
 * Binds each CashFlowParmasBean to one row and rebuilds its texts, highlights and click targets on
 * every rebind. The shared scale field sets how many decimals both the amount and the count show.
 */
package com.hj.jinkao.calculator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.bean.CashFlowParmasBean;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;

import java.util.List;

/**
 * Rows of the cash-flow calculator: the flow CFj and its count Nj at the current scale, the field
 * being edited highlighted (bgSelect "1" the flow, "2" the count), and a delete button.
 */
public class ChashFlowAdapter extends BaseQuickAdapter<CashFlowParmasBean, BaseViewHolder> {

    /**
     * Decimal places for both values, passed to DecimalFormatUtils.DoubleFormat.
     */
    private int scale;

    public ChashFlowAdapter(int layoutResId, List<CashFlowParmasBean> data, int scale) {
        super(layoutResId, data);
        this.scale = scale;
    }

    /**
     * Only stores the new scale. Rows already on screen keep the old format until the adapter is
     * notified and rebinds them.
     */
    public void setScale(int scale) {
        this.scale = scale;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashFlowParmasBean item) {
        // Labels come from getNum, so num 0 shows "CF0". A bgSelect of "0", or any value other
        // than "1" or "2", leaves both fields unhighlighted.
        helper.setText(R.id.tv_num, "CF" + item.getNum())
                .setText(R.id.tv_cfj_value, DecimalFormatUtils.DoubleFormat(item.getCfjValue(), scale))
                .setText(R.id.tv_nj_value, DecimalFormatUtils.DoubleFormat(item.getNjValue(), scale))
                .setBackgroundRes(R.id.tv_cfj_value, "1".equals(item.getBgSelect()) ? R.drawable.textview_press : R.drawable.textview_normal_cal)
                .setBackgroundRes(R.id.tv_nj_value, "2".equals(item.getBgSelect()) ? R.drawable.textview_press : R.drawable.textview_normal_cal)
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.tv_cfj_value)
                .addOnClickListener(R.id.tv_nj_value)
                .addOnClickListener(R.id.ll_item);
    }
}
