/*
 * Event pairing a ProOrNext string with an availability flag, both set in the constructor and
 * changeable through setters.
 */
package com.hj.jinkao.cfa.event;

public class ChangeStateEvent {
    private String ProOrNext;
    private boolean isAvailable;

    public ChangeStateEvent(String ProOrNext, boolean isAvailable) {
        this.ProOrNext = ProOrNext;
        this.isAvailable = isAvailable;
    }

    public String getProOrNext() {
        return ProOrNext;
    }

    public void setProOrNext(String ProOrNext) {
        this.ProOrNext = ProOrNext;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * The setter is named setAvailable, matching the isAvailable getter rather than the field
     * name.
     */
    public void setAvailable(boolean available) {
        isAvailable = available;
    }
}
