package com.hj.jinkao.main.bean;

/**
 * Days left until the exam of a course, from getMyExamCalc; from "0" shows the dialog at once,
 * otherwise when the home tab is shown next.
 */
public class ShowDaysRemainingDialog {
    private String days;
    private String courseName;
    private String from;

    public ShowDaysRemainingDialog(String days, String courseName, String from) {
        this.days = days;
        this.courseName = courseName;
        this.from = from;
    }

    public String getDays() {
        return days;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getFrom() {
        return from;
    }
}
