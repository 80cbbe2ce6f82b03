/*
 * Renders the category list on the left. The selected category gets a drawable background on its
 * name and a white row; the others get a transparent name background and the bg_all row colour.
 * Both branches set every property, so a recycled row carries no selection state over.
 */
package com.hj.jinkao.course.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.course.bean.CourseResultBean;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.List;

/**
 * 课程分类适配器
 */
public class CouserClassifyAdapter extends BaseQuickAdapter<CourseResultBean, BaseViewHolder> {

    public CouserClassifyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseResultBean item) {

        TextView tvclassify = ((TextView) holder.getView(R.id.tv_classify_name));
        LinearLayout llBg = (LinearLayout) holder.getView(R.id.ll_classify_bg);

        if (item!=null){
            holder.setText(R.id.tv_classify_name,item.getCourseName());

            // Padding is set after each background change because setting a background drawable
            // can replace the view's padding with the drawable's own. Reapplying it keeps the 20
            // dp left inset in both states.
            if(item.isSelected()){
                tvclassify.setBackgroundResource(R.drawable.ic_classify_selected);
                tvclassify.setPadding(DisplayUtil.dip2px(mContext,20.0F), 0, 0, 0);
                llBg.setBackgroundColor(Color.WHITE);
            }else {
                tvclassify.setBackgroundColor(Color.TRANSPARENT);
                tvclassify.setPadding(DisplayUtil.dip2px(mContext,20.0F), 0, 0, 0);
                llBg.setBackgroundColor(mContext.getResources().getColor(R.color.bg_all));
            }
        }
    }
}
