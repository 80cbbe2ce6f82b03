/*
 * Shows courses as a sectioned picker. Header rows show the course group name, and entry rows show
 * one course class each. A selected entry (hasselect "1") is drawn white on blue, and other
 * entries use the outline style. A divider view is shown only on entries flagged as the end of
 * their group.
 */
package com.hj.jinkao.cfa.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.bean.ChangeCourseSection;

import java.util.List;

public class ChangeCourseClassAdapter extends BaseSectionQuickAdapter<ChangeCourseSection, BaseViewHolder> {

    public ChangeCourseClassAdapter(int layoutResId, int sectionHeadResId, List<ChangeCourseSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ChangeCourseSection item) {
        if(item != null){
            helper.setText(R.id.tv_course_name, item.header);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeCourseSection item) {
        if (item != null) {
            helper.setText(R.id.tv_course_class, item.t.getCourseName());
            // Only the string "1" marks the selected class, so null or any other value is drawn as
            // unselected.
            if("1".equals(item.t.getHasselect())){
                helper.setTextColor(R.id.tv_course_class, Color.WHITE);
                helper.setBackgroundRes(R.id.tv_course_class, R.drawable.shape_blue_blue_no_corner);
            }else{
                helper.setTextColor(R.id.tv_course_class, mContext.getResources().getColor(R.color.btn_normal));
                helper.setBackgroundRes(R.id.tv_course_class, R.drawable.shape_blue_no_radius_bg);
            }
            // setGone's flag means visible: the divider shows on the end entry and is removed from
            // the layout on all others.
            if(item.t.isEnd()){
                helper.setGone(R.id.v_line, true);
            }else{
                helper.setGone(R.id.v_line, false);
            }
        }
    }
}
