package com.hj.jinkao.questions.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the exam course list: a big course header with its image, or one class.
 */
public class CourseClassSection extends SectionEntity<CourseClassResultBean.ClassChildrenBean> {
    private String imgUrl;

    public CourseClassSection(boolean isHeader, String header, String imgUrl) {
        super(isHeader, header);
        this.imgUrl = imgUrl;
    }

    public CourseClassSection(CourseClassResultBean.ClassChildrenBean classChildrenBean) {
        super(classChildrenBean);
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
