/*
 * Binds VideoBean.VideoVOBean items into rows of adapter_live_video, showing each resource name
 * and marking the selected item. Selection comes only from item.isSelect(), so the caller changes
 * that flag and refreshes the adapter to move the highlight.
 */
package com.hj.jinkao.aliyunplayer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.bean.VideoBean;

public class LiveVideoAdapter extends BaseQuickAdapter<VideoBean.VideoVOBean, BaseViewHolder> {

    public LiveVideoAdapter() {
        super(R.layout.adapter_live_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.VideoVOBean item) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        ImageView ivVideoPlay = (ImageView) helper.getView(R.id.iv_video_play);
        tvTitle.setText(item.getResourceName());
        // Both branches set the color and the icon visibility because a recycled row keeps the
        // previous item's state.
        if (item.isSelect()) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
            ivVideoPlay.setVisibility(View.VISIBLE);
        } else {
            ivVideoPlay.setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
