/*
 * Carries a page position; CfaExamActivity shows that page when it is in range.
 */
package com.hj.jinkao.cfa.event;

public class CfaTabMessageEvent {

    private int position;

    public CfaTabMessageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
