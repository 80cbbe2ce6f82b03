/*
 * Lists the two audio definitions the player knows, each with its Aliyun definition code, a
 * display label and an order index, and finds one by its code.
 */
package com.hj.jinkao.aliyunplayer.enums;

/**
 * 阿里视频点播音频清晰度定义枚举
 */
public enum EAliVodMusicDefinition {

    LD("LD", "标准音质", 1),
    HQ("HQ", "高品质", 2);

    private String definition;
    private String desc;
    private int index;

    private EAliVodMusicDefinition(String definition, String desc, int index) {
        this.definition = definition;
        this.desc = desc;
        this.index = index;
    }

    public String getDefinition() {
        return definition;
    }

    public String getDesc() {
        return desc;
    }

    public int getIndex() {
        return index;
    }

    public static EAliVodMusicDefinition getDefinition(String definition) {
        for (EAliVodMusicDefinition d : EAliVodMusicDefinition.values()) {
            // The comparison runs on the enum's own code, so a null argument simply matches
            // nothing.
            if (d.getDefinition().equals(definition)) {
                return d;
            }
        }
        // An unknown or null code gives null; AliVodDownloaderConfig and AliVodPlayerConfig then
        // fall back to HQ.
        return null;
    }
}
