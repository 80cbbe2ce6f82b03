package com.hj.jinkao.course.bean;

/**
 * Posted when a shopping car row is tapped, with the row's position.
 */
public class ShoppingCarItemOclickMessage {
    private int position;

    public ShoppingCarItemOclickMessage(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
