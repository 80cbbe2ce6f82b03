package com.hj.jinkao.course.bean;

/**
 * Posted by a shopping car row's delete button with the row's position.
 */
public class DeleteMessage {
    private int itemPosition;

    public DeleteMessage(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getItemPosition() {
        return itemPosition;
    }
}
