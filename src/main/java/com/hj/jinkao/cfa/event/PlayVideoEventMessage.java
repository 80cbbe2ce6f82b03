/*
 * Event describing one video to play: whether playback is local, a video id and path, an int
 * playpass, a float seek limit, a name and a videoAliId, all given through the constructor and
 * each replaceable by a setter.
 */
package com.hj.jinkao.cfa.event;

public class PlayVideoEventMessage {

    private boolean isLocalPlay;

    private String videoId, videoPath;

    private int playpass;

    private String videoName;

    /**
     * Held as a float here, while SaveLearnVideoRecourdEvent keeps its maxseetime as a String.
     */
    private float maxseetime;

    private String videoAliId;

    /**
     * The seekTime argument is stored in maxseetime, so getMaxseetime returns it; parameter order
     * differs from field order, with seekTime before videoName and videoAliId last.
     */
    public PlayVideoEventMessage(boolean isLocalPlay, String videoId, String videoPath, int playpass, float seekTime, String videoName, String videoAliId) {
        this.isLocalPlay = isLocalPlay;
        this.videoId = videoId;
        this.videoPath = videoPath;
        this.playpass = playpass;
        this.maxseetime = seekTime;
        this.videoName = videoName;
        this.videoAliId = videoAliId;
    }

    public boolean isLocalPlay() {
        return isLocalPlay;
    }

    public void setLocalPlay(boolean localPlay) {
        isLocalPlay = localPlay;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getPlaypass() {
        return playpass;
    }

    public void setPlaypass(int playpass) {
        this.playpass = playpass;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public float getMaxseetime() {
        return maxseetime;
    }

    public void setMaxseetime(float maxseetime) {
        this.maxseetime = maxseetime;
    }

    public String getVideoAliId() {
        return videoAliId;
    }

    public void setVideoAliId(String videoAliId) {
        this.videoAliId = videoAliId;
    }
}
