/*
 * Backs a sectioned course list: header rows show a section title, and item rows show a subject's
 * image, name and study progress. Each section object carries either the header text or a wrapped
 * subject bean. The base adapter calls convertHead for header rows and convert for the rest.
 */
package com.hj.jinkao.my.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.my.bean.MyCourseSection;
import com.hj.jinkao.my.bean.MyCourseSubjectBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class MyCourseListAdapter extends BaseSectionQuickAdapter<MyCourseSection, BaseViewHolder> {

    public MyCourseListAdapter(int sectionHeadResId, int layoutResId, List<MyCourseSection> data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyCourseSection item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_course_class, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseSection item) {
        if(item == null){
            return;
        }
        // t holds the subject bean for a non-header row; a row without one is skipped.
        MyCourseSubjectBean myCourseSubjectBean = item.t;
        if(myCourseSubjectBean == null){
            return;
        }

        // The image is loaded only when the subject has a non-null image URL.
        if(myCourseSubjectBean.getSubjectImg()!=null){
            ImageView v = helper.getView(R.id.iv_course_img);
            ImageLoader.loadNormalImg(mContext, myCourseSubjectBean.getSubjectImg(), v);
        }
        helper.setText(R.id.tv_title_course, myCourseSubjectBean.getSubjectName());
        if(myCourseSubjectBean.getHasStudyExamPointCount() == 0){
            helper.setText(R.id.tv_tip_course,"未开始学习");
        }else{
            // With 3 of 20 exam points studied, the text reads 已学习3/20考点.
            String desc = "已学习";
            desc += myCourseSubjectBean.getHasStudyExamPointCount();
            desc += "/";
            desc += myCourseSubjectBean.getTotalExamPointCount();
            desc += "考点";
            SpannableStringBuilder builder = new SpannableStringBuilder(desc);
            helper.setText(R.id.tv_tip_course,desc);
        }
    }
}
