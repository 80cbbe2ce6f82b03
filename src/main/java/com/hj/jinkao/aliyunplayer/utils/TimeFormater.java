package com.hj.jinkao.aliyunplayer.utils;

import java.util.Locale;

/**
 * Formats a time in milliseconds as mm:ss, or HH:mm:ss from one hour on.
 */
public class TimeFormater {

    public static String formatMs(long ms) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        seconds = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
