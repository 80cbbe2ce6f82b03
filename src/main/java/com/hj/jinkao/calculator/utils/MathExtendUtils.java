/*
 * Exact-decimal helpers for the calculators: every method turns each double into a BigDecimal
 * through Double.toString, works on that decimal text, then converts back, so add(0.1, 0.2) gives
 * 0.3 rather than plain double's 0.30000000000000004. NaN or an infinity has no BigDecimal form
 * and makes the constructor throw NumberFormatException.
 */
package com.hj.jinkao.calculator.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点数运算：加减乘除与四舍五入都经过BigDecimal，避免double的二进制误差
 */
public class MathExtendUtils {

    /**
     * 默认除法运算精度
     */
    private static final int DEFAULT_DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Rounds half-up at DEFAULT_DIV_SCALE places, so divide(1, 3) gives 0.3333333333; a zero
     * divisor throws ArithmeticException.
     */
    public static double divide(double v1, double v2) {
        return divide(v1, v2, DEFAULT_DIV_SCALE);
    }

    /**
     * @param scale 保留的小数位数，四舍五入
     */
    public static double divide(double v1, double v2, int scale) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double round(double v, int scale) {
        // Half-up on the decimal text, so round(2.5, 0) gives 3.0.
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 数字字符串四舍五入后以字符串返回，如 round("1.5",0) 为 "2"
     */
    public static String round(String v, int scale) {
        return new BigDecimal(v.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
