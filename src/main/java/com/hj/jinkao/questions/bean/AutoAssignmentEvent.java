package com.hj.jinkao.questions.bean;

/**
 * Posted by the contest countdown for the paper being answered: flag "1" ten minutes are left,
 * "0" the contest has ended and the paper is handed in.
 */
public class AutoAssignmentEvent {
    private String exampaperId;
    private String flag;

    public AutoAssignmentEvent(String exampaperId, String flag) {
        this.exampaperId = exampaperId;
        this.flag = flag;
    }

    public String getExampaperId() {
        return exampaperId;
    }

    public String getFlag() {
        return flag;
    }
}
