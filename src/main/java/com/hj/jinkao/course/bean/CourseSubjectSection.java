/*
 * Turns a course detail chapter or a header title into a section list entry; both constructors
 * only call SectionEntity.
 */
package com.hj.jinkao.course.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CourseSubjectSection extends SectionEntity<CourseDetailChapterRusultBean.ChaptersBean> {

    public CourseSubjectSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseSubjectSection(CourseDetailChapterRusultBean.ChaptersBean bean) {
        super(bean);
    }
}
