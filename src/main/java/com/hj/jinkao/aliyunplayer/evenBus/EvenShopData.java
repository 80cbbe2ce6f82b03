/*
 * Event payload holding a single public integer code, msgCode, alongside the inherited code
 * constants.
 */
package com.hj.jinkao.aliyunplayer.evenBus;

public class EvenShopData extends BaseEvenBusBean {
    public int msgCode;

}
