/*
 * Event carrying a modleId together with a stageId, the stage-aware counterpart of
 * GetReadingByModleIdRequestEvent.
 */
package com.hj.jinkao.cfa.event;

public class GetReadingByModleIdRequestEventWithDown {
    private String modleId, stageId;

    /**
     * Both parameters are Strings, so passing them in swapped order still compiles.
     */
    public GetReadingByModleIdRequestEventWithDown(String modleId, String stageId) {
        this.modleId = modleId;
        this.stageId = stageId;
    }

    public String getModleId() {
        return modleId;
    }

    public void setModleId(String modleId) {
        this.modleId = modleId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }
}
