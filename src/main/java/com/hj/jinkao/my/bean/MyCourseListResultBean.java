/*
 * Groups purchased subjects under one course name. Both fields are read-only, and subjects stays
 * null until filled.
 */
package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * One purchased course and its subjects.
 */
public class MyCourseListResultBean {
    private String courseName;
    private List<MyCourseSubjectBean> subjects;

    public String getCourseName() {
        return courseName;
    }

    public List<MyCourseSubjectBean> getSubjects() {
        return subjects;
    }
}
