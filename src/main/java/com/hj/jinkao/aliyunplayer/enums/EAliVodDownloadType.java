package com.hj.jinkao.aliyunplayer.enums;

/**
 * 下载类型：视频(1) 或 音频(2)
 */
public enum EAliVodDownloadType {

    VIDEO((short) 1),
    MUSIC((short) 2);

    private short type;

    private EAliVodDownloadType(short type) {
        this.type = type;
    }

    public short getType() {
        return type;
    }

    /** The type with this code; any other code is taken as VIDEO. */
    public static EAliVodDownloadType getType(short type) {
        for (EAliVodDownloadType t : EAliVodDownloadType.values()) {
            if (t.type == type) {
                return t;
            }
        }
        return VIDEO;
    }
}
