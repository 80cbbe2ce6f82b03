/*
 * Event holding a play position and maxseetime as Strings, an isFull String and an isExit flag,
 * all set by the constructor at the end of the class.
 */
package com.hj.jinkao.cfa.event;

public class SaveLearnVideoRecourdEvent {

    private String currentPlayPosition;

    public String getCurrentPlayPosition() {
        return currentPlayPosition;
    }

    public void setCurrentPlayPosition(String currentPlayPosition) {
        this.currentPlayPosition = currentPlayPosition;
    }

    public String getMaxseetime() {
        return maxseetime;
    }

    public void setMaxseetime(String maxseetime) {
        this.maxseetime = maxseetime;
    }

    private String maxseetime;

    private String isFull;

    /**
     * Despite the is prefix this returns the String isFull, not a boolean, so it cannot be used
     * directly as a condition.
     */
    public String isFull() {
        return isFull;
    }

    public void setFull(String full) {
        isFull = full;
    }

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    private boolean isExit;

    public SaveLearnVideoRecourdEvent(String currentPlayPosition, String maxseetime, String isFull, boolean isExit) {
        this.currentPlayPosition = currentPlayPosition;
        this.maxseetime = maxseetime;
        this.isFull = isFull;
        this.isExit = isExit;
    }


}
