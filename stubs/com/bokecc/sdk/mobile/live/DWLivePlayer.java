// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.DWLivePlayer (the live stream player,
// an ijkplayer). It plays the stand-in streams that DWLive hands it through the ijkplayer stand-in.
package com.bokecc.sdk.mobile.live;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DWLivePlayer extends IjkMediaPlayer {

    private final Map<String, String> statisticsParams = new HashMap<>();

    public DWLivePlayer(Context context) {
        DWLiveEngine.getInstance().setContext(context);
    }

    /** The SDK reports playback statistics with these; the stand-in reports nothing. */
    public void initStatisticsParams(Map<String, String> params) {
        statisticsParams.clear();
        if (params != null) {
            statisticsParams.putAll(params);
        }
    }
}
