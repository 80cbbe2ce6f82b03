package com.hj.jinkao.my.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.my.bean.LiveReplaysResultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * 直播回放列表
 */

public class LiveReplayListAdapter extends BaseQuickAdapter<LiveReplaysResultBean, BaseViewHolder> {
    public LiveReplayListAdapter(int layoutResId, List<LiveReplaysResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReplaysResultBean item) {
        if (item != null) {
            ImageView iv_live_replays = helper.getView(R.id.iv_live_replays);
            ImageLoader.loadNormalImg(mContext, item.getRoomImgUrl(), iv_live_replays);
            helper.setText(R.id.tv_title_live_replays, item.getRoomname());
            String liveTime = item.getLiveTime();
            // Times longer than 11 characters show only characters 5 through 15, or to their end.
            // A 19-character value drops its first 5 and last 3. Shorter times show whole.
            helper.setText(R.id.tv_time_live_replays, liveTime.length() > 11 ? liveTime.substring(5, Math.min(16, liveTime.length())) : liveTime);
        }
    }
}
