package com.hj.jinkao.course.bean;

/**
 * Asks the main screen to show one of its tabs; show is the tab index (1 study, 2 headlines).
 */
public class ChangShowEvent {
    private int show;

    public ChangShowEvent(int show) {
        this.show = show;
    }

    public int getShow() {
        return show;
    }
}
