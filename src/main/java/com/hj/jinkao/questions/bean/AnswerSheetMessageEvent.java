package com.hj.jinkao.questions.bean;

/**
 * Posted by the answer sheet: go to the question at this position.
 */
public class AnswerSheetMessageEvent {
    private int position;

    public AnswerSheetMessageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
