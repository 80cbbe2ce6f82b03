package com.hj.jinkao.utils;

import java.util.Locale;

/**
 * Number and time texts for the players and the download lists.
 */
public class ParamsUtil {

    /**
     * @return the time as "mm:ss", or "HH:mm:ss" from one hour on
     */
    public static String millsecondsToStr(int milliseconds) {
        int totalSeconds = Math.max(0, milliseconds) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * @return the number in the text, or 0 when it is not a whole number
     */
    public static int getInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return the size in megabytes with two decimals, e.g. 1572864 gives "1.50"
     */
    public static String byteToM(int bytes) {
        return String.format(Locale.US, "%.2f", bytes / 1024f / 1024f);
    }
}
