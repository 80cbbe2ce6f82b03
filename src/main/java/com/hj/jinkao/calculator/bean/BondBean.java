/*
 * Carries the bond calculator's values between the screen and the calculation as plain fields with
 * paired getters and setters. The field initialisers make a fresh bean start from the default
 * settings.
 */
package com.hj.jinkao.calculator.bean;

import java.util.Date;

/**
 * Inputs and results of the bond calculator. Rates are fractions (0.05 for 5%); prices are per 100
 * of face value. Defaults: two coupons a year, actual day count, redemption at 100.
 */
public class BondBean {
    /**
     * Coupon payments a year.
     */
    private int count = 2;
    private Date start;
    private Date end;
    /**
     * Day-count rule; 1, the default, is the actual-day count.
     */
    private int type = 1;
    private double r;
    /**
     * Redemption value per 100 of face value.
     */
    private double prices = 100;
    /**
     * This field and the two below have no initialiser, so they read 0.0 until set.
     */
    private double bondPrice;
    private double y;
    private double npv;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getR() {
        return r;
    }

    public void setR(double r) {
        this.r = r;
    }

    public double getPrices() {
        return prices;
    }

    public void setPrices(double prices) {
        this.prices = prices;
    }

    public double getBondPrice() {
        return bondPrice;
    }

    public void setBondPrice(double bondPrice) {
        this.bondPrice = bondPrice;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getNpv() {
        return npv;
    }

    public void setNpv(double npv) {
        this.npv = npv;
    }
}
