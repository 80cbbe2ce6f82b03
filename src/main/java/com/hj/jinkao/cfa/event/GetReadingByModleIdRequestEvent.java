/*
 * Event carrying one modleId, set in the constructor and replaceable through its setter.
 */
package com.hj.jinkao.cfa.event;

public class GetReadingByModleIdRequestEvent {
    private String modleId;

    public GetReadingByModleIdRequestEvent(String modleId) {
        this.modleId = modleId;

    }

    public String getModleId() {
        return modleId;
    }

    public void setModleId(String modleId) {
        this.modleId = modleId;
    }

}
