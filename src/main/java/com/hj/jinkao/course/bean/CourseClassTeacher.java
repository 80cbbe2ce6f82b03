/*
 * Holds one teacher's name, image address and description as parsed from the course data, and is
 * Serializable so it can travel inside a course class.
 */
package com.hj.jinkao.course.bean;

import java.io.Serializable;

/**
 * One teacher of a course class (nested in CourseClassChildren.teachers).
 */
public class CourseClassTeacher implements Serializable {
    /**
     * Fixed, so serialized copies stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String teacherName;
    private String teacherImg;
    private String description;

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getDescription() {
        return description;
    }
}
