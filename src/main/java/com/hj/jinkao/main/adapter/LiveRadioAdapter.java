/*
 * Binds live-room entries to grid tiles. The image area is sized from the screen grid first; then
 * the room image, name, price label and start time are filled. Free money values show in green,
 * and paid ones are rounded to two decimals and shown in red.
 */
package com.hj.jinkao.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.main.bean.LiveRadioResultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.math.BigDecimal;
import java.util.List;

public class LiveRadioAdapter extends BaseQuickAdapter<LiveRadioResultBean.LiveRadioBean, BaseViewHolder> {

    public LiveRadioAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRadioResultBean.LiveRadioBean item) {

        // Sizing runs even for a null item. A width of 100 dp gives a height of 63 dp before both
        // are converted to pixels.
        int width = ScreenUtils.getGridImgWidht(mContext, 5, 45, 2);
        int height = (int) (width * 0.63);

        ImageView iv_live = helper.getView(R.id.iv_live);

        int img_width = DisplayUtil.dip2px(mContext, width);
        int img_height = DisplayUtil.dip2px(mContext, height);
        LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(img_width, img_height);
        iv_live.setLayoutParams(LP);


        if (item != null) {

            ImageLoader.loadRoundeCornersImgWithPlaceholderOrError(mContext, item.getRoomImgUrl(), R.mipmap.ic_live_bitmap , R.mipmap.ic_live_bitmap, iv_live, 15);

            helper.setText(R.id.tv_title_live,item.getRoomname());

            // Null, empty and any numeric zero such as "0" or "0.0" count as free.
            if( item.getMoney() == null || "".equals(item.getMoney()) || "0".equals(item.getMoney()) || new BigDecimal(item.getMoney()).signum() == 0){
                helper.setText(R.id.tv_type_live, "免费");
                helper.setTextColor(R.id.tv_type_live, mContext.getResources().getColor(R.color.tv_green));
            }else{
                // Reached only for a non-zero numeric string, because a non-numeric value would
                // already have thrown NumberFormatException in the free test above.
                String mMoney = item.getMoney();
                BigDecimal b = new BigDecimal(mMoney);
                // ROUND_HALF_UP to two places turns "12.345" into 12.35 and "8" into 8.00.
                BigDecimal f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP);
                helper.setText(R.id.tv_type_live, String.valueOf(f1));
                helper.setTextColor(R.id.tv_type_live, mContext.getResources().getColor(R.color.tv_red));
            }

            // Times longer than 16 characters are cut to their first 16, shorter or exactly
            // 16-character times pass through unchanged, and a null time throws.
            if(item.getLiveTime().length() > 16){
                helper.setText(R.id.tv_time_live,item.getLiveTime().substring(0, 16));
            }else{
                helper.setText(R.id.tv_time_live,item.getLiveTime());

            }


        }
    }
}
