/*
 * Draws a sectioned list of question banks. Each header shows a class title and image. Each item
 * shows a course name that turns white on blue when selected, and a tip label that appears only
 * for bought courses. The base section adapter sends header rows to convertHead and item rows to
 * convert.
 */
package com.hj.jinkao.questions.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.CourseClassSection;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class QuestionExamAdapter extends BaseSectionQuickAdapter<CourseClassSection, BaseViewHolder> {
    public QuestionExamAdapter(int layoutResId, int sectionHeadResId, List<CourseClassSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseClassSection item) {
        if (item != null) {
            helper.setText(R.id.tv_question_exam_head, item.header);
            ImageView imageView = helper.getView(R.id.iv_class);
            ImageLoader.loadNormalImg(mContext, item.getImgUrl(), imageView);

        }

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassSection item) {
        if (item != null && item.t != null) {
            String courseName = item.t.getCourseName();
            // Names over 15 characters are cut to the first 15 plus "...", so a 16-character name
            // shows as 15 characters and the dots.
            if (courseName.length() > 15) {
                courseName = courseName.substring(0, 15) + "...";
            }
            helper.setText(R.id.tv_question_exam_item, courseName);
            // Both branches set the background and both text colors, so a recycled row never keeps
            // the look of its last course.
            if (item.t.isSelect()) {
                helper.setBackgroundRes(R.id.ll_item_bg, R.drawable.shape_blue_blue_no_corner);
                helper.setTextColor(R.id.tv_question_exam_item, Color.WHITE);
                helper.setTextColor(R.id.tv_tip, Color.WHITE);
            } else {
                helper.setBackgroundRes(R.id.ll_item_bg, R.drawable.shape_gray_gray_no_corner1);
                helper.setTextColor(R.id.tv_question_exam_item, mContext.getResources().getColor(R.color.font_normal));
                helper.setTextColor(R.id.tv_tip, mContext.getResources().getColor(R.color.btn_normal));

            }

            // Only the string "1" shows the tip. Any other value, null included, hides it.
            if ("1".equals(item.t.getHasBuy())) {
                helper.setVisible(R.id.tv_tip, true);
            } else {
                helper.setVisible(R.id.tv_tip, false);
            }
        }
    }
}
