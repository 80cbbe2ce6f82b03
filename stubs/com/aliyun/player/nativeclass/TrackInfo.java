// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.TrackInfo (the SDK is not
// served here): one stream of a media, by its index and VOD definition code ("LD", "SD", ...).
package com.aliyun.player.nativeclass;

public class TrackInfo {
    private final int index;
    private final String vodDefinition;

    public TrackInfo(int index, String vodDefinition) {
        this.index = index;
        this.vodDefinition = vodDefinition;
    }

    public int getIndex() {
        return index;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }
}
