/*
 * Carries a single vertical scroll offset as a float inside an event object.
 */
package com.hj.jinkao.course.bean;

public class ScrollYMessageEvent {

    float y;

    public ScrollYMessageEvent(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
