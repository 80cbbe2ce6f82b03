/*
 * Wraps a course list response in a state code and message. Its items reuse CourseClassChildren,
 * so both home blocks share one parser target and one item shape.
 */
package com.hj.jinkao.main.bean;

import com.hj.jinkao.course.bean.CourseClassChildren;
import java.io.Serializable;
import java.util.List;

/**
 * Courses of the home blocks "hot" (VideoCourse_List.htm) and "free" (FreeCourse_List.htm).
 */
public class HotCouserRequestResultBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;
    private String stateCode;
    private String message;
    private List<CourseClassChildren> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseClassChildren> getResult() {
        return result;
    }
}
