/*
 * Event carrying one course id, set in the constructor and never changed.
 */
package com.hj.jinkao.cfa.event;

public class RefreshMyCfa {

    private String courseId;

    public RefreshMyCfa(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }
}
