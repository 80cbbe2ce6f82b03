package com.hj.jinkao.main.bean;

/**
 * Shows (true) or hides (false) the home page's today's-live-rooms block.
 */
public class ShowTodayLiveRoom {
    private boolean isShow;

    public ShowTodayLiveRoom(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
