/*
 * Holds the download folder name and the video and audio definitions to download. Until a
 * definition is set explicitly, it is read afresh on every call from the download definition saved
 * in VideoUtils. A missing or unknown saved value falls back to LD for video and HQ for audio.
 */
package com.hj.jinkao.aliyunplayer.model;

import com.hj.jinkao.aliyunplayer.enums.EAliVodMusicDefinition;
import com.hj.jinkao.aliyunplayer.enums.EAliVodVideoDefinition;
import com.hj.jinkao.aliyunplayer.utils.VideoUtils;

/**
 * The downloads' settings: the folder (under the external cache folder) and the definitions to
 * download, by default the saved download definitions.
 */
public class AliVodDownloaderConfig {
    /**
     * A bare folder name, not a full path.
     */
    private String saveDir = "aliyunDownload";
    private EAliVodVideoDefinition aliVodVideoDefinition;
    private EAliVodMusicDefinition aliVodMusicDefinition;

    public String getSaveDir() {
        return saveDir;
    }

    public EAliVodVideoDefinition getAliVodVideoDefinition() {
        // While no definition has been set, the saved setting is re-read each time, so a later
        // change to it is seen here.
        if (aliVodVideoDefinition == null) {
            EAliVodVideoDefinition d = EAliVodVideoDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodVideoDefinition());
            return d == null ? EAliVodVideoDefinition.LD : d;
        }
        return aliVodVideoDefinition;
    }

    /**
     * Setting null returns this getter to the saved default.
     */
    public void setAliVodVideoDefinition(EAliVodVideoDefinition aliVodVideoDefinition) {
        this.aliVodVideoDefinition = aliVodVideoDefinition;
    }

    public EAliVodMusicDefinition getAliVodMusicDefinition() {
        if (aliVodMusicDefinition == null) {
            EAliVodMusicDefinition d = EAliVodMusicDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodMusicDefinition());
            // Unlike video, audio falls back to the higher quality, HQ.
            return d == null ? EAliVodMusicDefinition.HQ : d;
        }
        return aliVodMusicDefinition;
    }

    public void setAliVodMusicDefinition(EAliVodMusicDefinition aliVodMusicDefinition) {
        this.aliVodMusicDefinition = aliVodMusicDefinition;
    }
}
