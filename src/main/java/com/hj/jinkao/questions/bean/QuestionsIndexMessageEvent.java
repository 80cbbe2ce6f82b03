package com.hj.jinkao.questions.bean;

/**
 * Posted when another exam course is chosen for the question bank.
 */
public class QuestionsIndexMessageEvent {
    private String courseCode;

    public QuestionsIndexMessageEvent(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseCode() {
        return courseCode;
    }
}
