/*
 * Holds the check-in day and whether it is already done. The boolean's accessors are named
 * isIsClick and setIsClick.
 */
package com.hj.jinkao.main.bean;

public class CertificateRedPointBean {
    private String date;//当前处于第几天的打卡，也就是需要打卡的那一天
    private boolean isClick;//当天是否已打卡


    public boolean isIsClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
