/*
 * Packs a list position, a flag and a count kept as strings, a question id and an int markID into
 * one object built in a single constructor call. The flag and count are stored exactly as given,
 * so any parsing or comparison is left to the receiver.
 */
package com.hj.jinkao.my.bean;

public class UpGreatInfoEvent {
    private int postion;
    private String isGreate;
    private String greateNum;
    private String questionId;
    private int markID;

    /**
     * Argument order is position, flag, count, question id, markID; the three middle Strings can
     * be swapped without a compile error.
     */
    public UpGreatInfoEvent(int postion, String isGreate, String greateNum, String questionId, int markID) {
        this.postion = postion;
        this.isGreate = isGreate;
        this.greateNum = greateNum;
        this.questionId = questionId;
        this.markID = markID;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getIsGreate() {
        return isGreate;
    }

    public void setIsGreate(String isGreate) {
        this.isGreate = isGreate;
    }

    public String getGreateNum() {
        return greateNum;
    }

    public void setGreateNum(String greateNum) {
        this.greateNum = greateNum;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getMarkID() {
        return markID;
    }

    public void setMarkID(int markID) {
        this.markID = markID;
    }
}
