/*
 * Holds a response envelope with a message, a state code and a list of course detail chapter
 * results, each set and read through plain accessors.
 */
package com.hj.jinkao.course.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarRequestResultBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;
    private String message;
    private String stateCode;
    private List<CourseDetailChapterRusultBean> result;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setResult(List<CourseDetailChapterRusultBean> result) {
        this.result = result;
    }

    public List<CourseDetailChapterRusultBean> getResult() {
        return this.result;
    }

    /**
     * The parameter named status is stored as stateCode, and getstateCode returns it unchanged.
     */
    public void setstateCode(String status) {
        this.stateCode = status;
    }

    public String getstateCode() {
        return this.stateCode;
    }

}
