/*
 * Event carrying one int video index; no range check is made, so any value is stored.
 */
package com.hj.jinkao.cfa.event;

public class PlayVideoOnclickEvent {
    private int VideoIndex;

    public PlayVideoOnclickEvent(int videoIndex) {
        VideoIndex = videoIndex;
    }

    public int getVideoIndex() {
        return VideoIndex;
    }

    public void setVideoIndex(int videoIndex) {
        VideoIndex = videoIndex;
    }
}
