/*
 * Carries an int position and a chapter id string together, both fixed by the constructor and
 * changeable through setters; nothing is validated.
 */
package com.hj.jinkao.my.bean;

public class RequestChapterVideoEvent {
    private int mPostion;
    private String mChapterID;

    public RequestChapterVideoEvent(int mPostion, String mChapterID) {
        this.mPostion = mPostion;
        this.mChapterID = mChapterID;
    }

    public int getmPostion() {
        return mPostion;
    }

    public void setmPostion(int mPostion) {
        this.mPostion = mPostion;
    }

    public String getmChapterID() {
        return mChapterID;
    }

    public void setmChapterID(String mChapterID) {
        this.mChapterID = mChapterID;
    }
}
