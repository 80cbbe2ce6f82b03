/*
 * Maps the numeric download states 1 to 4 to constants with a Chinese label, and resolves a stored
 * short back to its constant.
 */
package com.hj.jinkao.aliyunplayer.enums;

/**
 * 阿里云点播视频下载状态枚举
 */
public enum EAliVodDownloadState {

    PAUSED(1, "暂停"),
    STARTING(2, "下载中"),
    SUCCESS(3, "成功"),
    ERROR(4, "失败");

    /**
     * 数值
     */
    private short state;

    /**
     * 描述
     */
    private String desc;

    /**
     * Takes an int so each constant can be written with a plain literal, then narrows it to short;
     * all four values fit.
     */
    private EAliVodDownloadState(int state, String desc) {
        this.state = (short) state;
        this.desc = desc;
    }

    public short getState() {
        return state;
    }

    public void setState(short state) {
        this.state = state;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * A linear scan over values(). A short with no matching state, such as 0 or 5, yields null.
     */
    public static EAliVodDownloadState getState(short state) {
        for (EAliVodDownloadState definiton : EAliVodDownloadState.values()) {
            if (definiton.getState() == state) {
                return definiton;
            }
        }

        return null;
    }
}
