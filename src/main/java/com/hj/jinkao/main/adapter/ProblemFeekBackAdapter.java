/*
 * Binds feedback image tiles as fixed-size squares. The end entry shows an add-image icon and
 * every other entry loads its picture. A delete icon is shown only when the item asks for it, and
 * its clicks go to the base adapter's child-click listener.
 */
package com.hj.jinkao.main.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.my.bean.FeedBackImgBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.List;

public class ProblemFeekBackAdapter extends BaseQuickAdapter<FeedBackImgBean, BaseViewHolder> {

    public ProblemFeekBackAdapter(int layoutResId, List<FeedBackImgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackImgBean item) {
        if(item != null){
            // Side length in pixels is a third of 300dp minus 25dp, using integer division: if
            // dip2px returns 600 and 50, the side is 600/3 - 50 = 150.
            int w = (DisplayUtil.dip2px(mContext, 300)/3 - DisplayUtil.dip2px(mContext, 25));
            ImageView ivFeedImg = helper.getView(R.id.iv_feed_img);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w,  w);
            layoutParams.rightMargin = DisplayUtil.dip2px(mContext,10);
            ivFeedImg.setLayoutParams(layoutParams);
            if(item.isEnd()){
                helper.setImageResource(R.id.iv_feed_img,R.mipmap.ic_add_img);
            }else{
                ImageLoader.loadNormalImg(mContext,item.getImgUrl(),ivFeedImg);
            }
            if(item.isShowClose()){
                helper.setVisible(R.id.iv_delete,true);
            }else{
                helper.setVisible(R.id.iv_delete,false);
            }
            // The listener is registered on every bind, whether or not the icon is visible.
            helper.addOnClickListener(R.id.iv_delete);
        }
    }
}
