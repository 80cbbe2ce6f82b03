/*
 * Event carrying a single ccid string, set in the constructor and replaceable through its setter.
 */
package com.hj.jinkao.cfa.event;

/**
 * Cfa成功写入通知
 */
public class CfaDownFinishEvent {
    private String ccid;

    public CfaDownFinishEvent(String ccid) {
        this.ccid=ccid;
    }

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }
}
