/*
 * One replay session. The room name and ids are read-only, while selected has a setter so a list
 * can mark the chosen session on the object itself.
 */
package com.hj.jinkao.my.bean;

import java.io.Serializable;

/**
 * One recorded session of a live room.
 */
public class LiveReplaysBean implements Serializable {
    /**
     * A fixed serial version keeps serialized copies readable as long as the fields stay
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String roomName;
    private String roomId;
    private String liveId;
    private boolean selected;

    public String getRoomName() {
        return roomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLiveId() {
        return liveId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
