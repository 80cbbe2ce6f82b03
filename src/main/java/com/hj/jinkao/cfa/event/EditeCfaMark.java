/*
 * Event wrapping a single ExamQuestionBean.QuestionMark; unlike CfaMarkEvent it carries no
 * separate mark id, so only the mark object travels.
 */
package com.hj.jinkao.cfa.event;

import com.hj.jinkao.cfa.bean.ExamQuestionBean;

public class EditeCfaMark {

    private ExamQuestionBean.QuestionMark questionMark;

    public EditeCfaMark(ExamQuestionBean.QuestionMark questionMark) {
        this.questionMark=questionMark;
    }

    public ExamQuestionBean.QuestionMark getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(ExamQuestionBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
    }
}
