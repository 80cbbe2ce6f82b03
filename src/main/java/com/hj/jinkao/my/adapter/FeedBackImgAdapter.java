/*
 * Shows feedback images in a grid of square cells, each a third of the screen width less 25dp. The
 * end item shows an add-image placeholder instead of a loaded picture.
 */
package com.hj.jinkao.my.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.my.bean.FeedBackImgBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * 反馈意见的图片显示
 */

public class FeedBackImgAdapter extends BaseQuickAdapter<FeedBackImgBean, BaseViewHolder> {

    public FeedBackImgAdapter(int layoutResId, List<FeedBackImgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackImgBean item) {
        if (item != null) {
            // Example: a 1080-pixel screen at density 3 gives 360 minus 75, so each cell is a
            // 285-pixel square.
            int screenWidth = ScreenUtils.getScreenWidth(mContext) / 3;
            int dip = DisplayUtil.dip2px(mContext, 25.0F);

            int ivWidth = screenWidth - dip;

            ImageView imageView = helper.getView(R.id.iv_feed_img);
            RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(ivWidth, ivWidth);
            imageView.setLayoutParams(Params);
            if (item.isEnd()) {
                helper.setImageResource(R.id.iv_feed_img, R.mipmap.ic_add_img);
            } else {
                ImageLoader.loadNormalImg(mContext, item.getImgUrl(), imageView);
            }

            // Visibility is set on both branches because recycled cells keep the previous item's
            // state. Taps on the delete icon go to the adapter's child click listener.
            if (item.isShowClose()) {
                helper.setVisible(R.id.iv_delete, true);
            }else {
                helper.setVisible(R.id.iv_delete, false);
            }

            helper.addOnClickListener(R.id.iv_delete);
        }
    }
}
