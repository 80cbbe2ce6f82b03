/*
 * Defines the six playback speeds, each with a multiplier, a label and a 0-based position, and
 * finds a constant from either the multiplier or the position.
 */
package com.hj.jinkao.aliyunplayer.enums;

/**
 * 阿里视频点播倍速枚举
 */
public enum EAliVodSpeed {

    X0_5(0.5f, "0.5x", 0),
    X0_75(0.75f, "0.75x", 1),
    X1_0(1.0f, "1.0x", 2),
    X1_25(1.25f, "1.25x", 3),
    X1_5(1.5f, "1.5x", 4),
    X2_0(2.0f, "2.0x", 5);

    private float speed;
    private String desc;
    private int index;

    /**
     * The index runs from 0 to 5 in declaration order, so it equals each constant's ordinal().
     */
    private EAliVodSpeed(float speed, String desc, int index) {
        this.speed = speed;
        this.desc = desc;
        this.index = index;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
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
     * Compares floats with ==, so only exact multipliers match. For example, 1.25f returns X1_25,
     * but a computed value such as 1.2499f returns null.
     */
    public static EAliVodSpeed getSpeed(float speed) {
        for (EAliVodSpeed definiton : EAliVodSpeed.values()) {
            if (definiton.getSpeed() == speed) {
                return definiton;
            }
        }

        return null;
    }

    /**
     * Returns null for any index outside 0 to 5.
     */
    public static EAliVodSpeed getIndex(int index) {
        for (EAliVodSpeed definiton : EAliVodSpeed.values()) {
            if (definiton.getIndex() == index) {
                return definiton;
            }
        }

        return null;
    }
}
