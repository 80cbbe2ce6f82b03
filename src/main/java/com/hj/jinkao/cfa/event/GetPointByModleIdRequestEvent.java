/*
 * Event carrying one readingId, despite the class name, set in the constructor and replaceable
 * through its setter.
 */
package com.hj.jinkao.cfa.event;

public class GetPointByModleIdRequestEvent {
    private String readingId;

    public GetPointByModleIdRequestEvent(String readingId) {
        this.readingId = readingId;
    }

    public String getReadingId() {
        return readingId;
    }

    public void setReadingId(String readingId) {
        this.readingId = readingId;
    }
}
