/*
 * Lets a catalog bean or a header title appear as a grouped-list section entry, with both
 * constructors delegating to SectionEntity.
 */
package com.hj.jinkao.course.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CourseSubjectCatalogSection extends SectionEntity<CourseSubjectCatalogBean> {

    public CourseSubjectCatalogSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseSubjectCatalogSection(CourseSubjectCatalogBean bean) {
        super(bean);
    }
}
