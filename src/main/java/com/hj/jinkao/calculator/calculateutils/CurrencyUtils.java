package com.hj.jinkao.calculator.calculateutils;

import com.hj.jinkao.calculator.bean.CurrencyBean;

/**
 * Time value of money: solves one of N, I/Y, PV, PMT and FV from the others, with the sign
 * convention that money paid out is negative:
 * PV + PMT * A * (1 + i * k) + FV / (1 + i)^N = 0, where i is the rate per payment period
 * ((1 + I/Y / C/Y)^(C/Y / P/Y) - 1), k is 1 for payments at the beginning and 0 at the end, and A
 * is the present value factor of N payments growing by g a period. An unsolvable case gives NaN.
 */
public class CurrencyUtils {

    private static double periodRate(CurrencyBean bean, double iy) {
        return Math.pow(1 + iy / bean.getCy(), bean.getCy() / bean.getPy()) - 1;
    }

    /** Present value of N payments of 1 (the first one paid at the end of period 1) growing by g. */
    private static double annuityFactor(double i, double g, double n) {
        if (Math.abs(i - g) < 1e-12) {
            return n / (1 + i);
        }
        return (1 - Math.pow((1 + g) / (1 + i), n)) / (i - g);
    }

    private static double due(CurrencyBean bean, double i) {
        return bean.isIsend() ? 1 : 1 + i;
    }

    /** The left side of the equation at rate iy; zero when iy solves it. */
    private static double balance(CurrencyBean bean, double iy) {
        double i = periodRate(bean, iy);
        return bean.getPv() + bean.getPmt() * annuityFactor(i, bean.getG(), bean.getN()) * due(bean, i)
                + bean.getFv() / Math.pow(1 + i, bean.getN());
    }

    public static void getPv(CurrencyBean bean) {
        double i = periodRate(bean, bean.getIy());
        bean.setPv(-(bean.getPmt() * annuityFactor(i, bean.getG(), bean.getN()) * due(bean, i)
                + bean.getFv() / Math.pow(1 + i, bean.getN())));
    }

    public static void getFv(CurrencyBean bean) {
        double i = periodRate(bean, bean.getIy());
        bean.setFv(-(bean.getPv() + bean.getPmt() * annuityFactor(i, bean.getG(), bean.getN()) * due(bean, i))
                * Math.pow(1 + i, bean.getN()));
    }

    public static void getPMT(CurrencyBean bean) {
        double i = periodRate(bean, bean.getIy());
        double factor = annuityFactor(i, bean.getG(), bean.getN()) * due(bean, i);
        bean.setPmt(factor == 0 ? Double.NaN
                : -(bean.getPv() + bean.getFv() / Math.pow(1 + i, bean.getN())) / factor);
    }

    /** N for level payments (g = 0). */
    public static void getN(CurrencyBean bean) {
        double i = periodRate(bean, bean.getIy());
        double n;
        if (i == 0) {
            n = bean.getPmt() == 0 ? Double.NaN : -(bean.getPv() + bean.getFv()) / bean.getPmt();
        } else {
            double p = bean.getPmt() * due(bean, i);
            n = Math.log((p - bean.getFv() * i) / (p + bean.getPv() * i)) / Math.log(1 + i);
        }
        bean.setN(Double.isInfinite(n) ? Double.NaN : n);
    }

    /** I/Y for level payments (g = 0), by bisection on the balance between -99.99% and 10000%. */
    public static void getIy(CurrencyBean bean) {
        double lo = -0.9999 * bean.getCy();
        double hi = 100;
        double fLo = balance(bean, lo);
        double fHi = balance(bean, hi);
        if (Double.isNaN(fLo) || Double.isNaN(fHi) || Math.signum(fLo) == Math.signum(fHi)) {
            bean.setIy(Double.NaN);
            return;
        }
        for (int k = 0; k < 200; k++) {
            double mid = (lo + hi) / 2;
            double fMid = balance(bean, mid);
            if (Math.signum(fMid) == Math.signum(fLo)) {
                lo = mid;
                fLo = fMid;
            } else {
                hi = mid;
            }
        }
        bean.setIy((lo + hi) / 2);
    }
}
