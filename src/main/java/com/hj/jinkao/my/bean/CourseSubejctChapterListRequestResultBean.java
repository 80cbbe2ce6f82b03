package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * Answer of getAllSubjectVideo (1044): the subject's chapters with their videos, the subject's
 * name, its agreement html and the marquee text.
 */
public class CourseSubejctChapterListRequestResultBean {
    private String stateCode;
    private String message;
    private String subjectName;
    private String subjecthtml;
    private String danmu;
    private List<CourseSubjectChapterBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjecthtml() {
        return subjecthtml;
    }

    public String getDanmu() {
        return danmu;
    }

    public List<CourseSubjectChapterBean> getResult() {
        return result;
    }
}
