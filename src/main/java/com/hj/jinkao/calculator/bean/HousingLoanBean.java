package com.hj.jinkao.calculator.bean;

/**
 * Inputs and results of the amortisation calculator. iy is the annual rate as a fraction; type is
 * true for equal payments, false for equal principal; a..b is the range of periods that principal,
 * interst and surprincipal (the balance after period b) are summed over.
 */
public class HousingLoanBean {
    private double n = 1;
    private double iy;
    private double pv;
    private double fv;
    private double py = 1;
    private double cy = 1;
    private double a = 1;
    private double b = 1;
    private boolean type = true;
    private double amortize;
    private double principal;
    private double interst;
    private double surprincipal;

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

    public double getA() {
        return a;
    }

    public void setA(double a) {
        this.a = a;
    }

    public double getB() {
        return b;
    }

    public void setB(double b) {
        this.b = b;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public double getAmortize() {
        return amortize;
    }

    public void setAmortize(double amortize) {
        this.amortize = amortize;
    }

    public double getPrincipal() {
        return principal;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public double getInterst() {
        return interst;
    }

    public void setInterst(double interst) {
        this.interst = interst;
    }

    public double getSurprincipal() {
        return surprincipal;
    }

    public void setSurprincipal(double surprincipal) {
        this.surprincipal = surprincipal;
    }
}
