/*
 * Carries an unread count for the tab at position and whether to show it, as a plain holder that
 * checks none of its values.
 */
package com.hj.jinkao.aliyunplayer.bean;

/**
 * The unread count of a live tab, posted by EvenBusUtils.
 */
public class LiveTabMegBean {
    private int count;
    private int position;
    private boolean show;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
