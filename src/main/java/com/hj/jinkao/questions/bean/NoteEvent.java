package com.hj.jinkao.questions.bean;

/**
 * Posted when a note changes: action "" means saved (questionMark holds it), otherwise action is
 * the id of the deleted note.
 */
public class NoteEvent {
    private String action;
    private ModuleExamQuestionsBean.QuestionMark questionMark;

    public NoteEvent(String action, ModuleExamQuestionsBean.QuestionMark questionMark) {
        this.action = action;
        this.questionMark = questionMark;
    }

    public String getAction() {
        return action;
    }

    public ModuleExamQuestionsBean.QuestionMark getQuestionMark() {
        return questionMark;
    }
}
