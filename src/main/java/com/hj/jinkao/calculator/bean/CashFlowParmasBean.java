package com.hj.jinkao.calculator.bean;

/**
 * One cash-flow row: the amount cfjValue, repeated njValue times. Row 0 (firstRow) is the initial
 * flow CF0. bgSelect marks the field being edited: "0" none, "1" the amount, "2" the count.
 */
public class CashFlowParmasBean {
    private int num;
    private double cfjValue;
    private double njValue;
    private boolean firstRow;
    private String bgSelect = "0";

    public CashFlowParmasBean(int num, double cfjValue, double njValue, boolean firstRow) {
        this.num = num;
        this.cfjValue = cfjValue;
        this.njValue = njValue;
        this.firstRow = firstRow;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getCfjValue() {
        return cfjValue;
    }

    public void setCfjValue(double cfjValue) {
        this.cfjValue = cfjValue;
    }

    public double getNjValue() {
        return njValue;
    }

    public void setNjValue(double njValue) {
        this.njValue = njValue;
    }

    public String getBgSelect() {
        return bgSelect;
    }

    public void setBgSelect(String bgSelect) {
        this.bgSelect = bgSelect;
    }
}
