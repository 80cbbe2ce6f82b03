/*
 * Event carrying one int type code that is fixed at construction.
 */
package com.hj.jinkao.main.bean;

public class ExchangLeaningTypeEvent {
    public ExchangLeaningTypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    private int type = 0;//0线上课程（精选好课）1录播课程
}
