/*
 * Holds an exam countdown response as flat fields: status (stateCode, message), the flags hasdata,
 * needtell and hasexam, the day and cdate values, the course id and name, and two fields named pm1
 * and pm2.
 */
package com.hj.jinkao.main.bean;

import java.io.Serializable;

/**
 * 获取考试倒计时bean
 */
public class GetMyExamCalcRequestBean implements Serializable {
    /**
     * Uses the same serialVersionUID value as the other beans here; it must stay unchanged for
     * serialized instances to load.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    /**
     * Every field, flags and counts included, is a String. Callers compare text, a day of "12"
     * must be parsed before any arithmetic, and unset fields are null.
     */
    private String hasdata;
    private String message;
    private String needtell;
    private String pm1;
    private String pm2;
    private String stateCode;
    private String day;
    private String cdate;
    private String courseId;
    private String hasexam;
    private String courseName;

    public String getPm1() {
        return pm1;
    }

    public void setPm1(String pm1) {
        this.pm1 = pm1;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPm2() {
        return pm2;
    }

    public void setPm2(String pm2) {
        this.pm2 = pm2;
    }

    public String getNeedtell() {
        return needtell;
    }

    public void setNeedtell(String needtell) {
        this.needtell = needtell;
    }

    public String getHasdata() {
        return hasdata;
    }

    public void setHasdata(String hasdata) {
        this.hasdata = hasdata;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }


    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getHasexam() {
        return hasexam;
    }

    public void setHasexam(String hasexam) {
        this.hasexam = hasexam;
    }

}
