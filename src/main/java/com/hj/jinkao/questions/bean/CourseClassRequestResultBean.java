/*
 * Gson fills this from the course answer: the envelope fields plus two lists of the same course
 * type, either of which is null when its key is absent.
 */
package com.hj.jinkao.questions.bean;

import java.util.List;

/**
 * Exam courses: all (result) or the bought ones (bigClass).
 */
public class CourseClassRequestResultBean {
    private String stateCode;
    private String message;
    private List<CourseClassResultBean> result;
    /**
     * Same element type as result, so one list-building path can take either list.
     */
    private List<CourseClassResultBean> bigClass;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseClassResultBean> getResult() {
        return result;
    }

    public List<CourseClassResultBean> getBigClass() {
        return bigClass;
    }
}
