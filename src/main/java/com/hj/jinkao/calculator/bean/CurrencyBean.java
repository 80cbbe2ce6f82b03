package com.hj.jinkao.calculator.bean;

/**
 * Inputs and results of the time-value-of-money calculator. iy (annual rate) and g (growth of the
 * payment per period) are fractions; py and cy are payments and compoundings a year; isend is true
 * for payments at the end of each period.
 */
public class CurrencyBean {
    private double n;
    private double iy;
    private double pv;
    private double pmt;
    private double fv;
    private double py = 1;
    private double cy = 1;
    private double g;
    private boolean isend = true;

    public double getN() {
        return n;
    }

    public void setN(double n) {
        this.n = n;
    }

    public double getIy() {
        return iy;
    }

    public void setIy(double iy) {
        this.iy = iy;
    }

    public double getPv() {
        return pv;
    }

    public void setPv(double pv) {
        this.pv = pv;
    }

    public double getPmt() {
        return pmt;
    }

    public void setPmt(double pmt) {
        this.pmt = pmt;
    }

    public double getFv() {
        return fv;
    }

    public void setFv(double fv) {
        this.fv = fv;
    }

    public double getPy() {
        return py;
    }

    public void setPy(double py) {
        this.py = py;
    }

    public double getCy() {
        return cy;
    }

    public void setCy(double cy) {
        this.cy = cy;
    }

    public double getG() {
        return g;
    }

    public void setG(double g) {
        this.g = g;
    }

    public boolean isIsend() {
        return isend;
    }

    public void setIsend(boolean isend) {
        this.isend = isend;
    }
}
