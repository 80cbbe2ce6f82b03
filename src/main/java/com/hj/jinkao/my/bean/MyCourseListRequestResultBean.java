/*
 * A read-only answer of a status code, a message and the purchased courses. Each course is a
 * MyCourseListResultBean holding a course name and its list of MyCourseSubjectBean entries.
 */
package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * Answer of myCourseIndex (1042): the purchased courses.
 */
public class MyCourseListRequestResultBean {
    private String stateCode;
    private String message;
    private List<MyCourseListResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<MyCourseListResultBean> getResult() {
        return result;
    }
}
