/*
 * Renders selectable subject cards. Each card shows the name and numeric price, and isSelected
 * picks between two looks: a selected icon with a highlighted background and white and
 * light-yellow texts, or an unselected icon with a normal background and regular colours. Both
 * branches set the icon, background and both text colours, so recycled cards never keep another
 * subject's state.
 */
package com.hj.jinkao.course.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;

import java.util.List;

/**
 * 科目列表适配器
 */
public class SubjectAdapter extends BaseQuickAdapter<CourseDetailChapterRusultBean,BaseViewHolder> {


    public SubjectAdapter(int layoutResId, List<CourseDetailChapterRusultBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, CourseDetailChapterRusultBean item) {

        // The views are fetched before the null check; a null item leaves the card as last bound.
        ImageView ivSelect=(ImageView)holder.getView(R.id.iv_is_select_subject);
        RelativeLayout llBg=(RelativeLayout)holder.getView(R.id.ll_subject_bg);


        TextView tvSubjectName=((TextView) holder.getView(R.id.tv_subject_name));
        if (item!=null){
            holder.setText(R.id.tv_subject_name,item.getSubjectName());
            // The price is always shown as a number, with no "免费" case for 0, unlike the order and
            // cart rows.
            holder.setText(R.id.tv_subject_price,item.getSubjectPrice()+"");

            // Marks the name view as selected on every card, whatever item.isSelected() says; the
            // card's chosen look comes only from the branch below.
            tvSubjectName.setSelected(true);

            if(item.isSelected()){
                ivSelect.setImageResource(R.mipmap.ic_seleted);
                llBg.setBackgroundResource(R.drawable.item_subejct_selected_bg);
                holder.setTextColor(R.id.tv_subject_name,Color.WHITE);
                holder.setTextColor(R.id.tv_subject_price,mContext.getResources().getColor(R.color.light_yellow));
            }else {
                ivSelect.setImageResource(R.mipmap.ic_no_selecte);
                llBg.setBackgroundResource(R.drawable.item_subejct_normal_bg);
                holder.setTextColor(R.id.tv_subject_name,mContext.getResources().getColor(R.color.font_normal));
                holder.setTextColor(R.id.tv_subject_price,mContext.getResources().getColor(R.color.tv_yellow));
            }
        }
    }
}
