/*
 * Event carrying one ccid, the same shape as CfaDownFinishEvent, with a setter to replace it.
 */
package com.hj.jinkao.cfa.event;

/**
 * 开始下载
 */
public class StartDownWaitEvent {
    private String ccid;

    public StartDownWaitEvent(String ccid) {
        this.ccid=ccid;
    }

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }
}
