/*
 * Fills each row of a study-time list with one result entry: its pm value, a round avatar, the
 * username and the stime text, each shown as the entry gives it.
 */
package com.hj.jinkao.questions.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.LearingTimeListRequestBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class LearningTimeAdpter extends BaseQuickAdapter<LearingTimeListRequestBean.ResultBean, BaseViewHolder> {
    public LearningTimeAdpter(int layoutResId, List<LearingTimeListRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearingTimeListRequestBean.ResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_num, item.getPm());
            ImageView imageView = helper.getView(R.id.my_head_1);
            // The same default head image is passed for loading and for error, so a missing or
            // broken image URL still shows a head.
            ImageLoader.loadCircleTransImg(mContext, item.getImage(), R.mipmap.ic_head_bitmap, R.mipmap.ic_head_bitmap, imageView);
            helper.setText(R.id.tv_name, item.getUsername());
            helper.setText(R.id.tv_time, item.getStime());
        }
    }
}
