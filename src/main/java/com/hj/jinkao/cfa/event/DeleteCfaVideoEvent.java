/*
 * Event carrying one ccid, set in the constructor and never changed.
 */
package com.hj.jinkao.cfa.event;

public class DeleteCfaVideoEvent {

    private String ccid;

    public DeleteCfaVideoEvent(String ccid) {
        this.ccid = ccid;
    }

    public String getCcid() {
        return ccid;
    }
}
