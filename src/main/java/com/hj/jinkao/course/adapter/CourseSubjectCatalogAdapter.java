/*
 * Renders a course catalogue split into sections. Header rows get the section title, and chapter
 * rows get a shortened chapter name. A trial chapter also gets a grey background and a visible
 * trial label. Because the label, background and text are set in both branches, a recycled row
 * never keeps an earlier chapter's styling.
 */
package com.hj.jinkao.course.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.course.bean.CourseSubjectSection;

import java.util.List;

/**
 * 科目目录适配器
 */
public class CourseSubjectCatalogAdapter extends BaseSectionQuickAdapter<CourseSubjectSection, BaseViewHolder> {

    /**
     * Takes a raw List, so the element type is not checked at compile time; elements must be
     * CourseSubjectSection.
     */
    public CourseSubjectCatalogAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, CourseSubjectSection item) {
        if (item != null) {
            holder.setText(R.id.tv_setion, item.header);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseSubjectSection item) {
        // Rows with a null item or null chapter are left as bound before, so a recycled view would
        // show stale content.
        if (item != null && item.t != null) {
            String chapterName =item.t.getChapterName();
                // Trial rows allow 15 characters and others 18, leaving room for the label. For
                // example, a 20-character name becomes its first 15 plus "..." with the label, or
                // its first 18 plus "..." without; a name of exactly 15 shows whole. chapterName
                // must be non-null.
                if(item.t.isShowTry()){
                    holder.setText(R.id.tv_catalog_name,chapterName.length()>15?  chapterName.substring(0,15)+"...":chapterName);
                    holder.setBackgroundColor(R.id.rl_bg, mContext.getResources().getColor(R.color.bg_all));
                    holder.setVisible(R.id.tv_try, true);
                }else {
                    holder.setText(R.id.tv_catalog_name,chapterName.length()>18? chapterName.substring(0,18)+"...":chapterName);
                    holder.setBackgroundColor(R.id.rl_bg, Color.WHITE);
                    holder.setVisible(R.id.tv_try, false);
                }
        }
    }
}
