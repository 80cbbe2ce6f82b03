package com.hj.jinkao.course.bean;

import java.io.Serializable;

/**
 * One subject under a course (nested in the course list and the course detail).
 */
public class CourseSubjectChildren implements Serializable {
    private static final long serialVersionUID = 1L;
    private String subjectCode;
    private double subjectPrice;

    public String getSubjectCode() {
        return subjectCode;
    }

    public double getSubjectPrice() {
        return subjectPrice;
    }
}
