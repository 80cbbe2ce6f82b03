package com.hj.jinkao.aliyunplayer.model;

import com.aliyun.player.nativeclass.TrackInfo;
import com.hj.jinkao.aliyunplayer.enums.EAliVodMusicDefinition;
import com.hj.jinkao.aliyunplayer.enums.EAliVodVideoDefinition;

/**
 * One definition the playing media offers: its track and the video or audio definition it is.
 */
public class AliVodDefinitionModel {
    private final TrackInfo trackInfo;

    public AliVodDefinitionModel(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }

    /** The video definition of the track, or null when it is an audio track. */
    public EAliVodVideoDefinition getAliVodVideoDefinition() {
        return EAliVodVideoDefinition.getDefinition(trackInfo.getVodDefinition());
    }

    /** The audio definition of the track, or null when it is a video track. */
    public EAliVodMusicDefinition getAliVodMusicDefinition() {
        return getAliVodVideoDefinition() == null ? EAliVodMusicDefinition.getDefinition(trackInfo.getVodDefinition()) : null;
    }

    public String getDefinitionDesc() {
        if (getAliVodVideoDefinition() != null) {
            return getAliVodVideoDefinition().getDesc();
        }
        if (getAliVodMusicDefinition() != null) {
            return getAliVodMusicDefinition().getDesc();
        }
        return trackInfo.getVodDefinition();
    }

    /** Whether both stand for the same track. */
    public boolean isEquals(AliVodDefinitionModel other) {
        return other != null && other.trackInfo.getIndex() == trackInfo.getIndex()
                && String.valueOf(other.trackInfo.getVodDefinition()).equals(String.valueOf(trackInfo.getVodDefinition()));
    }
}
