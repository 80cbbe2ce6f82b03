/*
 * Section entry for a grouped list: the first constructor makes a header row from a title, and the
 * second makes a content row holding one BanjisBean.
 */
package com.hj.jinkao.cfa.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ChangeCourseSection extends SectionEntity<ChangeCourseBean.BanjisBean> {

    public ChangeCourseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ChangeCourseSection(ChangeCourseBean.BanjisBean bean) {
        super(bean);
    }
}
