/*
 * Holds one order from the order list reply, with field names that match the server's JSON keys:
 * its id, price, state, creation time string and bought items. Each OrderItemsBean gives one
 * subject's name, price and image address, for one row inside the order.
 */
package com.hj.jinkao.course.bean;

import java.util.List;

/**
 * One order of the user. state 0 is unpaid.
 */
public class OrderListResultBean {
    private String order_id;
    private double dprice;
    private int state;
    private String create_time;
    private List<OrderItemsBean> order_items;

    public String getOrder_id() {
        return order_id;
    }

    public double getDprice() {
        return dprice;
    }

    public int getState() {
        return state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<OrderItemsBean> getOrder_items() {
        return order_items;
    }

    /**
     * One subject bought in an order.
     */
    public static class OrderItemsBean {
        private String subjectName;
        private double price;
        private String subjectImg;

        public String getSubjectName() {
            return subjectName;
        }

        public double getPrice() {
            return price;
        }

        public String getSubjectImg() {
            return subjectImg;
        }
    }
}
