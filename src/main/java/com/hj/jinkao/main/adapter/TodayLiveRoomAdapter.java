/*
 * Binds today's live-room rows. Name, time and cover image are set directly, and the live status
 * chooses which of two groups of views is visible.
 */
package com.hj.jinkao.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.main.bean.TodayLiveRoomRequestBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class TodayLiveRoomAdapter extends BaseQuickAdapter<TodayLiveRoomRequestBean.ListBean, BaseViewHolder> {


    public TodayLiveRoomAdapter(int layoutResId, List<TodayLiveRoomRequestBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TodayLiveRoomRequestBean.ListBean item) {
        if(item != null){
            holder.setText(R.id.tv_room_name,item.getRoomname());
            holder.setText(R.id.tv_room_time,item.getLiveTime());
            // Status "0" shows iv_into and tv_see_detail and hides tv_living and idt; any other
            // value, null included, flips all four. Each view's visibility is set on both
            // branches, so a recycled row never keeps the previous row's state.
            if("0".equals(item.getLiveStatus())){
                holder.setVisible(R.id.iv_into,true);
                holder.setVisible(R.id.tv_see_detail,true);
                holder.setVisible(R.id.tv_living,false);
                holder.setVisible(R.id.idt,false);
            }else{
                holder.setVisible(R.id.iv_into,false);
                holder.setVisible(R.id.tv_see_detail,false);
                holder.setVisible(R.id.tv_living,true);
                holder.setVisible(R.id.idt,true);
            }

            ImageView ivImg = holder.getView(R.id.iv_img);
            ImageLoader.loadNormalImg(mContext,item.getCoverImgUrl(),ivImg);
        }
    }

}
