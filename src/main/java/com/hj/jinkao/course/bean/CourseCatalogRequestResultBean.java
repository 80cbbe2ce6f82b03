/*
 * Holds a response envelope with a message, a state code and a map from string keys to subject
 * catalog beans, each set and read through plain accessors.
 */
package com.hj.jinkao.course.bean;

import java.io.Serializable;
import java.util.Map;

public class CourseCatalogRequestResultBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;
    private String message;
    private String stateCode;
    /**
     * Stays null until setResult is called; the setter keeps the caller's map reference rather
     * than a copy.
     */
    private Map<String, CourseSubjectCatalogBean> result;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * The parameter named status is stored as stateCode, and getStateCode returns it unchanged.
     */
    public void setStateCode(String status) {
        this.stateCode = status;
    }

    public String getStateCode() {
        return this.stateCode;
    }

    public Map<String, CourseSubjectCatalogBean> getResult() {
        return result;
    }

    public void setResult(Map<String, CourseSubjectCatalogBean> result) {
        this.result = result;
    }

}
