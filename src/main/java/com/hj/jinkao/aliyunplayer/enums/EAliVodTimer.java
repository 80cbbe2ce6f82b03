/*
 * Lists the countdown choices for stopping playback, each with a time value, a Chinese label and a
 * 0-based index, and finds a constant by either field.
 */
package com.hj.jinkao.aliyunplayer.enums;

/**
 * 阿里视频点播倒计时停止时间枚举
 */
public enum EAliVodTimer {

    S15(900, "15分钟后", 0),
    S30(1800, "30分钟后", 1),
    S60(3600, "60分钟后", 2),
    T1(1, "播完当前", 3),
    T2(2, "播完2条", 4),
    CANCEL(0, "关闭倒计时", 5);

    private int time;
    private String desc;
    private int index;

    /**
     * The time field mixes units. S15, S30 and S60 hold seconds (900 = 15 × 60). T1 and T2 hold an
     * item count that matches their labels, and CANCEL holds 0.
     */
    private EAliVodTimer(int time, String desc, int index) {
        this.time = time;
        this.desc = desc;
        this.index = index;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * All six time values differ, so the first match is the only match. An unlisted value such as
     * 600 returns null.
     */
    public static EAliVodTimer getDefinition(int time) {
        for (EAliVodTimer definiton : EAliVodTimer.values()) {
            if (definiton.getTime() == time) {
                return definiton;
            }
        }

        return null;
    }

    public static EAliVodTimer getIndex(int index) {
        for (EAliVodTimer definiton : EAliVodTimer.values()) {
            if (definiton.getIndex() == index) {
                return definiton;
            }
        }

        return null;
    }
}
