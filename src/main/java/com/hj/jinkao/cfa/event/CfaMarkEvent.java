/*
 * Event pairing a question mark id with its ExamQuestionBean.QuestionMark object.
 */
package com.hj.jinkao.cfa.event;

import com.hj.jinkao.cfa.bean.ExamQuestionBean;

public class CfaMarkEvent {
    private ExamQuestionBean.QuestionMark questionMark;

    private String questionMarkId;

    /**
     * Takes the id first and the mark second, the reverse of the field declarations; neither
     * argument is checked, so a null is stored as given.
     */
    public CfaMarkEvent(String questionMarkId, ExamQuestionBean.QuestionMark questionMark) {
        this.questionMark=questionMark;
        this.questionMarkId=questionMarkId;
    }

    public ExamQuestionBean.QuestionMark getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(ExamQuestionBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
    }

    public String getQuestionMarkId() {
        return questionMarkId;
    }

    public void setQuestionMarkId(String questionMarkId) {
        this.questionMarkId = questionMarkId;
    }
}
