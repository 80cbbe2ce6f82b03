/*
 * Wraps a list of subject children so it travels as one message object; the constructor and setter
 * store the given list reference, and the getter returns that same reference.
 */
package com.hj.jinkao.course.bean;

import java.util.List;

public class OrderListMessage {

    private List<CourseSubjectChildren> courseSubjectChildrenList;

    public OrderListMessage(List<CourseSubjectChildren> courseSubjectChildrenList){
        this.courseSubjectChildrenList=courseSubjectChildrenList;

    }

    public List<CourseSubjectChildren> getCourseSubjectChildrenList() {
        return courseSubjectChildrenList;
    }

    public void setCourseSubjectChildrenList(List<CourseSubjectChildren> courseSubjectChildrenList) {
        this.courseSubjectChildrenList = courseSubjectChildrenList;
    }
}
