/*
 * Reports a progress value for an item by index, optionally with a last-play value.
 */
package com.hj.jinkao.my.bean;

public class UpSeeTimeEvent {
    /**
     * Stays -1 when the two-argument constructor is used, so a receiver can tell lastPlay was not
     * supplied; a caller passing -1 explicitly looks the same.
     */
    private int lastPlay=-1;
    private int index;
    private float maxSeeTime;

    public UpSeeTimeEvent(int index, float maxSeeTime) {
        this.index = index;
        this.maxSeeTime = maxSeeTime;
    }

    public UpSeeTimeEvent(int index, float maxSeeTime, int lastPlay) {
        this.index = index;
        this.maxSeeTime = maxSeeTime;
        this.lastPlay = lastPlay;
    }

    public int getLastPlay() {
        return lastPlay;
    }

    public void setLastPlay(int lastPlay) {
        this.lastPlay = lastPlay;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getMaxSeeTime() {
        return maxSeeTime;
    }

    public void setMaxSeeTime(float maxSeeTime) {
        this.maxSeeTime = maxSeeTime;
    }
}
