// Stand-in for the CC (bokecc) VOD SDK's com.bokecc.sdk.mobile.play.DWIjkMediaPlayer (the CC
// service and its DRM can't be had here). It is the ijkplayer stand-in with the CC calls on top:
// setVideoPlayInfo(vid, ...) makes the CC video the data source and setDRMVideoPath(path, ...)
// a downloaded file; both play as a 10-minute 1280x720 stream of the ijkplayer stand-in, in the
// one definition NORMAL_DEFINITION ("标清"). A definition change re-prepares the same source.
package com.bokecc.sdk.mobile.play;

import android.content.Context;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DWIjkMediaPlayer extends IjkMediaPlayer {

    private static final String STREAM = "standin:duration=600000;width=1280;height=720";

    private int drmServerPort;
    private int definition = DWMediaPlayer.NORMAL_DEFINITION;
    private boolean backupPlay;
    private float speed = 1.0f;

    public void setDRMServerPort(int port) {
        drmServerPort = port;
    }

    public void setDefaultDefinition(int definition) {
        this.definition = definition;
    }

    /** Makes the CC video {@code videoId} the data source. */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, Context context) {
        try {
            setDataSource(STREAM + ";vid=" + videoId);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the downloaded file at {@code path} the data source. */
    public void setDRMVideoPath(String path, Context context) throws IOException {
        if (path == null || !new java.io.File(path).exists()) {
            throw new IOException("no such file: " + path);
        }
        setDataSource(STREAM + ";file=" + path);
    }

    /** The definitions of the prepared video, by name. */
    public Map<String, Integer> getDefinitions() {
        Map<String, Integer> definitions = new LinkedHashMap<>();
        definitions.put("标清", DWMediaPlayer.NORMAL_DEFINITION);
        return definitions;
    }

    /** Switches to {@code definition}: the player is reset and prepared again on the same source. */
    public void setDefinition(Context context, int definition) throws IOException {
        this.definition = definition;
        String source = getDataSource();
        reset();
        setDataSource(source);
        prepareAsync();
    }

    public void setBackupPlay(boolean backupPlay) {
        this.backupPlay = backupPlay;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
