/*
 * Section-list entry built either as a header with a title string or as a content row wrapping one
 * MyCourseSubjectBean.
 */
package com.hj.jinkao.my.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 我的课程列表的分组数据
 * 头部为标题，内容为课程科目
 */
public class MyCourseSection extends SectionEntity<MyCourseSubjectBean> {
    public MyCourseSection( boolean isHeader, String header) {
        super( isHeader, header);
    }
    public MyCourseSection(MyCourseSubjectBean myCourseSubjectBean) {
        super(myCourseSubjectBean);
    }
}
