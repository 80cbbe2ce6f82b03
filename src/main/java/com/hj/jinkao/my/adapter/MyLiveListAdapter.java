/*
 * Binds the user's live rooms to list rows: cover image, name, price or free label, start time and
 * a state area. The state area depends first on whether the room is live, then on whether it is
 * paid, and finally on purchase or reservation status. These checks switch ll_liveing, ll_order
 * and tv_state on or off. Taps on the state text, the state icon and the reserve button are passed
 * to the adapter's child-click listener rather than handled here.
 */
package com.hj.jinkao.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.main.bean.LiveRadioResultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

public class MyLiveListAdapter extends BaseQuickAdapter<LiveRadioResultBean.LiveRadioBean, BaseViewHolder> {

    /**
     * type is passed to the base class as the row layout resource id; data is untyped but must
     * hold LiveRadioBean entries.
     */
    public MyLiveListAdapter(int type,List data) {
        super(type,data);

    }

    @Override
    protected void convert(BaseViewHolder holder, LiveRadioResultBean.LiveRadioBean item) {
        ImageView iv = holder.getView(R.id.iv_recommend);
        ImageView iv_status = holder.getView(R.id.iv_status_my_live);
        TextView tv_state = holder.getView(R.id.tv_state_my_live);
        LinearLayout ll_liveing = holder.getView(R.id.ll_liveing);
        LinearLayout ll_order = holder.getView(R.id.ll_order);
        // All binding is skipped for a null item, though the views are looked up first.
        if (item != null) {

            ImageLoader.loadNormalImg(mContext,item.getRoomImgUrl(), iv);
            holder.setText(R.id.tv_title_my_live, item.getRoomname());
            // A room counts as paid when money is non-null, non-empty and not the string "0". The
            // value must parse as a decimal and is rounded half-up to two places, so "12.345"
            // shows 12.35 and "5" shows 5.00.
            if(item.getMoney()!=null&&!"".equals(item.getMoney())&& !"0".equals(item.getMoney())){
                BigDecimal money = new BigDecimal(item.getMoney());
                holder.setText(R.id.tv_class_my_live, String.valueOf(money.setScale(2, BigDecimal.ROUND_HALF_UP)));
                holder.setTextColor(R.id.tv_class_my_live,mContext.getResources().getColor(R.color.tv_red));
            }else{
                holder.setText(R.id.tv_class_my_live, "免费");
                holder.setTextColor(R.id.tv_class_my_live,mContext.getResources().getColor(R.color.tv_green));
            }

            // liveTime must be non-null. Longer than 11 characters, it is cut to characters 5–15,
            // or to its end, so "yyyy-MM-dd HH:mm:ss" shows as "MM-dd HH:mm"; shorter values are
            // shown whole.
            holder.setText(R.id.tv_time_my_live, item.getLiveTime().length() > 11 ? item.getLiveTime().substring(5, Math.min(16, item.getLiveTime().length())) : item.getLiveTime());

            /**
             * 判断直播间状态
             * liveStatus    直播间状态  1,直播中，0 未开播
             * orderStatus   是否预约  1，已预约 0，未预约
             * buyStatus     是否购买  1，已购买 0，未购买
             *
             * liveStatus = 1时
             * 直播中,忽略orderStatus和buyStatus
             */
            if("1".equals(item.getLiveStatus())){
                //直播中
                tv_state.setText("直播中");
                // A live room shows the ll_liveing indicator and hides the reserve button,
                // whatever its reservation or purchase state.
                iv_status.setImageResource(R.mipmap.ic_living);
                tv_state.setTextColor(mContext.getResources().getColor(R.color.btn_normal));
                ll_liveing.setVisibility(View.VISIBLE);
                ll_order.setVisibility(View.GONE);
                tv_state.setVisibility(View.VISIBLE);
            }else if("0".equals(item.getLiveStatus())){
                //未开始
                ll_liveing.setVisibility(View.INVISIBLE);
                // Uses the same paid test as the price. Paid rooms never offer reservation; they
                // show an empty state when not bought and 已购买 once bought.
                if(item.getMoney()!=null&&!"".equals(item.getMoney())&& !"0".equals(item.getMoney())){
                    ll_order.setVisibility(View.GONE);
                    tv_state.setVisibility(View.VISIBLE);
                    if("0".equals(item.getBuyStatus())){
                        iv_status.setImageDrawable(null);
                        tv_state.setText("");
                    }else{
                        iv_status.setImageDrawable(null);
                        tv_state.setText("已购买");
                        tv_state.setTextColor(mContext.getResources().getColor(R.color.tv_yellow));
                    }
                }else{
                    // Free rooms depend on orderStatus: a reserved room shows the reserved label
                    // and icon, and an unreserved room hides tv_state and shows the ll_order
                    // reserve button instead.
                    if("1".equals(item.getOrderStatus())){
                        //已预约
                        tv_state.setText("已预约");
                        tv_state.setTextColor(mContext.getResources().getColor(R.color.tv_green));
                        iv_status.setImageResource(R.mipmap.ic_order_live);
                        ll_order.setVisibility(View.GONE);
                        tv_state.setVisibility(View.VISIBLE);
                    }else if("0".equals(item.getOrderStatus())){
                        //未预约
                        tv_state.setText("未预约");
                        iv_status.setImageResource(R.mipmap.ic_no_order_live);
                        tv_state.setTextColor(mContext.getResources().getColor(R.color.tv_yellow));
                        ll_order.setVisibility(View.VISIBLE);
                        tv_state.setVisibility(View.GONE);
                    }
                }
            }
            // These register the views for the adapter's item-child click callback, so the hosting
            // screen decides what a tap does.
            holder.addOnClickListener(R.id.tv_state_my_live);
            holder.addOnClickListener(R.id.iv_status_my_live);
            holder.addOnClickListener(R.id.ll_order);
        }
    }
}
