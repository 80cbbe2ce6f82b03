package com.hj.jinkao.main.bean;

/**
 * A free live room was reserved ("1") or the reservation cancelled ("0"); the lists update the
 * room's order status.
 */
public class OrderLiveMessageEvent {
    private String roomId;
    private String orderStatus;

    public OrderLiveMessageEvent(String roomId, String orderStatus) {
        this.roomId = roomId;
        this.orderStatus = orderStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
