/*
 * Turns a double into text with a fixed number of decimal places, from 0 to 10, so the output is
 * plain digits rather than scientific notation. The value is first rounded by
 * MathExtendUtils.round to the same position and then formatted with the matching pattern.
 */
package com.hj.jinkao.calculator.utils;

import java.text.DecimalFormat;

/**
 * 格式化double类型，避免出现科学计数法
 */
public class DecimalFormatUtils {

        /**
         * Patterns indexed by decimal count. "#0" keeps at least one integer digit and each
         * trailing 0 forces a digit, so with "#0.00" the value 0.5 prints as 0.50.
         */
        private static String formatStr0 = "#0";
        private static String formatStr1 = "#0.0";
        private static String formatStr2 = "#0.00";
        private static String formatStr3 = "#0.000";
        private static String formatStr4 = "#0.0000";
        private static String formatStr5 = "#0.00000";
        private static String formatStr6 = "#0.000000";
        private static String formatStr7 = "#0.0000000";
        private static String formatStr8 = "#0.00000000";
        private static String formatStr9 = "#0.000000000";
        private static String formatStr10 = "#0.0000000000";


        public static String DoubleFormat(double value, int position) {
                // The no-argument constructor uses the default locale's symbols, so the decimal
                // separator follows the device locale. A position outside 0 to 10 keeps that
                // locale's default pattern.
                DecimalFormat format = new DecimalFormat();
                if (position == 0) {
                        format.applyPattern(formatStr0);
                }
                if (position == 1) {
                        format.applyPattern(formatStr1);
                } else if (position == 2) {
                        format.applyPattern(formatStr2);
                } else if (position == 3) {
                        format.applyPattern(formatStr3);
                } else if (position == 4) {
                        format.applyPattern(formatStr4);
                } else if (position == 5) {
                        format.applyPattern(formatStr5);
                } else if (position == 6) {
                        format.applyPattern(formatStr6);
                } else if (position == 7) {
                        format.applyPattern(formatStr7);
                } else if (position == 8) {
                        format.applyPattern(formatStr8);
                } else if (position == 9) {
                        format.applyPattern(formatStr9);
                } else if (position == 10) {
                        format.applyPattern(formatStr10);
                }
                // Rounding uses the same position as the pattern, so the digits kept match the
                // digits shown.
                return format.format(MathExtendUtils.round(value,position));
        }



}
