package com.hj.jinkao.course.bean;

/**
 * Only named as a list element type; no member of it is read.
 */
public class CourseSubjectCatalogBean {
}
