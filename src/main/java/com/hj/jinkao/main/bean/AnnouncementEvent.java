/*
 * Event object pairing an announcement content string with the isRomve flag; both come from the
 * constructor and can be replaced later through setters.
 */
package com.hj.jinkao.main.bean;

public class AnnouncementEvent {
    public AnnouncementEvent(boolean isRomve, String content) {
        this.isRomve = isRomve;
        this.content = content;
    }
    private boolean isRomve;

    public boolean isRomve() {
        return isRomve;
    }

    public void setRomve(boolean romve) {
        isRomve = romve;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;
}
