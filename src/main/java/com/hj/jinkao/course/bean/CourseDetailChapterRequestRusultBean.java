package com.hj.jinkao.course.bean;

import java.util.List;

/**
 * Answer of courseSubject_List: the subjects of a course with their chapters.
 */
public class CourseDetailChapterRequestRusultBean {
    private String stateCode;
    private String message;
    private List<CourseDetailChapterRusultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseDetailChapterRusultBean> getResult() {
        return result;
    }
}
