/*
 * Event pairing an exam id with an int count, both set in the constructor; the count is stored
 * unchecked, so zero or negatives pass through.
 */
package com.hj.jinkao.cfa.event;

public class UpExamNumEvent {

    private String examId;

    private int num;

    public UpExamNumEvent(String examId, int num) {
        this.examId = examId;
        this.num = num;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
