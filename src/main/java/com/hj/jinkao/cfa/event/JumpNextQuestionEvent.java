/*
 * Carries an answered question's index; CfaExamActivity saves it, then advances.
 */
package com.hj.jinkao.cfa.event;

public class JumpNextQuestionEvent {

    private int position;

    public JumpNextQuestionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
