/*
 * Holds the parsed reply of the course detail request: state code, message and the
 * CourseClassChildren it describes.
 */
package com.hj.jinkao.course.bean;

/**
 * Answer of getCourseDetail: one course class.
 */
public class CourseInfoRequestBean {
    private String stateCode;
    private String message;
    private CourseClassChildren result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public CourseClassChildren getResult() {
        return result;
    }
}
