/*
 * Models one row of an order list that mixes three row kinds (head, content and bottom), told
 * apart by itemType through MultiItemEntity. Each constructor fills only the fields its row kind
 * needs and leaves the rest null or zero, so readers should choose fields by getItemType.
 */
package com.hj.jinkao.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderListItem implements MultiItemEntity {

    /**
     * getItemType returns whatever the constructor received; nothing here rejects values other
     * than these three constants.
     */
    public static final int ITEM_HEAD = 1;//头
    public static final int ITEM_CONCENT = 2;//内容
    public static final int ITEM_BOTTOM = 3;//底部

    private String orderCode;
    private double orderSum;
    private String subjectImg;
    private String subjectName;
    private double subjectSum;
    private int orderState;
    private String orderCreateTime;

    private int itemType;

    /**
     * Fills the order code, total, state and creation time; the subject fields stay null or 0.0.
     */
    public OrderListItem(int itemType, String orderCode, double orderSum, int orderState, String orderCreateTime) {
        this.itemType = itemType;
        this.orderCode = orderCode;
        this.orderSum = orderSum;
        this.orderState = orderState;
        this.orderCreateTime = orderCreateTime;
    }

    /**
     * Like the head form but without the creation time, which stays null; here the state argument
     * comes before the sum.
     */
    public OrderListItem(int itemType, String orderCode, int orderState, double orderSum) {
        this.itemType = itemType;
        this.orderCode = orderCode;
        this.orderState = orderState;
        this.orderSum = orderSum;
    }

    /**
     * Fills only the subject name, price and image; the order fields keep their defaults. The
     * arguments run name, sum, image, which differs from the field order.
     */
    public OrderListItem(int itemType, String subjectName, double subjectSum, String subjectImg) {
        this.itemType = itemType;
        this.subjectImg = subjectImg;
        this.subjectName = subjectName;
        this.subjectSum = subjectSum;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public double getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(double orderSum) {
        this.orderSum = orderSum;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public double getSubjectSum() {
        return subjectSum;
    }

    public void setSubjectSum(double subjectSum) {
        this.subjectSum = subjectSum;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }
}
