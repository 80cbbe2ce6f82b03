package com.hj.jinkao.course.bean;

import java.util.List;

/**
 * Answer of all_courseList: the course categories with their classes.
 */
public class CourseRequestResultBean {
    private String stateCode;
    private String message;
    private List<CourseResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseResultBean> getResult() {
        return result;
    }
}
