/*
 * Carries the player's per-session switches: audio-only, loop, fill, speed, sleep timer and the
 * chosen track. The definitions and the mobile-data permission are not held here; they are read
 * through VideoUtils on each call. Choosing a definition model writes its video or audio code back
 * to VideoUtils, so the next getAliVodVideoDefinition or getAliVodMusicDefinition call returns it.
 */
package com.hj.jinkao.aliyunplayer.model;

import com.hj.jinkao.aliyunplayer.enums.EAliVodMusicDefinition;
import com.hj.jinkao.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.aliyunplayer.enums.EAliVodVideoDefinition;
import com.hj.jinkao.aliyunplayer.utils.VideoUtils;

/**
 * The player's settings: audio-only, loop, fill, speed, sleep timer, the chosen definitions (from
 * the saved ones in VideoUtils) and whether mobile data may be used.
 */
public class AliVodPlayerConfig {
    private boolean music;
    private boolean loop;
    private boolean scaleFit;
    private boolean live;
    private boolean liveVideo;
    /**
     * The defaults are normal speed and no sleep timer.
     */
    private EAliVodSpeed aliVodSpeed = EAliVodSpeed.X1_0;
    private EAliVodTimer aliVodTimer = EAliVodTimer.CANCEL;
    /**
     * The track currently chosen; it stays null until setAliVodDefinitionModel is called.
     */
    private AliVodDefinitionModel aliVodDefinitionModel;

    public boolean isMusic() {
        return music;
    }

    public void setMusic(boolean music) {
        this.music = music;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isScaleFit() {
        return scaleFit;
    }

    public void setScaleFit(boolean scaleFit) {
        this.scaleFit = scaleFit;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isLiveVideo() {
        return liveVideo;
    }

    /** Mobile data may be used once the user chose "始终允许" (can4GPlay). */
    public boolean isAllow4G() {
        return VideoUtils.getInstance().getCan4GPlay();
    }

    public EAliVodSpeed getAliVodSpeed() {
        return aliVodSpeed;
    }

    public void setAliVodSpeed(EAliVodSpeed aliVodSpeed) {
        this.aliVodSpeed = aliVodSpeed;
    }

    public EAliVodTimer getAliVodTimer() {
        return aliVodTimer;
    }

    public void setAliVodTimer(EAliVodTimer aliVodTimer) {
        this.aliVodTimer = aliVodTimer;
    }

    public AliVodDefinitionModel getAliVodDefinitionModel() {
        return aliVodDefinitionModel;
    }

    public void setAliVodDefinitionModel(AliVodDefinitionModel aliVodDefinitionModel) {
        this.aliVodDefinitionModel = aliVodDefinitionModel;
        // A null model only clears the field; the saved definitions stay as they were.
        if (aliVodDefinitionModel != null) {
            // A track whose code is a known video definition saves only the video setting. A track
            // that matches neither enum saves nothing, though it is still kept in the field.
            if (aliVodDefinitionModel.getAliVodVideoDefinition() != null) {
                VideoUtils.getInstance().setEAliVodVideoDefinition(aliVodDefinitionModel.getAliVodVideoDefinition().getDefinition());
            } else if (aliVodDefinitionModel.getAliVodMusicDefinition() != null) {
                VideoUtils.getInstance().setEAliVodMusicDefinition(aliVodDefinitionModel.getAliVodMusicDefinition().getDefinition());
            }
        }
    }

    public EAliVodMusicDefinition getAliVodMusicDefinition() {
        // Reads the saved code every time; a missing or unknown code gives HQ.
        EAliVodMusicDefinition d = EAliVodMusicDefinition.getDefinition(VideoUtils.getInstance().getEAliVodMusicDefinition());
        return d == null ? EAliVodMusicDefinition.HQ : d;
    }

    public EAliVodVideoDefinition getAliVodVideoDefinition() {
        EAliVodVideoDefinition d = EAliVodVideoDefinition.getDefinition(VideoUtils.getInstance().getEAliVodVideoDefinition());
        // Video falls back to SD here, whereas AliVodDownloaderConfig falls back to LD for
        // downloads.
        return d == null ? EAliVodVideoDefinition.SD : d;
    }
}
