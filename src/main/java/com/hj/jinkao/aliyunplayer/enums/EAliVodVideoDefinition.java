/*
 * Maps the player's definition codes, from FD up to 4K, to a Chinese label and a rank, and finds a
 * constant from its code.
 */
package com.hj.jinkao.aliyunplayer.enums;

/**
 * 阿里视频点播清晰度定义枚举
 */
public enum EAliVodVideoDefinition {

    FD("FD", "流畅", 1),
    LD("LD", "标清", 2),
    SD("SD", "高清", 3),
    HD("HD", "超清", 4),
    OD("OD", "原画", 5),
    TWO_K("2K", "2K", 6),
    FOUR_K("4K", "4K", 7);

    private String definition;
    private String desc;
    private int index;

    /**
     * The index is 1-based here, from 1 for FD to 7 for FOUR_K, unlike the 0-based index in the
     * speed and timer enums.
     */
    private EAliVodVideoDefinition(String definition, String desc, int index) {
        this.definition = definition;
        this.desc = desc;
        this.index = index;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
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
     * Calls equals on each constant's own code, so a null argument just returns null. Matching is
     * case-sensitive: "HD" returns HD, but "hd" returns null.
     */
    public static EAliVodVideoDefinition getDefinition(String definition) {
        for (EAliVodVideoDefinition definiton : EAliVodVideoDefinition.values()) {
            if (definiton.getDefinition().equals(definition)) {
                return definiton;
            }
        }

        return null;
    }
}
