/*
 * Fills each category row with the item's course image and course name; the image is loaded
 * through ImageLoader.loadNormalImg into iv_classify.
 */
package com.hj.jinkao.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.main.bean.ClassifyResultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<ClassifyResultBean.ClassifyBean,BaseViewHolder>{

    public ClassAdapter(int layoutResId, List<ClassifyResultBean.ClassifyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifyResultBean.ClassifyBean item) {

        // Null items are skipped, so a reused holder keeps whatever the previous item showed.
        if (item != null) {

            ImageView iv_classify = holder.getView(R.id.iv_classify);

            ImageLoader.loadNormalImg(mContext, item.getCourseImg(), iv_classify);

            holder.setText(R.id.tv_classify, item.getCourseName());
        }
    }
}
