/*
 * Draws each tariff entry as a row with its name and an image that can be shown or collapsed. The
 * show flag is read from each item on every bind, so expanding a row means changing the item and
 * rebinding it. Taps on the rl_trariff_show area and on the image come back as child clicks.
 */
package com.hj.jinkao.questions.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.TrariffResultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class TrariffAdapter extends BaseQuickAdapter<TrariffResultBean, BaseViewHolder> {
    public TrariffAdapter(int layoutResId, List<TrariffResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrariffResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_trariff_name, item.getName());
            ImageView imageView = helper.getView(R.id.iv_trariff_img);
            ImageLoader.loadNormalImg(mContext, item.getUrl(), imageView);
            // In this library, setGone with true makes the view visible and false sets it to GONE,
            // so a hidden image takes no space.
            if (item.isShow()) {
                helper.setGone(R.id.iv_trariff_img, true);
            } else {
                helper.setGone(R.id.iv_trariff_img, false);
            }
            helper.addOnClickListener(R.id.rl_trariff_show);
            helper.addOnClickListener(R.id.iv_trariff_img);
        }
    }
}
