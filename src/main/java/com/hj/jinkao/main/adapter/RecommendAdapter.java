/*
 * Binds recommendation cards: loads the item's image with one shared placeholder/error bitmap,
 * then sets the title and the channel name.
 */
package com.hj.jinkao.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.main.bean.RecommendResultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendResultBean.RecommendBean, BaseViewHolder> {

    /**
     * Takes a raw List, so element types are not checked at compile time; each entry is cast to
     * RecommendBean when it is bound.
     */
    public RecommendAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendResultBean.RecommendBean item) {
        ImageView imgView = helper.getView(R.id.iv_recommend);
        if(item != null){
            ImageLoader.loadNormalImgWithPlaceholderOrError(mContext,item.getImgurl(),R.mipmap.ic_recommend_bitmap,R.mipmap.ic_recommend_bitmap,imgView);
            helper.setText(R.id.tv_title_recommend,item.getTitle());
            helper.setText(R.id.tv_class_recommend,item.getChannelName());
        }
    }
}
