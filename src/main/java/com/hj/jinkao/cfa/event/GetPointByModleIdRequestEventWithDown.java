/*
 * Event carrying a readingId together with a stageId; GetPointByModleIdRequestEvent carries only
 * the readingId.
 */
package com.hj.jinkao.cfa.event;

public class GetPointByModleIdRequestEventWithDown {
    private String readingId, stageId;

    /**
     * Both parameters are Strings, so swapping readingId and stageId still compiles; keep this
     * order.
     */
    public GetPointByModleIdRequestEventWithDown(String readingId,String stageId) {
        this.readingId = readingId;
        this.stageId = stageId;
    }

    public String getReadingId() {
        return readingId;
    }

    public void setReadingId(String readingId) {
        this.readingId = readingId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }
}
