/*
 * Event object carrying the edited note's QuestionMark reference, which is fixed at construction,
 * so subscribers receive that same object.
 */
package com.hj.jinkao.questions.bean;

/**
 * An edited note.
 */
public class EditeNoteEvent {
    private ModuleExamQuestionsBean.QuestionMark questionMark;

    public EditeNoteEvent(ModuleExamQuestionsBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
    }

    public ModuleExamQuestionsBean.QuestionMark getQuestionMark() {
        return questionMark;
    }
}
