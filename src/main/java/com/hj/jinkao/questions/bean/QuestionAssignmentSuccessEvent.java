package com.hj.jinkao.questions.bean;

/**
 * Posted when a paper has been handed in; sucess tells whether the server took it.
 */
public class QuestionAssignmentSuccessEvent {
    private boolean sucess;

    public QuestionAssignmentSuccessEvent(boolean sucess) {
        this.sucess = sucess;
    }

    public boolean isSucess() {
        return sucess;
    }
}
