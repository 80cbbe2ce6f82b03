/*
 * Holds one string under the name danmu, set at construction and replaceable later.
 */
package com.hj.jinkao.my.bean;

public class DanMuEvent {

    private String danmu;

    public DanMuEvent(String danmu) {
        this.danmu = danmu;
    }

    public String getDanmu() {
        return danmu;
    }

    public void setDanmu(String danmu) {
        this.danmu = danmu;
    }
}
