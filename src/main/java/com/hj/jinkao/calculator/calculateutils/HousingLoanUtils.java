package com.hj.jinkao.calculator.calculateutils;

import com.hj.jinkao.calculator.bean.HousingLoanBean;

/**
 * Loan amortisation over periods a..b, with the sign convention of the TVM calculator (a loan
 * received is a positive PV, payments are negative). Equal payments (type true): each payment
 * is the level amortize; equal principal (type false): each period repays (PV + FV) / N. Interest
 * of a period is the balance before it times the periodic rate; principal is the rest of the
 * payment; surprincipal is the balance left after period b.
 */
public class HousingLoanUtils {

    public static void calcHousingLoan(HousingLoanBean bean) {
        double n = bean.getN();
        int a = (int) bean.getA();
        int b = (int) bean.getB();
        if (n <= 0 || a < 1 || b < a || b > n) {
            bean.setAmortize(Double.NaN);
            bean.setPrincipal(Double.NaN);
            bean.setInterst(Double.NaN);
            bean.setSurprincipal(Double.NaN);
            return;
        }
        double i = Math.pow(1 + bean.getIy() / bean.getCy(), bean.getCy() / bean.getPy()) - 1;
        double pmt;
        if (i == 0) {
            pmt = -(bean.getPv() + bean.getFv()) / n;
        } else {
            double q = Math.pow(1 + i, n);
            pmt = -(bean.getPv() * q + bean.getFv()) * i / (q - 1);
        }
        double equalPrincipal = -(bean.getPv() + bean.getFv()) / n;
        double balance = bean.getPv();
        double principal = 0;
        double interst = 0;
        for (int k = 1; k <= b; k++) {
            double interest = -balance * i;
            double repaid = bean.isType() ? pmt - interest : equalPrincipal;
            balance += repaid;
            if (k >= a) {
                principal += repaid;
                interst += interest;
            }
        }
        bean.setAmortize(pmt);
        bean.setPrincipal(principal);
        bean.setInterst(interst);
        bean.setSurprincipal(balance);
    }
}
