package com.hj.jinkao.my.bean;

/**
 * Posted by the course players after next/previous: the index, within the current chapter's
 * videos, of the video now playing.
 */
public class AutoChangeVideoUpUIEvent {

    private int postion;

    public AutoChangeVideoUpUIEvent(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }
}
