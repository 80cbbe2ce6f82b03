/*
 * A read-only answer holder with a status code, a message and a list of
 * CourseSubjectChapterVideosBean items, the same video type a chapter record carries in its videos
 * field.
 */
package com.hj.jinkao.my.bean;

import java.util.List;

/**
 * Answer of getAllChapterVideo (1045): the videos of one chapter.
 */
public class CourseSubjectChapterVideoListRequestResultBean {
    private String stateCode;
    private String message;
    private List<CourseSubjectChapterVideosBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseSubjectChapterVideosBean> getResult() {
        return result;
    }
}
