/*
 * Binds live replay rows, showing each room name and marking the selected row with a highlighted
 * background and text color, based on the item's isSelected flag.
 */
package com.hj.jinkao.my.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.my.bean.LiveReplaysBean;

import java.util.List;

/**
 * 直播回放
 */

public class LiveReplayAdapter extends BaseQuickAdapter<LiveReplaysBean, BaseViewHolder> {

    public LiveReplayAdapter(int layoutResId, List<LiveReplaysBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReplaysBean item) {
        if (item != null) {
            helper.setText(R.id.tv_live_relays_name, item.getRoomName());
            LinearLayout ll_live_replays_bg = helper.getView(R.id.ll_live_replays_bg);
            // Both branches set the background and the text color, so a recycled row never keeps
            // another row's highlight after the selection moves.
            if (item.isSelected()) {
                ll_live_replays_bg.setBackgroundResource(R.drawable.item_live_replay_selected_bg);
                helper.setTextColor(R.id.tv_live_relays_name, mContext.getResources().getColor(R.color.btn_normal));
            } else {
                ll_live_replays_bg.setBackgroundResource(R.drawable.item_live_replay_normal_bg);
                helper.setTextColor(R.id.tv_live_relays_name, mContext.getResources().getColor(R.color.font_normal));
            }
        }
    }
}
