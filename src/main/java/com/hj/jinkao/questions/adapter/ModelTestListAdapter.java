/*
 * Fills each row of a mock test list with one result entry: its pm value, a round avatar, the
 * username and the rightpersent value shown as a percent. convert registers no child clicks.
 */
package com.hj.jinkao.questions.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.ModelTestListRequestBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class ModelTestListAdapter extends BaseQuickAdapter<ModelTestListRequestBean.ResultBean, BaseViewHolder> {
    public ModelTestListAdapter(int layoutResId, List<ModelTestListRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelTestListRequestBean.ResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_num, item.getPm());
            ImageView imageView = helper.getView(R.id.my_head);
            ImageLoader.loadCircleTransImg(mContext, item.getImage(), R.mipmap.ic_head_bitmap, R.mipmap.ic_head_bitmap, imageView);
            helper.setText(R.id.tv_name, item.getUsername());
            // The value is joined to a percent sign as text, so 85 shows as "85%". No rounding or
            // scaling is done here.
            helper.setText(R.id.tv_perc, item.getRightpersent()+"%");
        }
    }
}
