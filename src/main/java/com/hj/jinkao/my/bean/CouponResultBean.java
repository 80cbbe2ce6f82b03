/*
 * Holds one coupon. The server fields are read-only, while the choose and usable flags have
 * setters, so a screen can mark selection and fitness on the same object it displays.
 */
package com.hj.jinkao.my.bean;

/**
 * One coupon of the user (getMyCoupon, exchangeCoupon, giveappCoupon answers); choose and usable
 * are set locally by the order coupon chooser.
 */
public class CouponResultBean {
    private String couponid;
    private String name;
    /**
     * The amounts are doubles, so sums or comparisons with totalmoney can carry binary rounding;
     * for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double cutmoney;
    private double totalmoney;
    private String starttime;
    private String endtime;
    private String ruledesp;
    /**
     * Both local flags start false until a setter changes them.
     */
    private boolean choose;
    private boolean usable;

    public String getCouponid() {
        return couponid;
    }

    public String getName() {
        return name;
    }

    public double getCutmoney() {
        return cutmoney;
    }

    public double getTotalmoney() {
        return totalmoney;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getRuledesp() {
        return ruledesp;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isUsable() {
        return usable;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }
}
