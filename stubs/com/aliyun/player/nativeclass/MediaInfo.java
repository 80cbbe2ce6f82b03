// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.MediaInfo (the SDK is not
// served here): the tracks and the duration (ms) of a prepared media.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    /** The streams every media of the stand-ins offers: three video definitions and one audio. */
    static final String[] DEFINITIONS = {"LD", "SD", "HD", "HQ"};

    private final List<TrackInfo> trackInfos = new ArrayList<>();
    private final int duration;

    public MediaInfo(int duration) {
        this.duration = duration;
        for (int i = 0; i < DEFINITIONS.length; i++) {
            trackInfos.add(new TrackInfo(i, DEFINITIONS[i]));
        }
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }

    public int getDuration() {
        return duration;
    }
}
