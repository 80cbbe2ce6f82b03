/*
 * Draws a sectioned course picker. Header rows show a class title and image, and item rows show a
 * course card with its name, a selected mark, a corner label and an optional card color. Header
 * and item rows use the two layouts given to the constructor, and the base section adapter sends
 * header rows to convertHead and item rows to convert.
 */
package com.hj.jinkao.questions.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.questions.bean.CourseClassSection;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.othershe.cornerlabelview.CornerLabelView;

import java.util.List;

public class NewSelectCourseClassAdapter extends BaseSectionQuickAdapter<CourseClassSection, BaseViewHolder> {
    public NewSelectCourseClassAdapter(int layoutResId, int sectionHeadResId, List<CourseClassSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassSection item) {
        if (item != null && item.t != null) {
            String courseName = item.t.getCourseName();
            // Names longer than 15 characters keep their first 15 and gain "...", so a
            // 20-character name becomes 18 characters before the dashes are added.
            if (courseName.length() > 15) {
                courseName = courseName.substring(0, 15) + "...";
            }
            helper.setText(R.id.tv_course_name, "-" + courseName + "-");
            if (item.t.isSelect()) {
                helper.setImageResource(R.id.iv_is_select, R.mipmap.ic_seleted);
            } else {
                helper.setImageResource(R.id.iv_is_select, R.mipmap.ic_no_selected);
            }
            CornerLabelView cornerLabelView=helper.getView(R.id.clv_tip);
            cornerLabelView.setText(item.t.getBigClass());
            CardView cardView = helper.getView(R.id.cv_bg);
            // Rows are recycled, so the card's layout background is saved in a tag the first time
            // this view is bound, before any course color changes it. Later binds reuse that saved
            // value.
            if (cardView.getTag(R.id.cv_bg) == null) {
                cardView.setTag(R.id.cv_bg, cardView.getCardBackgroundColor());
            }
            // Color.parseColor needs a form like "#RRGGBB" and throws IllegalArgumentException
            // otherwise; with no color the card gets its layout background back.
            if (item.t.getColor() != null) {
                cardView.setCardBackgroundColor(Color.parseColor(item.t.getColor()));
            } else {
                cardView.setCardBackgroundColor((ColorStateList) cardView.getTag(R.id.cv_bg));
            }
        }

    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseClassSection item) {
        if (item != null) {
            helper.setText(R.id.tv_question_exam_head, item.header);
            ImageView imageView = helper.getView(R.id.iv_class);
            ImageLoader.loadNormalImg(mContext, item.getImgUrl(), imageView);

        }

    }
}
