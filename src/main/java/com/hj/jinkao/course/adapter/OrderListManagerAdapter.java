/*
 * Renders orders flattened into three row kinds: a header with time, code, total and pay state;
 * one row per subject; and a footer with an action button. Each OrderListItem's item type selects
 * the layout registered in the constructor, and convert switches on the holder's view type to fill
 * it. An order state of 0 shows the unpaid look ("待支付", pay button), and any other value shows the
 * paid look. The footer caches the layout's original tip text so recycled rows can restore it
 * after an unpaid row cleared it.
 */
package com.hj.jinkao.course.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.course.bean.OrderListItem;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderListManagerAdapter extends BaseMultiItemQuickAdapter<OrderListItem, BaseViewHolder> {

    /**
     * The item types returned by OrderListItem must be 1, 2 or 3; each is mapped to its layout
     * here. convert's default branch binds nothing for any other value.
     */
    public OrderListManagerAdapter( List<OrderListItem> data) {
        super(data);
        // 1：订单头部，2：订单条目，3：订单底部
        addItemType(1, R.layout.item_order_list_head);
        addItemType(2, R.layout.item_order_list_item);
        addItemType(3, R.layout.item_order_list_bottom);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListItem item) {
        if (item != null) {
            switch (holder.getItemViewType()) {
                case 1:
                    holder.setText(R.id.tv_order_time,item.getOrderCreateTime());
                    holder.setText(R.id.tv_order_code,item.getOrderCode());
                    // Totals are shown as "￥" followed by the raw value, with no formatting.
                    holder.setText(R.id.tv_order_sum, "￥" + item.getOrderSum());

                    // Only 0 counts as unpaid; every other state, including unknown ones, shows
                    // "已支付" in the normal font colour.
                    if (item.getOrderState()==0){
                        holder.setText(R.id.tv_pay_state,"待支付");
                        holder.setTextColor(R.id.tv_pay_state,mContext.getResources().getColor(R.color.btn_normal));
                    }else {
                        holder.setText(R.id.tv_pay_state,"已支付");
                        holder.setTextColor(R.id.tv_pay_state,mContext.getResources().getColor(R.color.font_normal));
                    }

                    break;
                case 2:
                    holder.setText(R.id.order_itme_name,item.getSubjectName());

                    ImageView ivItem=(ImageView)holder.getView(R.id.order_itme_img);
                    ImageLoader.loadNormalImgWithPlaceholderOrError(mContext,item.getSubjectImg(), R.mipmap.ic_recommend_bitmap, R.mipmap.ic_recommend_bitmap,ivItem);


                    holder.setText(R.id.tv_order_itme_price, "￥" + item.getSubjectSum());
                    break;
                case 3:

                    TextView tvTip=(TextView)holder.getView(R.id.tv_tip);
                    // The first time a footer view binds, it stores the layout's own tip text in a
                    // tag, before any branch can clear it. An unpaid row then sets the tip to "",
                    // and when that view is recycled for a paid order, the text is read back from
                    // the tag. Without the tag, the original text would be lost after the first
                    // unpaid bind.
                    if (tvTip.getTag(R.id.tv_tip) == null) tvTip.setTag(R.id.tv_tip, tvTip.getText());
                    if (item.getOrderState()==0) {
                        holder.setText(R.id.tv_to_do, "立即支付");
                        holder.setTextColor(R.id.tv_to_do,mContext.getResources().getColor(R.color.btn_normal));
                        holder.setBackgroundRes(R.id.tv_to_do,R.drawable.textview_blue_no_radius_bg);
                        holder.setText(R.id.tv_tip,"");
                    }else {
                        holder.setText(R.id.tv_to_do,"去学习");
                        holder.setTextColor(R.id.tv_to_do,mContext.getResources().getColor(R.color.tv_green));
                        holder.setBackgroundRes(R.id.tv_to_do,R.drawable.textview_gree_no_radius_bg);
                        holder.setText(R.id.tv_tip,(CharSequence) tvTip.getTag(R.id.tv_tip));
                    }
                    // The action button is a child-click target in both states, so the listener
                    // must check the order state to choose between paying and studying.
                    holder.addOnClickListener(R.id.tv_to_do);
                    break;
                default:
                    break;
            }
        }

    }

}
