/*
 * Read-only holder for a reply with a state code, a message, a nested StageListResultBean, and a
 * course name, course id and bigcourse id as strings.
 */
package com.hj.jinkao.cfa.bean;

public class StageListRequestResultBean {

    private String stateCode;
    private String message;
    /**
     * Null when unset, so check it before reading its stages.
     */
    private StageListResultBean result;
    private String courseName;
    private String courseId;
    private String bigcourseId;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public StageListResultBean getResult() {
        return result;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getBigcourseId() {
        return bigcourseId;
    }

}
