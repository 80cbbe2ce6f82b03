/*
 * Holds the same two values as RequestChapterVideoEvent, a position and a chapter id, but as a
 * separate type, so a listener keyed on event type can tell the two requests apart.
 */
package com.hj.jinkao.my.bean;

public class RequestChapterVideoWithDownEvent {
    private int mPostion;
    private String mChapterID;

    public RequestChapterVideoWithDownEvent(int mPostion, String mChapterID) {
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
