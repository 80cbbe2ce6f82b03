/*
 * Holds no fields; receivers act on the arrival of the event itself.
 */
package com.hj.jinkao.cfa.event;

public class PlayPreVideoEvent {

    public PlayPreVideoEvent() {

    }
}
