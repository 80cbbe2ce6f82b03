/*
 * Binds a sectioned list of live rooms. Header rows get a group title; item rows get a cover sized
 * from the screen width, the room name, a start time cut to 16 characters, and a status badge. The
 * base section adapter calls convertHead for header entries and convert for the rest, passing each
 * the LiveRadioHallSection that wraps either a header string or a room object in its t field.
 */
package com.hj.jinkao.main.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.main.bean.LiveRadioHallSection;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

public class NewLiveRadioHallAdapter extends BaseSectionQuickAdapter<LiveRadioHallSection,BaseViewHolder>{


    public NewLiveRadioHallAdapter(int layoutResId, int sectionHeadResId, List<LiveRadioHallSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }
    /**
     * Header rows only set tv_class_name from item.header; a null entry leaves the recycled view's
     * previous title in place.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, LiveRadioHallSection item) {
        if(item != null){
            helper.setText(R.id.tv_class_name,item.header);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRadioHallSection item) {
        if(item != null) {

            // The value from ScreenUtils is truncated to int, and the height keeps a 0.63 ratio: a
            // width of 100 gives 63.0, cast to 63. Both are then run through dip2px, so they are
            // handled as dp values.
            int imgWidth = (int) ScreenUtils.getGridImgWidht(mContext,5,40, 2);
            double height = imgWidth * 0.63;
            ImageView imageView = helper.getView(R.id.iv_live);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    DisplayUtil.dip2px(mContext, imgWidth),
                    DisplayUtil.dip2px(mContext, (int)height));
            imageView.setLayoutParams(layoutParams);
            // The same mipmap serves as both the placeholder and the error image, with a corner
            // value of 15.
            ImageLoader.loadRoundeCornersImgWithPlaceholderOrError(mContext,
                    item.t.getRoomImgUrl(),
                    R.mipmap.ic_live_bitmap,
                    R.mipmap.ic_live_bitmap,
                    imageView,
                    15);
            helper.setText(R.id.tv_title_live, item.t.getRoomname());
            // A 19-character time keeps only its first 16 characters; a time of 16 characters or
            // fewer passes through unchanged.
            helper.setText(R.id.tv_time_live, item.t.getLiveTime().length() > 16 ? item.t.getLiveTime().substring(0, 16) : item.t.getLiveTime());
            ImageView ivStatus = helper.getView(R.id.iv_status);
            // Status values other than "1" and "0" set no badge, so the view is cleared first
            // to drop the image a recycled row last showed.
            ivStatus.setImageDrawable(null);
            if ("1".equals(item.t.getLiveStatus())) {//直播中
                ivStatus.setImageResource(R.mipmap.ic_live_living);
            } else if ("0".equals(item.t.getLiveStatus())) {//直播结束
                // Paid rooms show the no-order badge only when buyStatus is "0"; any other value,
                // null included, shows the buy badge.
                if(item.t.getMoney() != 0d && !"".equals(item.t.getMoney()) && !"0".equals(item.t.getMoney())){//付费
                    if("0".equals(item.t.getBuyStatus())){
                        ivStatus.setImageResource(R.mipmap.ic_live_no_order);
                    }else{
                        ivStatus.setImageResource(R.mipmap.ic_live_buy);
                    }
                }else{//免费
                    // On free rooms only orderStatus "1" or "0" sets a badge.
                    if("1".equals(item.t.getOrderStatus())){
                        ivStatus.setImageResource(R.mipmap.ic_live_order);
                    }else if("0".equals(item.t.getOrderStatus())){
                        ivStatus.setImageResource(R.mipmap.ic_live_no_order);
                    }
                }

            }


        }
    }
}
